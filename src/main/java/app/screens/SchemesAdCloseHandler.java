/*
 * Binds ScreenAdLoadCallback to All_schemes, writing the loaded ad or null into its interstitialAd
 * field.
 */
package app.screens;

import ralbedor.andhrapradesh.landrecord.All_schemes;

/** Keeps the loaded interstitial on All_schemes (see ScreenAdLoadCallback). */
public class SchemesAdCloseHandler extends ScreenAdLoadCallback {
    public SchemesAdCloseHandler(All_schemes activity) {
        super(activity, ad -> activity.interstitialAd = ad);
    }
}

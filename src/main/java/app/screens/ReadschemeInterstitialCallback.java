/*
 * Binds ScreenAdLoadCallback to Readscheme, writing the loaded ad or null into its interstitialAd
 * field.
 */
package app.screens;

import ralbedor.andhrapradesh.landrecord.Readscheme;

/** Keeps the loaded interstitial on Readscheme (see ScreenAdLoadCallback). */
public class ReadschemeInterstitialCallback extends ScreenAdLoadCallback {
    public ReadschemeInterstitialCallback(Readscheme activity) {
        super(activity, ad -> activity.interstitialAd = ad);
    }
}

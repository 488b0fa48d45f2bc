/*
 * Binds ScreenAdLoadCallback to Other_options, so its interstitialAd field holds the loaded ad or
 * null.
 */
package app.screens;

import ralbedor.andhrapradesh.landrecord.Other_options;

/** Keeps the loaded interstitial on Other_options (see ScreenAdLoadCallback). */
public class OtherOptionsInterstitialCallback extends ScreenAdLoadCallback {
    public OtherOptionsInterstitialCallback(Other_options activity) {
        super(activity, ad -> activity.interstitialAd = ad);
    }
}

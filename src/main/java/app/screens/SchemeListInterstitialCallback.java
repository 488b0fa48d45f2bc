/*
 * Binds ScreenAdLoadCallback to SchemeList, so the ad or null is written to that screen's
 * interstitialAd field.
 */
package app.screens;

import ralbedor.andhrapradesh.landrecord.SchemeList;

/**
 * Keeps the loaded interstitial on SchemeList (see ScreenAdLoadCallback). SchemeList has no back
 * handler, so nothing shows it yet.
 */
public class SchemeListInterstitialCallback extends ScreenAdLoadCallback {
    public SchemeListInterstitialCallback(SchemeList activity) {
        super(activity, ad -> activity.interstitialAd = ad);
    }
}

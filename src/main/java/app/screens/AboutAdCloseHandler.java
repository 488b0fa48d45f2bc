/*
 * Binds ScreenAdLoadCallback to About_view, so the loaded ad or null is written to that screen's
 * interstitialAd field.
 */
package app.screens;

import ralbedor.andhrapradesh.landrecord.About_view;

/** Keeps the loaded interstitial on About_view (see ScreenAdLoadCallback). */
public class AboutAdCloseHandler extends ScreenAdLoadCallback {
    public AboutAdCloseHandler(About_view activity) {
        super(activity, ad -> activity.interstitialAd = ad);
    }
}

// Stand-in for play-services-ads' FullScreenContentCallback (not served on Maven Central): the
// callbacks of a shown interstitial. Subclasses override the ones they need.
package com.google.android.gms.ads;

/**
 * The library's onAdShowedFullScreenContent and onAdImpression are absent here.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}

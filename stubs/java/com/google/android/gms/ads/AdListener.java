// Stand-in for play-services-ads' AdListener (not served on Maven Central): banner events. The
// stand-in banner never fails, so onAdFailedToLoad is never called.
package com.google.android.gms.ads;

/**
 * Only onAdFailedToLoad exists here; the library's listener also has onAdLoaded, onAdOpened,
 * onAdClicked and onAdClosed.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}

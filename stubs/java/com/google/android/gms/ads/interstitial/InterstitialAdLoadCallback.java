// Stand-in for play-services-ads' InterstitialAdLoadCallback (not served on Maven Central): told
// when an interstitial has loaded or failed to load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    /**
     * The load of this stub never calls this.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

/*
 * Clears the home screen's stored interstitial ad once it is dismissed or fails to show. It
 * reaches the screen through the load listener that attached this callback.
 */
package app.screens;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class HomescreenAdCallback extends FullScreenContentCallback {
    public final HomescreenInterstitialListener listener;

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.homescreen.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.homescreen.interstitialAd = null;
    }

    public HomescreenAdCallback(HomescreenInterstitialListener listener) {
        this.listener = listener;
    }
}

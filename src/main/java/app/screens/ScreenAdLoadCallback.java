/*
 * Generic interstitial load callback that writes the ad state back to a screen through a setter
 * function, so each screen needs only a small subclass. The same keepAd is called with the ad on
 * load, and with null on dismissal, on a show failure or on a load failure.
 */
package app.screens;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.function.Consumer;

/**
 * Interstitial load callback shared by the sub-screens: a loaded ad is kept on the screen (through
 * keepAd), with a close callback whose dismissal clears it and finishes the screen; a failed load,
 * or an ad that cannot be shown, leaves the screen's ad null.
 */
public class ScreenAdLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final Consumer<InterstitialAd> keepAd;

    public ScreenAdLoadCallback(Activity activity, Consumer<InterstitialAd> keepAd) {
        this.activity = activity;
        this.keepAd = keepAd;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        keepAd.accept(ad);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is cleared before finishing, so the closing screen no longer holds an ad
                // that has already been used.
                keepAd.accept(null);
                activity.finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A show failure clears the ad but does not finish the screen, so the user stays
                // on it.
                keepAd.accept(null);
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        keepAd.accept(null);
    }
}

// Stand-in for play-services-ads' InterstitialAd (not served on Maven Central): an interstitial
// that loads at once and, when shown, reports itself dismissed at once. Both reports are posted to
// the main thread, as the real ads deliver them, so code after load()/show() runs first.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Delivers a new ad to the load callback. */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Nothing is displayed; the callback set now hears that the ad was dismissed. */
    public void show(Activity activity) {
        // The callback is read once here, so one set after show hears nothing; with none set
        // nothing happens, while the library would still display the ad.
        final FullScreenContentCallback shownCallback = callback;
        if (shownCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shownCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}

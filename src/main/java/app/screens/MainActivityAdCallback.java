package app.screens;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * b() also finishes the activity. The adError path only clears the ad and leaves the activity
 * open.
 */
public class MainActivityAdCallback extends FullScreenContentCallback {
    public final MainActivityAdLoadListener listener;

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.activity.interstitialAd = null;
    }

    @Override
    public void b() {
        listener.activity.interstitialAd = null;
        listener.activity.finish();
    }

    public MainActivityAdCallback(MainActivityAdLoadListener listener) {
        this.listener = listener;
    }
}

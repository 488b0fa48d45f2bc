package app.screens;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * onAdDismissedFullScreenContent() also finishes the activity. The adError path only clears the
 * ad and leaves the activity open.
 */
public class MainActivityAdCallback extends FullScreenContentCallback {
    public final MainActivityAdLoadListener listener;

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.activity.interstitialAd = null;
        listener.activity.finish();
    }

    public MainActivityAdCallback(MainActivityAdLoadListener listener) {
        this.listener = listener;
    }
}

package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ralbedor.andhrapradesh.landrecord.MainActivity;

/**
 * Keeps the delivered ad on the activity with a callback that clears it. onAdFailedToLoad leaves
 * interstitialAd null.
 */
public class MainActivityAdLoadListener extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new MainActivityAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError o) {
        activity.interstitialAd = null;
    }

    public MainActivityAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }
}

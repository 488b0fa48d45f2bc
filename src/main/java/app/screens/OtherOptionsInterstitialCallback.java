package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ralbedor.andhrapradesh.landrecord.Other_options;

/**
 * Keeps the loaded interstitial on Other_options, which shows it on back; dismissing it clears it and
 * finishes the screen. A failed load leaves interstitialAd null.
 */
public class OtherOptionsInterstitialCallback extends InterstitialAdLoadCallback {
    public final Other_options activity;

    public OtherOptionsInterstitialCallback(Other_options activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        ad.setFullScreenContentCallback(
                new AdDismissFinishCallback(activity, () -> activity.interstitialAd = null));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}

package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ralbedor.andhrapradesh.landrecord.AP_calculator;

/**
 * Keeps the loaded interstitial on AP_calculator, which shows it on back; dismissing it clears it and
 * finishes the screen. A failed load leaves interstitialAd null.
 */
public class CalculatorAdCloseHandler extends InterstitialAdLoadCallback {
    public final AP_calculator activity;

    public CalculatorAdCloseHandler(AP_calculator activity) {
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

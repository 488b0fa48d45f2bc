package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ralbedor.andhrapradesh.landrecord.Readscheme;

/**
 * Keeps the loaded interstitial on Readscheme, which shows it on back; dismissing it clears it and
 * finishes the screen. A failed load leaves interstitialAd null.
 */
public class ReadschemeInterstitialCallback extends InterstitialAdLoadCallback {
    public final Readscheme activity;

    public ReadschemeInterstitialCallback(Readscheme activity) {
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

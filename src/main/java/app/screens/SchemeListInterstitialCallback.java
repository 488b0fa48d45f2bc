package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ralbedor.andhrapradesh.landrecord.SchemeList;

/**
 * Keeps the loaded interstitial on SchemeList; dismissing it clears it and finishes the screen.
 * SchemeList has no back handler, so nothing shows it yet. A failed load leaves interstitialAd
 * null.
 */
public class SchemeListInterstitialCallback extends InterstitialAdLoadCallback {
    public final SchemeList activity;

    public SchemeListInterstitialCallback(SchemeList activity) {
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

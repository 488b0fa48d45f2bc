/*
 * Load callback for the Municipality_services interstitial: it stores the ad on the screen and
 * attaches a separate close callback.
 */
package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ralbedor.andhrapradesh.landrecord.Municipality_services;

/**
 * Keeps the loaded interstitial on Municipality_services with MunicipalityAdCallback, which clears
 * it again. A failed load leaves interstitialAd null.
 */
public class MunicipalityAdLoadListener extends InterstitialAdLoadCallback {
    public final Municipality_services activity;

    public MunicipalityAdLoadListener(Municipality_services activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        // The close callback is given this listener, through which it reaches the same activity.
        ad.setFullScreenContentCallback(new MunicipalityAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Also drops any ad kept from an earlier load, so after a failure the field is always
        // null.
        activity.interstitialAd = null;
    }
}

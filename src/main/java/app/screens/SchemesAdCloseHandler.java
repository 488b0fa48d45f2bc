package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ralbedor.andhrapradesh.landrecord.All_schemes;

/**
 * Keeps the loaded interstitial on All_schemes, which shows it on back; dismissing it clears it and
 * finishes the screen. A failed load leaves interstitialAd null.
 */
public class SchemesAdCloseHandler extends InterstitialAdLoadCallback {
    public final All_schemes activity;

    public SchemesAdCloseHandler(All_schemes activity) {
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

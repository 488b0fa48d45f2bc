/*
 * Receives the result of one interstitial load. On success it stores the ad on the dashboard and
 * attaches the full-screen callback. On failure it clears the stored ad, so the dashboard opens
 * results directly.
 */
package ralbedor.andhrapradesh.landrecord.appserver;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.screens.appserver.AdCallback;

/**
 * Load callback of the dashboard's interstitial. A top-level class under this name, with the
 * dashboard in an ordinary field called this$0, because AdCallback reaches the dashboard that way.
 * The loaded ad is kept on the dashboard with an AdCallback; a failed load leaves it null.
 */
public class AppSrvrDashboard$AdLoadCallback extends InterstitialAdLoadCallback {
    public final AppSrvrDashboard this$0;

    public AppSrvrDashboard$AdLoadCallback(AppSrvrDashboard dashboard) {
        this.this$0 = dashboard;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this$0.interstitialAd = ad;
        // AdCallback is given this object rather than the dashboard, and it reaches the dashboard
        // through this$0.
        ad.setFullScreenContentCallback(new AdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // showRecord tests interstitialAd for null and, when it is null, starts the result screen
        // at once.
        this$0.interstitialAd = null;
    }
}

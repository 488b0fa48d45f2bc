package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ralbedor.andhrapradesh.landrecord.Homescreen;

/**
 * Stores the delivered ad on the screen and attaches a callback that clears it later.
 * onAdFailedToLoad clears the field instead.
 */
public class HomescreenInterstitialListener extends InterstitialAdLoadCallback {
    public final Homescreen homescreen;

    @Override
    public void onAdLoaded(InterstitialAd objInt) {
        homescreen.interstitialAd = objInt;
        objInt.setFullScreenContentCallback(new HomescreenAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError itt) {
        homescreen.interstitialAd = null;
    }

    public HomescreenInterstitialListener(Homescreen homescreen) {
        this.homescreen = homescreen;
    }
}

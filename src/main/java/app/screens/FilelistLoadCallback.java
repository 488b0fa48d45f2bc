/*
 * Load callback for the filelist activity's interstitial. A loaded ad is stored in the activity's
 * interstitialAd field with a FilelistAdCallback attached, and a failed load sets that field to
 * null.
 */
package app.screens;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ralbedor.andhrapradesh.landrecord.filelist;

public class FilelistLoadCallback extends InterstitialAdLoadCallback {
    public final filelist activity;

    public FilelistLoadCallback(filelist activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        // The show callback is attached at load time, so dismissal handling is in place before the
        // activity shows the ad.
        ad.setFullScreenContentCallback(new FilelistAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}

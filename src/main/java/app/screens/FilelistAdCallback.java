/*
 * Full-screen callback for the interstitial ad shown by the filelist activity. It reaches that
 * activity through the FilelistLoadCallback that created it.
 */
package app.screens;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FilelistAdCallback extends FullScreenContentCallback {
    public final FilelistLoadCallback owner;

    public FilelistAdCallback(FilelistLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad reference is cleared once the ad is dismissed, because an interstitial can be
        // shown only once. The flag interstitial_ads_sig=1 is saved before the activity finishes.
        owner.activity.interstitialAd = null;
        owner.activity.prefsEditor.putInt("interstitial_ads_sig", 1);
        owner.activity.prefsEditor.apply();
        owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // If showing fails, the ad is dropped, but the activity stays open and no flag is written.
        owner.activity.interstitialAd = null;
    }
}

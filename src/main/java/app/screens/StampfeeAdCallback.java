/*
 * Full-screen callback for the Stampfee activity's interstitial, reached through
 * StampfeeLoadCallback. Dismissal clears the ad and finishes the activity, while a failed show
 * only clears it. No preference is written.
 */
package app.screens;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class StampfeeAdCallback extends FullScreenContentCallback {
    public final StampfeeLoadCallback owner;

    public StampfeeAdCallback(StampfeeLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.activity.interstitialAd = null;
        owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.activity.interstitialAd = null;
    }
}

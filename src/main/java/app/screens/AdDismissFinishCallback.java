package app.screens;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Close callback shared by the sub-screens' interstitials. Both paths clear the screen's ad
 * through clearAd; dismissal also finishes the screen, a failure to show leaves it open.
 */
public class AdDismissFinishCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final Runnable clearAd;

    public AdDismissFinishCallback(Activity activity, Runnable clearAd) {
        this.activity = activity;
        this.clearAd = clearAd;
    }

    @Override
    public void b() {
        clearAd.run();
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        clearAd.run();
    }
}

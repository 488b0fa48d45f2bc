package app.screens;

/**
 * b() also finishes the activity. The adError path only clears the ad and leaves the activity
 * open.
 */
public class MainActivityAdCallback extends c.d.b.b.a.j {
    public final MainActivityAdLoadListener listener;

    @Override
    public void c(c.d.b.b.a.a_2 adError) {
        listener.activity.interstitialAd = null;
    }

    @Override
    public void b() {
        listener.activity.interstitialAd = null;
        listener.activity.finish();
    }

    public MainActivityAdCallback(MainActivityAdLoadListener listener) {
        this.listener = listener;
    }
}

package app.screens;

import ralbedor.andhrapradesh.landrecord.MainActivity;

/**
 * Keeps the delivered ad on the activity with a callback that clears it. a(...) leaves
 * interstitialAd null.
 */
public class MainActivityAdLoadListener extends c.d.b.b.a.y.b_2 {
    public final MainActivity activity;

    @Override
    public void b(Object o) {
        c.d.b.b.a.y.a_2 ad = (c.d.b.b.a.y.a_2)o;
        activity.interstitialAd = ad;
        ad.b(new MainActivityAdCallback(this));
    }

    @Override
    public void a(c.d.b.b.a.k o) {
        activity.interstitialAd = null;
    }

    public MainActivityAdLoadListener(MainActivity activity) {
        this.activity = activity;
    }
}

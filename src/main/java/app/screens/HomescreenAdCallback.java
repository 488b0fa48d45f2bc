package app.screens;

/**
 * Both callbacks drop the screen's interstitialAd reference, so the same ad object is not kept for
 * reuse.
 */
public class HomescreenAdCallback extends c.d.b.b.a.j {
    public final HomescreenInterstitialListener listener;

    @Override
    public void c(c.d.b.b.a.a_2 adError) {
        listener.homescreen.interstitialAd = null;
    }

    @Override
    public void b() {
        listener.homescreen.interstitialAd = null;
    }

    public HomescreenAdCallback(HomescreenInterstitialListener listener) {
        this.listener = listener;
    }
}

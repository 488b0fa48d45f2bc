package app.screens;

import ralbedor.andhrapradesh.landrecord.Homescreen;

/**
 * Stores the delivered ad on the screen and attaches a callback that clears it later. a(...)
 * clears the field instead.
 */
public class HomescreenInterstitialListener extends c.d.b.b.a.y.b_2 {
    public final Homescreen homescreen;

    @Override
    public void b(Object o) {
        c.d.b.b.a.y.a_2 objInt = (c.d.b.b.a.y.a_2)o;
        homescreen.interstitialAd = objInt;
        objInt.b(new HomescreenAdCallback(this));
    }

    @Override
    public void a(c.d.b.b.a.k itt) {
        homescreen.interstitialAd = null;
    }

    public HomescreenInterstitialListener(Homescreen homescreen) {
        this.homescreen = homescreen;
    }
}

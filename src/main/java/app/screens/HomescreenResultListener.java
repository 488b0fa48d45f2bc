package app.screens;

import ralbedor.andhrapradesh.landrecord.Homescreen;

/**
 * The result must be an a_2, or the cast throws ClassCastException. Every status other than 11 is
 * ignored.
 */
public class HomescreenResultListener implements c.d.b.d.a.h.b_2 {
    public final Homescreen homescreen;

    @Override
    public void a(Object result) {
        // install status 11: the update has been downloaded
        if (((c.d.b.d.a.a.a_2)result).l() == 11)
            Homescreen.onUpdateDownloaded(homescreen);
    }

    public HomescreenResultListener(Homescreen homescreen) {
        this.homescreen = homescreen;
    }
}

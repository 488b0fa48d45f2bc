// Stand-in for androidx.appcompat:appcompat's AppCompatDelegate (not served on Maven Central): it
// installs a toolbar as the activity's platform action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegate {
    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes the toolbar the activity's action bar (the shrunk name of setSupportActionBar()). The
     * activity's theme must have no window action bar (a NoActionBar theme).
     */
    public void x(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}

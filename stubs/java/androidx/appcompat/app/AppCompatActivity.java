// Stand-in for androidx.appcompat:appcompat's AppCompatActivity (not served on Maven Central): a
// plain Activity whose action bar is the platform's own.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** The platform action bar, wrapped; its methods do nothing when the window has none. */
    public ActionBar getSupportActionBar() {
        // Never null in this stub, unlike AppCompat, which returns null when there is no action
        // bar.
        return new ActionBar(getActionBar());
    }

    /**
     * Makes the toolbar this activity's action bar. The activity's theme must have no window action
     * bar (a NoActionBar theme).
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}

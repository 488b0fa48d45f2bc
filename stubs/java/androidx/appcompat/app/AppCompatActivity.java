// Stand-in for androidx.appcompat:appcompat's AppCompatActivity (not served on Maven Central): a
// plain Activity whose action bar is the platform's own.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** The platform action bar, wrapped; its methods do nothing when the window has none. */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    /** The action bar under the shrunk name the code calls (same as getSupportActionBar()). */
    public ActionBar q() {
        return getSupportActionBar();
    }

    /** The delegate that installs a toolbar as this activity's action bar. */
    public AppCompatDelegate p() {
        return new AppCompatDelegate(this);
    }
}

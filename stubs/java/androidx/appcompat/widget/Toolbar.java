// Stand-in for androidx.appcompat:appcompat's Toolbar (not served on Maven Central): the platform
// Toolbar, under the AppCompat name the layouts and code use.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the platform Toolbar in this stub; AppCompat's Toolbar is a ViewGroup of its own.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

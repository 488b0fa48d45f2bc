// Stand-in for play-services-ads' AdSize (not served on Maven Central), under the shrunk name the
// code uses: a banner size of the given width in dp.
package c.d.b.b.a;

import android.content.Context;

public class f {
    /** Anchored adaptive banner size for the current orientation, widthDp wide. */
    public static f a(Context context, int widthDp) {
        return new f();
    }
}

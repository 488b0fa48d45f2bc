// Stand-in for play-services-ads' MobileAds.initialize (not served on Maven Central), under the
// shrunk holder class and method name the code uses: initialization completes at once.
package b.i.b;

import android.content.Context;

import c.d.b.b.a.w.b_2;
import c.d.b.b.a.w.c_2;

public class e_2 {
    /** MobileAds.initialize: calls the listener at once. */
    public static void T(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}

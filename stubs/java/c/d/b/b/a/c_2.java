// Stand-in for play-services-ads' AdListener (not served on Maven Central), under the shrunk name
// the code uses: banner events. The stand-in banner never fails, so c(..) is never called.
package c.d.b.b.a;

import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 {
    /** onAdFailedToLoad. */
    public void c(LoadAdError error) {
    }
}

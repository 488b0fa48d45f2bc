// Stand-in for Glide's Glide class (Glide needs AndroidX parts that are not served on Maven
// Central), under the shrunk name the code uses.
package c.b.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

public class b_2 {
    /** requestManagerRetriever */
    public final RequestManagerRetriever q = new RequestManagerRetriever();

    /** get(context) */
    public static b_2 b(Context context) {
        return new b_2();
    }

    /** with(context) */
    public static RequestManager d(Context context) {
        return b(context).q.c(context);
    }
}

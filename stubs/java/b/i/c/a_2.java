// Stand-in for androidx.core:core's ContextCompat (not served on Maven Central), under the shrunk
// name the code uses. Only its nested start helper a_3 is called.
package b.i.c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class a_2 {

    public static class a_3 {
        /** Starts the activity with the given options (the shrunk name of startActivity()). */
        public static void b(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}

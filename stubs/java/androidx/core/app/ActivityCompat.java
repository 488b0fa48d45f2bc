// Stand-in for androidx.core:core's ActivityCompat (not served on Maven Central): its permission
// request, over the platform's Activity.requestPermissions (API 23+).
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

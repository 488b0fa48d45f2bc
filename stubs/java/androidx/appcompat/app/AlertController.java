// Stand-in for androidx.appcompat:appcompat's AlertController (not served on Maven Central). Only its
// params class is used, under the shrunk name b_2: the builder fills it and creates the dialog from it.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** What an AlertDialog.Builder has been given. */
    public static class b_2 {
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button text and its click listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and its click listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** Whether back (and a touch outside) cancels the dialog. */
        public boolean k = true;
        /** Key listener. */
        public DialogInterface.OnKeyListener l;
    }
}

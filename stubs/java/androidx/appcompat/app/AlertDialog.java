// Stand-in for androidx.appcompat:appcompat's AlertDialog (not served on Maven Central): the
// platform AlertDialog, built from the params a Builder holds.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /** The params; callers fill its fields directly. */
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets a custom content view for the dialog. */
        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** Creates a dialog from the params (the shrunk name of create()). */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context);
            if (a.d != null) {
                dialog.setTitle(a.d);
            }
            if (a.f != null) {
                dialog.setMessage(a.f);
            }
            if (a.g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.i, a.j);
            }
            if (view != null) {
                dialog.setView(view);
            }
            dialog.setCancelable(a.k);
            dialog.setOnKeyListener(a.l);
            return dialog;
        }

        /** Creates a dialog and shows it (the shrunk name of show()). */
        public AlertDialog b() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}

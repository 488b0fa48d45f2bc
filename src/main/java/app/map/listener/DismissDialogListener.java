/*
 * Handles the OK button of the plot-not-found dialog built by PlotLookupListener, hiding the
 * progress dialog of that listener's homepage.
 */
package app.map.listener;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final PlotLookupListener owner;

    public DismissDialogListener(PlotLookupListener owner) {super(); this.owner = owner;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.homepage.progressDialog.hide();
    }
}

/*
 * Exit button handler for a home screen dialog: it finishes the home screen activity and then
 * dismisses the dialog that holds the button.
 */
package app.screens;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ralbedor.andhrapradesh.landrecord.Homescreen;

public class ExitDialogClick implements View.OnClickListener {
    public final Homescreen homescreen;
    public final AlertDialog dialog;

    public ExitDialogClick(Homescreen homescreen, AlertDialog dialog) {
        this.homescreen = homescreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        homescreen.finish();
        dialog.dismiss();
    }
}

/*
 * Later button handler of the rating dialog: it closes the dialog and records rateflag=1 in the
 * home screen's preferences.
 */
package app.screens;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ralbedor.andhrapradesh.landrecord.Homescreen;

public class RateLaterClick implements View.OnClickListener {
    public final Homescreen homescreen;
    public final AlertDialog dialog;

    public RateLaterClick(Homescreen homescreen, AlertDialog dialog) {
        this.homescreen = homescreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        homescreen.preferencesEditor.putInt("rateflag", 1);
        // apply writes the preference to disk in the background without blocking the click.
        homescreen.preferencesEditor.apply();
    }
}

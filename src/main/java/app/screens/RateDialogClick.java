/*
 * Rate button handler for a home screen dialog. It opens the store listing for the app's package
 * in a viewer and then closes the dialog. Unlike RateLaterClick, it writes no preference.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ralbedor.andhrapradesh.landrecord.Homescreen;

public class RateDialogClick implements View.OnClickListener {
    public final Homescreen homescreen;
    public final AlertDialog dialog;

    public RateDialogClick(Homescreen homescreen, AlertDialog dialog) {
        this.homescreen = homescreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent playIntent = new Intent(Intent.ACTION_VIEW);
        playIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id="
                + homescreen.getPackageName()));
        homescreen.startActivity(playIntent);
        // The dialog is dismissed after the store activity starts, so it is already gone when the
        // user comes back.
        dialog.dismiss();
    }
}

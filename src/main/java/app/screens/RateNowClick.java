/*
 * Rate-now button handler that opens the store listing for the current package and then dismisses
 * the dialog. Like RateDialogClick, it leaves the rateflag preference untouched.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ralbedor.andhrapradesh.landrecord.Homescreen;

public class RateNowClick implements View.OnClickListener {
    public final Homescreen homescreen;
    public final AlertDialog dialog;

    public RateNowClick(Homescreen homescreen, AlertDialog dialog) {
        this.homescreen = homescreen;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        Intent playIntent = new Intent(Intent.ACTION_VIEW);
        // The listing address is built from getPackageName, so it points at whichever package the
        // app is installed under.
        playIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id="
                + homescreen.getPackageName()));
        homescreen.startActivity(playIntent);
        dialog.dismiss();
    }
}

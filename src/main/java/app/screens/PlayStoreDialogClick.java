/*
 * Update dialog button handler that opens this app's store page, keyed by its package name, as an
 * ACTION_VIEW intent.
 */
package app.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ralbedor.andhrapradesh.landrecord.Homescreen;

public class PlayStoreDialogClick implements DialogInterface.OnClickListener {
    public final Homescreen homescreen;

    public PlayStoreDialogClick(Homescreen homescreen) {
        this.homescreen = homescreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The package name is read from the running app, so the link always names the package
        // actually installed.
        i.setData(Uri.parse("http://play.google.com/store/apps/details?id="
                + homescreen.getPackageName()));
        homescreen.startActivity(i);
    }
}

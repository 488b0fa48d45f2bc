/*
 * Dialog key listener that closes the home screen activity when the back key reaches the dialog it
 * is attached to, such as the update dialog built in HomeDataListener.
 */
package app.screens;

import android.content.DialogInterface;
import android.view.KeyEvent;

import ralbedor.andhrapradesh.landrecord.Homescreen;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Homescreen homescreen;

    public BackKeyListener(Homescreen homescreen) {
        this.homescreen = homescreen;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            homescreen.finish();
        }
        // Returning true consumes every key event, back or not, so the dialog itself never handles
        // keys.
        return true;
    }
}

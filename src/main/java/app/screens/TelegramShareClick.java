/*
 * Home screen click handler that opens a Telegram invite link through a chooser, limited to the
 * Telegram app package.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ralbedor.andhrapradesh.landrecord.Homescreen;

public class TelegramShareClick implements View.OnClickListener {
    public final Homescreen homescreen;

    public TelegramShareClick(Homescreen homescreen) {
        this.homescreen = homescreen;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent telegramIntent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/+INVITE_CODE"));
            // setPackage limits the intent to the Telegram app. Any exception raised while
            // building or starting the intent is shown to the user as a not-installed toast.
            telegramIntent.setPackage("org.telegram.messenger");
            homescreen.startActivity(Intent.createChooser(telegramIntent, "Share with"));
        } catch (Exception e) {
            Toast.makeText(homescreen, "Telegram app is not installed in your phone", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Tap handler for the banner in its linked-notice form. It builds a Notice dialog that cannot be
 * cancelled, whose Open button passes this handler on to NoticeOpenListener. It holds the link
 * snapshot, while the title snapshot is reached through NoticeValueListener.
 */
package app.screens;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;

public class NoticeCloseClick implements View.OnClickListener {
    public final DataSnapshot snapshot;
    public final NoticeValueListener valueListener;

    public NoticeCloseClick(NoticeValueListener valueListener, DataSnapshot snapshot) {
        this.valueListener = valueListener;
        this.snapshot = snapshot;
    }

    @Override
    public void onClick(View v) {
        // The homescreen is reached through the chain NoticeValueListener, NoticeLinkListener,
        // HomeNoticeListener, each of which keeps a reference to the step before it.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                valueListener.linkListener.homeListener.homescreen);
        builder.setTitle("Notice");
        // the message is the notice title, the "Open" button opens the notice link
        builder.setMessage(valueListener.snapshot.getValue().toString());
        // Close needs no code, because an AlertDialog dismisses itself when any of its buttons is
        // clicked.
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("Open", new NoticeOpenListener(NoticeCloseClick.this));
        builder.setCancelable(false);
        // No dialog is shown if the home screen is already finishing.
        if (!valueListener.linkListener.homeListener.homescreen.isFinishing()) {
            builder.show();
        }
    }
}

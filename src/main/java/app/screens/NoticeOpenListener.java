/*
 * Open button of the notice dialog: it takes the link snapshot kept by NoticeCloseClick and asks
 * the home screen to open it with openCustomTab.
 */
package app.screens;

import android.content.DialogInterface;

public class NoticeOpenListener implements DialogInterface.OnClickListener {
    public final NoticeCloseClick closeClick;

    public NoticeOpenListener(NoticeCloseClick closeClick) {
        this.closeClick = closeClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        closeClick.valueListener.linkListener.homeListener.homescreen
                .openCustomTab(closeClick.snapshot.getValue().toString());
    }
}

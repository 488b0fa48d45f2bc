/*
 * Third step of the linked notice. It carries the title snapshot from NoticeLinkListener, and once
 * the notice_link value arrives, it installs a NoticeCloseClick on the banner with that link. A
 * failed link read hides the banner.
 */
package app.screens;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class NoticeValueListener implements ValueEventListener {
    public final NoticeLinkListener linkListener;
    public final DataSnapshot snapshot;

    public NoticeValueListener(NoticeLinkListener linkListener, DataSnapshot snapshot) {
        this.linkListener = linkListener;
        this.snapshot = snapshot;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        linkListener.homeListener.homescreen.noticeView.setVisibility(View.GONE);
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The tap handler receives only the link snapshot and reads the title back through this
        // listener's snapshot field.
        linkListener.homeListener.homescreen.noticeView.setOnClickListener(new NoticeCloseClick(this, dataSnapshot));
    }
}

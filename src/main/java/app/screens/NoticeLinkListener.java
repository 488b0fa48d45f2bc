/*
 * Second step of the linked notice. It receives the notice title and shows it on the banner, then
 * reads the notice_link child once. The title snapshot goes to NoticeValueListener so the later
 * dialog can use both the title and the link.
 */
package app.screens;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class NoticeLinkListener implements ValueEventListener {
    public final HomeNoticeListener homeListener;

    public NoticeLinkListener(HomeNoticeListener homeListener) {
        this.homeListener = homeListener;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        homeListener.homescreen.noticeView.setVisibility(View.GONE);
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        homeListener.homescreen.noticeView.setVisibility(View.VISIBLE);
        // The banner shows the title before the link arrives. Until the link read completes, a tap
        // uses whatever click listener the banner already had, if any.
        homeListener.homescreen.noticeView.setText("" + dataSnapshot.getValue());
        FirebaseDatabase.getInstance("https://app-database.example");
        homeListener.noticeRef.child("notice_link").addListenerForSingleValueEvent(new NoticeValueListener(this, dataSnapshot));
    }
}

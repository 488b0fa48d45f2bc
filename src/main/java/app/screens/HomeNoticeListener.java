/*
 * Reads the notice status once and drives the notice banner on the home screen. Status "1" reads
 * the title and turns the banner into a plain notice whose tap opens an OK dialog. Status "2"
 * hands off to NoticeLinkListener, which also reads a link and offers to open it, and other
 * statuses hide the banner. The homescreen and both database references are kept so the nested
 * listeners can reach the banner view and read sibling children of the notice node.
 */
package app.screens;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import ralbedor.andhrapradesh.landrecord.Homescreen;

public class HomeNoticeListener implements ValueEventListener {
    public final Homescreen homescreen;
    public final DatabaseReference titleRef;
    public final DatabaseReference noticeRef;

    public HomeNoticeListener(Homescreen homescreen, DatabaseReference titleRef, DatabaseReference noticeRef) {
        this.homescreen = homescreen;
        this.titleRef = titleRef;
        this.noticeRef = noticeRef;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The status is compared as text, so a stored number 1 and a stored string "1" both match.
        if (dataSnapshot.getValue().toString().equals("1")) {
            titleRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    homescreen.noticeView.setVisibility(View.VISIBLE);
                    // String concatenation turns whatever title value is stored, including a
                    // number, into text for the banner.
                    homescreen.noticeView.setText("" + snapshot.getValue());
                    homescreen.noticeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog.Builder noticeDialogBuilder = new AlertDialog.Builder(homescreen);
                            noticeDialogBuilder.setTitle("Notice");
                            // The dialog reuses the title snapshot captured when the banner was
                            // set, so a tap does not query the database again.
                            noticeDialogBuilder.setMessage(snapshot.getValue().toString());
                            noticeDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            noticeDialogBuilder.setCancelable(false);
                            // The dialog is not shown once the home screen is finishing, since a
                            // dialog cannot be attached to a closing activity.
                            if (!homescreen.isFinishing()) {
                                noticeDialogBuilder.show();
                            }
                        }
                    });
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    homescreen.noticeView.setVisibility(View.GONE);
                }
            });
        }

        // This check is separate from the one above. For status "1", the else branch hides the
        // banner at once, and the title callback makes it visible again when the title arrives.
        if (dataSnapshot.getValue().toString().equals("2")) {
            titleRef.addListenerForSingleValueEvent(new NoticeLinkListener(this));
        } else {
            homescreen.noticeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        homescreen.noticeView.setVisibility(View.GONE);
    }
}

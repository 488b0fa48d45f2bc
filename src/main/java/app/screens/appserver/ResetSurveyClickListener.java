/*
 * Handles OK on the "Record Not Found" alert by putting the survey input back to its prompt text
 * and hiding the progress dialog.
 */
package app.screens.appserver;

import android.content.DialogInterface;

public class ResetSurveyClickListener implements DialogInterface.OnClickListener {
    public final RecordResponseListener owner;

    public ResetSurveyClickListener(RecordResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dashboard.userValue.setText("Enter Survey No.");
        owner.dashboard.progressDialog.hide();
    }
}

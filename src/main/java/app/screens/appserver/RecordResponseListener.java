/*
 * Handles the text reply of a survey record lookup. A reply containing "Record Not Found", or
 * shorter than 40 characters, shows a non-cancellable alert whose OK resets the survey field. Any
 * other reply is kept in dashboard.pendingValue. It is then shown after the interstitial ad when
 * one is loaded, or opened at once in ShowResultinList with call_from 2.
 */
package app.screens.appserver;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;

import ralbedor.andhrapradesh.landrecord.ShowResultinList;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

public class RecordResponseListener implements Response.Listener {

    public final AppSrvrDashboard dashboard;

    public RecordResponseListener(AppSrvrDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Object response) {
        String serverResponse = (String) response;

        // Length alone also counts as no record, so a 39-character body reaches the alert even
        // without that text.
        if (serverResponse.contains("Record Not Found") || serverResponse.length() < 40) {
            AlertDialog.Builder builder = new AlertDialog.Builder(dashboard);
            builder.setCancelable(false);
            builder.setTitle("Sorry!");
            builder.setMessage("Record Not Found.");
            ResetSurveyClickListener listener = new ResetSurveyClickListener(this);
            builder.setPositiveButton("OK", listener);
            builder.create().show();
        } else {
            // Stored before the ad shows, because AdCallback reads pendingValue for callFrom 2
            // when the ad closes.
            dashboard.pendingValue = serverResponse;
            if (dashboard.interstitialAd != null) {
                // AdCallback then opens the results and hides the dialog once the ad is dismissed
                // or fails to show.
                dashboard.interstitialAd.show(dashboard);
            } else {
                // Uses the same extras as AdCallback's callFrom 2 list path, but is taken whatever
                // surveyAvailable holds.
                Intent i = new Intent(dashboard, ShowResultinList.class);
                i.putExtra("call_from", 2);
                i.putExtra("dist", dashboard.district);
                i.putExtra("vill", dashboard.village);
                i.putExtra("checkSurveyAvail", dashboard.surveyAvailable);
                i.putExtra("survey_no", dashboard.surveyNo);
                i.putExtra("fmbscript", dashboard.pendingValue);
                dashboard.startActivity(i);
                dashboard.progressDialog.hide();
            }

        }
    }
}

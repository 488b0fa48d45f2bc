/*
 * Opens the result screen for a finished lookup once the full-screen ad ends, so the ad sits
 * between a completed search and its results. A failed show and a dismissal both end in
 * onAdDismissedFullScreenContent. That method reads the search state (callFrom, searchMode,
 * district, village, surveyNo, pendingValue and more) from the activity reached through
 * dashboardRef.this$0. It then starts ShowResultinList or Map_view, hides the progress dialog and
 * calls initInterstitialAd, so that state must be set before the ad is shown.
 */
package app.screens.appserver;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.ShowResultinList;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard$AdLoadCallback;
import ralbedor.andhrapradesh.landrecord.map.Map_view;

public class AdCallback extends FullScreenContentCallback {

    /**
     * Its this$0 field gives the activity whose fields are read and written here; it is set once,
     * in the constructor.
     */
    public final AppSrvrDashboard$AdLoadCallback dashboardRef;

    public AdCallback(AppSrvrDashboard$AdLoadCallback dashboardRef) {
        this.dashboardRef = dashboardRef;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clearing the reference makes later lookups open results directly instead of waiting on
        // this ad; this lookup's results open now, as when the ad is dismissed.
        dashboardRef.this$0.interstitialAd = null;
        onAdDismissedFullScreenContent();
    }

    // Clears the shown ad, then opens the results for the current search mode
    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared so a lookup made before the next ad loads opens its results directly;
        // initInterstitialAd at the end loads the replacement.
        dashboardRef.this$0.interstitialAd = null;
        Intent intent;
        // callFrom 0 and 1 open the list with the same extras apart from call_from; 2 opens the
        // list or the map; any other value opens nothing but still hides the dialog and reloads
        // the ad.
        switch (dashboardRef.this$0.callFrom) {
            case 0:
                intent = new Intent(dashboardRef.this$0, ShowResultinList.class);
                intent.putExtra("call_from", 0);
                intent.putExtra("checkSurveyAvail", dashboardRef.this$0.surveyAvailable);
                intent.putExtra("dist", dashboardRef.this$0.district);
                intent.putExtra("mandol", dashboardRef.this$0.subdivision);
                intent.putExtra("vill", dashboardRef.this$0.village);
                // Only searchMode 1 sends the entered surveyNo; every other mode sends the fixed
                // text "Entire Village".
                if (dashboardRef.this$0.searchMode != 1) {
                    intent.putExtra("survey_no", "Entire Village");
                } else {
                    intent.putExtra("survey_no", dashboardRef.this$0.surveyNo);
                }
                dashboardRef.this$0.startActivity(intent);
                break;
            case 1:
                intent = new Intent(dashboardRef.this$0, ShowResultinList.class);
                intent.putExtra("call_from", 1);
                intent.putExtra("dist", dashboardRef.this$0.district);
                intent.putExtra("checkSurveyAvail", dashboardRef.this$0.surveyAvailable);
                intent.putExtra("mandol", dashboardRef.this$0.subdivision);
                intent.putExtra("vill", dashboardRef.this$0.village);
                if (dashboardRef.this$0.searchMode != 1) {
                    intent.putExtra("survey_no", "Entire Village");
                } else {
                    intent.putExtra("survey_no", dashboardRef.this$0.surveyNo);
                }
                dashboardRef.this$0.startActivity(intent);
                break;
            case 2:
                // Without survey availability, the list gets the record text that
                // RecordResponseListener stored in pendingValue, as "fmbscript"; with it, the map
                // opens instead.
                if (!dashboardRef.this$0.surveyAvailable) {
                    intent = new Intent(dashboardRef.this$0, ShowResultinList.class);
                    intent.putExtra("call_from", 2);
                    intent.putExtra("dist", dashboardRef.this$0.district);
                    intent.putExtra("checkSurveyAvail", dashboardRef.this$0.surveyAvailable);
                    intent.putExtra("vill", dashboardRef.this$0.village);
                    intent.putExtra("survey_no", dashboardRef.this$0.surveyNo);
                    intent.putExtra("fmbscript", dashboardRef.this$0.pendingValue);
                    dashboardRef.this$0.startActivity(intent);
                } else {
                    // villageCode must contain a dot, and only the text before the first dot is
                    // used, so 5012.0 yields 5012, placed between "B" and "_" for the "gis" extra.
                    int villIndex = dashboardRef.this$0.villageCode.indexOf(".");
                    intent = new Intent(dashboardRef.this$0, Map_view.class);
                    intent.putExtra("gis", AppUtils.newBuilder("B").append(dashboardRef.this$0.villageCode.substring(0, villIndex)).append("_").toString());
                    intent.putExtra("plot", dashboardRef.this$0.surveyNo);
                    intent.putExtra("vill", dashboardRef.this$0.village);
                    dashboardRef.this$0.startActivity(intent);
                    dashboardRef.this$0.progressDialog.hide();
                }
                break;
        }
        // Runs for every callFrom value, so the dialog shown during the lookup is hidden once a
        // result screen starts.
        dashboardRef.this$0.progressDialog.hide();
        dashboardRef.this$0.initInterstitialAd();
    }
}

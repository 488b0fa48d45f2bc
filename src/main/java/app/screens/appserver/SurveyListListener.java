/*
 * Fills the dashboard's survey number list from a JSON reply. When "Message" is "Ok", each entry
 * of the "Data" array adds its "survey_no" to dashboard.searchResults, and a new ArrayAdapter
 * binds that list to resultList. Otherwise the message text itself is shown as a red toast. The
 * progress dialog is hidden on every path except when the activity is finishing.
 */
package app.screens.appserver;

import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;

import java.math.BigDecimal;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyListListener  implements Response.Listener {
    public final AppSrvrDashboard dashboard;

    public SurveyListListener(AppSrvrDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject responseJson = (JSONObject) response;
        try {
            if (responseJson.getString("Message").equals("Ok")) {
                JSONArray dataJsonArray = responseJson.getJSONArray("Data");
                // Entries are appended, so whatever searchResults already holds stays in the list
                // unless it was cleared before the request.
                for (int i = 0; i < dataJsonArray.length(); i++) {
                    JSONObject jsonObject = dataJsonArray.getJSONObject(i);
                    // Modes 0 and 2 list survey numbers as whole numbers
                    switch (dashboard.callFrom) {
                        case 0:
                        case 2:
                            // "12.0" becomes "12"; a value with a nonzero fraction, such as
                            // "12.5", keeps it.
                            String surveyNo = new BigDecimal(jsonObject.getString("survey_no")).stripTrailingZeros().toPlainString();
                            dashboard.searchResults.add(surveyNo);
                            break;
                        // Mode 1 keeps survey_no exactly as sent; a callFrom outside 0 to 2 adds
                        // nothing for the entry.
                        case 1:
                            dashboard.searchResults.add(jsonObject.getString("survey_no"));
                            break;
                    }
                }
                // ArrayAdapter keeps the searchResults list itself rather than a copy, so later
                // changes to that list reach resultList after the adapter is notified.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(dashboard, android.R.layout.simple_list_item_1, dashboard.searchResults);
                dashboard.resultList.setAdapter(adapter);
                dashboard.progressBar.setVisibility(View.GONE);
            } else {
                // A finishing activity gets no toast, and this return also skips the dialog hide
                // below.
                if (dashboard.isFinishing()) {
                    return;
                }
                dashboard.progressBar.setVisibility(View.GONE);
                Toast.makeText(dashboard, Html.fromHtml("<font color='#e8000d' ><b>" + responseJson.getString("Message") +
                                "</b></font>"),
                        Toast.LENGTH_LONG).show();
            }
            // Reached on both the Ok and non-Ok paths; the catch hides it after a JSONException.
            dashboard.progressDialog.hide();
        } catch (JSONException e) {
            dashboard.progressBar.setVisibility(View.GONE);
            dashboard.progressDialog.hide();
            // A missing "Message" or "Data" key, or an entry without "survey_no", ends here;
            // entries added before the error stay in searchResults, but no adapter is set.
            AppUtils.toastError(e, AppUtils.newBuilder(""), dashboard, 1);
        }
    }
}

/*
 * Volley success handler for the number search request. When "Message" is "Ok", it appends each
 * "mNumber" from the "Data" array to the dashboard's searchResults and shows that list in
 * resultList. Any other message is shown as a toast. The progress bar and dialog are hidden on
 * every path except a non-Ok reply while the dashboard is finishing.
 */
package app.screens.appserver;

import android.text.Html;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MNumberResponseListener implements Response.Listener {
    public final AppSrvrDashboard dashboard;

    @Override
    public void onResponse(Object response) {
        JSONObject surveyObj = (JSONObject)response;
        try {
            // Logs the whole reply at error level under the tag lpmresponse.
            Log.e("lpmresponse", surveyObj.toString());
            if (surveyObj.getString("Message").equals("Ok")) {
                JSONArray jsonLpms = surveyObj.getJSONArray("Data");
                for (int i = 0; i < jsonLpms.length(); i++) {
                    JSONObject lpm = jsonLpms.getJSONObject(i);
                    // Results are appended, not replaced, so earlier entries remain unless
                    // searchResults is cleared before the request.
                    dashboard.searchResults.add(lpm.getString("mNumber"));
                }
                ArrayAdapter<String> adapter = new ArrayAdapter(dashboard, 17367043, dashboard.searchResults);
                dashboard.resultList.setAdapter(adapter);
                dashboard.progressBar.setVisibility(8);
            } else {
                if (dashboard.isFinishing()) {
                    // Returning here also skips the dialog hide below.
                    return;
                }
                dashboard.progressBar.setVisibility(8);
                Toast.makeText(dashboard,
                        Html.fromHtml("<font color='#e8000d' ><b>" + surveyObj.getString("Message") + "</b></font>"), 1).show();
            }
            dashboard.progressDialog.hide();
        } catch (JSONException e) {
            // A JSONException, including a missing "Message", hides both progress views.
            dashboard.progressBar.setVisibility(8);
            dashboard.progressDialog.hide();
            AppUtils.toastError(e, AppUtils.newBuilder(""), dashboard, 1);
        }
    }

    public MNumberResponseListener(AppSrvrDashboard dashboard) {
        this.dashboard = dashboard;
    }
}

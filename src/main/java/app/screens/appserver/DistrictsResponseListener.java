/*
 * Volley success handler for the districts request. It rebuilds the dashboard's parallel distNames
 * and distCodes lists and fills them from the "Data" array when "Message" is "Ok". It then feeds
 * the names to the district spinner and picker. Any other message is shown as a toast, and a JSON
 * error hides the dialog and reports the exception.
 */
package app.screens.appserver;

import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistrictsResponseListener implements Response.Listener {
    public final AppSrvrDashboard dashboard;

    @Override
    public void onResponse(Object response) {
        JSONObject districtsObj = (JSONObject)response;
        try {
            // The lists are replaced before Message is checked, so a failed reply leaves only the
            // placeholder entry.
            dashboard.distNames = new ArrayList();
            dashboard.distCodes = new ArrayList();
            // Index 0 is always the Telugu prompt with a blank code, so real districts start at
            // index 1.
            dashboard.distNames.add("-- జిల్లా ఎంచుకోండి --");
            dashboard.distCodes.add(" ");
            if (districtsObj.getString("Message").equals("Ok")) {
                JSONArray jsonDistricts = districtsObj.getJSONArray("Data");
                // Each entry adds one name and one code, so both lists keep the same length. For
                // example, two districts give size 3.
                for (int i = 0; i < jsonDistricts.length(); i++) {
                    JSONObject dist = jsonDistricts.getJSONObject(i);
                    dashboard.distNames.add(dist.getString("DistrictName"));
                    dashboard.distCodes.add(dist.getString("DistrictCode"));
                }
                dashboard.progressDialog.hide();
                ArrayAdapter arrayAdapter = new ArrayAdapter(dashboard, 17367048, dashboard.distNames);
                dashboard.distSpinner.setAdapter(arrayAdapter);
                dashboard.distText.setText("-- జిల్లా ఎంచుకోండి --");
                dashboard.showDistrictPicker(dashboard.distNames);
            } else if (!dashboard.isFinishing()) {
                Toast.makeText(dashboard,
                        Html.fromHtml("<font color='#e8000d' ><b>" + districtsObj.getString("Message") + "</b></font>"), 1).show();
                dashboard.progressDialog.hide();
            }
        } catch (JSONException e) {
            dashboard.progressDialog.hide();
            AppUtils.toastError(e, AppUtils.newBuilder(""), dashboard, 1);
        }
    }

    public DistrictsResponseListener(AppSrvrDashboard dashboard) {
        this.dashboard = dashboard;
    }
}

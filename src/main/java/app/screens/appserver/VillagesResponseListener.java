/*
 * Volley success handler for the villages request. It rebuilds the dashboard's parallel villNames
 * and villCodes lists, and fills them from "VillageName" and "VillageCode" in the "Data" array
 * when "Message" is "Ok". It then sets the village spinner's adapter and opens the village picker
 * with the names. Any other message is shown as a toast, and a JSON error hides the dialog and
 * reports the exception.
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

public class VillagesResponseListener implements Response.Listener {
    public final AppSrvrDashboard dashboard;

    @Override
    public void onResponse(Object response) {
        JSONObject villagesObj = (JSONObject) response;
        try {
            // The lists are replaced before Message is checked, so a failed reply leaves only the
            // placeholder entry.
            dashboard.villNames = new ArrayList();
            dashboard.villCodes = new ArrayList();
            // Index 0 is always the Telugu prompt with a blank code, so real villages start at
            // index 1.
            dashboard.villNames.add("--గ్రామము ఎంచుకోండి --");
            dashboard.villCodes.add(" ");
            if (villagesObj.getString("Message").equals("Ok")) {
                JSONArray jsonDistricts = villagesObj.getJSONArray("Data");
                // Each entry adds one name and one code, so both lists stay the same length. For
                // example, two villages give size 3.
                for (int i = 0; i < jsonDistricts.length(); i++) {
                    JSONObject dist = jsonDistricts.getJSONObject(i);
                    dashboard.villNames.add(dist.getString("VillageName"));
                    dashboard.villCodes.add(dist.getString("VillageCode"));
                }
                dashboard.progressDialog.hide();
                ArrayAdapter arrayAdapter = new ArrayAdapter(dashboard, 17367048, dashboard.villNames);
                dashboard.villSpinner.setAdapter(arrayAdapter);
                dashboard.showVillagePicker(dashboard.villNames);
            } else if (!dashboard.isFinishing()) {
                Toast.makeText(dashboard,
                        Html.fromHtml("<font color='#e8000d' ><b>" + villagesObj.getString("Message") + "</b></font>"), 1).show();
                dashboard.progressDialog.hide();
            }
        } catch (JSONException e) {
            dashboard.progressDialog.hide();
            AppUtils.toastError(e, AppUtils.newBuilder(""), dashboard, 1);
        }
    }

    public VillagesResponseListener(AppSrvrDashboard dashboard) {
        this.dashboard = dashboard;
    }
}

/*
 * Volley success handler for the mandals request. It rebuilds the dashboard's parallel tahsilNames
 * and tahsilCodes lists, and fills them from "MandalName" and "MandalCode" in the "Data" array
 * when "Message" is "Ok". It then sets the tahsil spinner's adapter and opens the tahsil picker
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

public class MandalsResponseListener implements Response.Listener {

    public final AppSrvrDashboard dashboard;

    @Override
    public void onResponse(Object response) {
        JSONObject tahsilObj = (JSONObject) response;
        try {
            // Both lists are replaced before Message is checked, so a failed reply leaves only the
            // placeholder entry.
            dashboard.tahsilNames = new ArrayList<String>();
            dashboard.tahsilCodes = new ArrayList<String>();
            // Index 0 is always the Telugu prompt paired with a blank code, so real mandals start
            // at index 1.
            dashboard.tahsilNames.add("--మండలం ఎంచుకోండి --");
            dashboard.tahsilCodes.add(" ");
            if (tahsilObj.getString("Message").equals("Ok")) {
                JSONArray jsonTahsil = tahsilObj.getJSONArray("Data");
                // Each entry adds one name and one code, so the lists keep the same length. For
                // example, three mandals give size 4, and index 2 maps to the second mandal's
                // code.
                for (int i = 0; i < jsonTahsil.length(); i++) {
                    JSONObject dist = jsonTahsil.getJSONObject(i);
                    dashboard.tahsilNames.add(dist.getString("MandalName"));
                    dashboard.tahsilCodes.add(dist.getString("MandalCode"));
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(dashboard,
                        android.R.layout.simple_spinner_item, dashboard.tahsilNames);
                dashboard.tahsilSpinner.setAdapter(arrayAdapter);
                dashboard.progressDialog.hide();
                dashboard.showTahsilPicker(dashboard.tahsilNames);
            } else {
                // While the dashboard is finishing, a non-Ok reply shows nothing and leaves the
                // dialog as it is.
                if (!dashboard.isFinishing()) {
                    Toast.makeText(dashboard, Html.fromHtml("<font color='#e8000d' ><b>" +
                            tahsilObj.getString("Message") + "</b></font>"), Toast.LENGTH_LONG).show();
                    dashboard.progressDialog.hide();
                }
            }
        } catch (JSONException e) {
            dashboard.progressDialog.hide();
            AppUtils.toastError(e, AppUtils.newBuilder(""), dashboard, 1);
        }
    }

    public MandalsResponseListener(AppSrvrDashboard dashboard) {
        this.dashboard = dashboard;
    }
}

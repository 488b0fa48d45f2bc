/*
 * Volley error handler for the districts request. Unless the dashboard is finishing, it shows a
 * red bold toast with a fixed Telugu server-error message and hides the progress dialog.
 */
package app.screens.appserver;

import android.text.Html;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

public class DistrictsErrorListener implements Response.ErrorListener {
    public final AppSrvrDashboard dashboard;

    @Override
    public void onErrorResponse(VolleyError error) {
        // While the activity is finishing, nothing is shown and the dialog is left as it is.
        if (!dashboard.isFinishing()) {
            Toast.makeText(dashboard,
                    Html.fromHtml("<font color='#e8000d' ><b>సర్వర్ సమస్య! దయచేసి తర్వాత ప్రయత్నించండి.</b></font>"),
                    1).show();
            dashboard.progressDialog.hide();
        }
    }

    public DistrictsErrorListener(AppSrvrDashboard dashboard) {
        this.dashboard = dashboard;
    }

}

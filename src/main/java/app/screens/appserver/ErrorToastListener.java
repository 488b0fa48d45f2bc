/*
 * Reports a failed Volley request on the dashboard as a long toast with the error text, and hides
 * its progress dialog.
 */
package app.screens.appserver;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

public class ErrorToastListener implements Response.ErrorListener {
    public final AppSrvrDashboard dashboard;

    public ErrorToastListener(AppSrvrDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(dashboard, AppUtils.newBuilder("Error ").append(volleyError.toString()).toString(), Toast.LENGTH_LONG).show();
        // The dialog is hidden only when it has been created.
        if (dashboard.progressDialog != null) {
            dashboard.progressDialog.hide();
        }
    }
}

package app.screens.appserver;

import android.widget.Toast;

import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

/**
 * Shows "Error " followed by the error's text. Unlike the other listeners, this one checks
 * progressDialog for null.
 */
public class ErrorToastListener implements c.a.b.q.a_2 {
    public final AppSrvrDashboard dashboard;

    public ErrorToastListener(AppSrvrDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void a(c.a.b.u volleyError) {
        Toast.makeText(dashboard, c.a.a.a.a_2.l("Error ").append(volleyError.toString()).toString(), Toast.LENGTH_LONG).show();
        if (dashboard.progressDialog != null) {
            dashboard.progressDialog.hide();
        }
    }
}

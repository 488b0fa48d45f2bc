/*
 * Handles a failed server request by hiding the progress bar and dialog and showing a fixed bold
 * red message as a long toast.
 */
package app.screens.appserver;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

public class ServerErrorListener implements Response.ErrorListener {
    public final AppSrvrDashboard dashboard;

    public ServerErrorListener(AppSrvrDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Once the activity is finishing, nothing is changed, so no toast or view update targets a
        // closing screen.
        if (dashboard.isFinishing()) {
            return;
        }
        dashboard.progressBar.setVisibility(View.GONE);
        Toast.makeText(dashboard,
                Html.fromHtml("<font color='#e8000d' ><b>సర్వర్ సమస్య! దయచేసి తర్వాత ప్రయత్నించండి.</b></font>"),
                Toast.LENGTH_LONG).show();
        dashboard.progressDialog.hide();
    }
}

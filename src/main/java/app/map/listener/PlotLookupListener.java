/*
 * Handles the plot lookup response for Maphomepage. A body containing the text Map Report is
 * parsed as JSON for its gisCode, which is stored on the homepage. Then either the loaded
 * interstitial ad is shown and adShown is set to 1, or, with no ad, openMapView is called with the
 * type string and that gisCode. Any other body brings up a plot-not-found dialog whose OK button
 * hides the progress dialog through DismissDialogListener.
 */
package app.map.listener;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;

import ralbedor.andhrapradesh.landrecord.map.Maphomepage;

import org.json.JSONException;
import org.json.JSONObject;

public class PlotLookupListener implements Response.Listener {

    public final Maphomepage homepage;
    /**
     * Passed as the first argument of openMapView when no ad is loaded.
     */
    public final String type;

    public PlotLookupListener(Maphomepage maphomepage, String string) {
        this.homepage = maphomepage;
        this.type = string;
    }

    @Override
    public void onResponse(Object response) {

        String responseString = (String) response;

        // This is a plain substring test on the raw body, made before any JSON parsing.
        if (responseString.contains("Map Report")) {
            try {


                // With an ad present, the gisCode is kept for a later openMapView
                // call and the map is not opened here.
                if (homepage.interstitialAd!=null) {
                    JSONObject responseObject = new JSONObject(responseString);
                    homepage.gisCode = responseObject.getString("gisCode");
                    homepage.interstitialAd.show(homepage);
                    homepage.adShown = 1;
                }else {
                    JSONObject responseObject = new JSONObject(responseString);
                    homepage.gisCode = responseObject.getString("gisCode");
                    homepage.openMapView(type, homepage.gisCode);
                }
            } catch (JSONException e) {
                // A body that contains the text but is not valid JSON, or has no gisCode, ends
                // here; the progress dialog is hidden and the error is shown in a long toast.
                e.printStackTrace();
                homepage.progressDialog.hide();
                Toast.makeText(homepage, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(homepage);
            builder.setTitle("Plot not Found!");
            builder.setMessage("\u0c08 \u0c17\u0c4d\u0c30\u0c3e\u0c2e\u0c02\u0c32\u0c4b \u0c08 \u0c2a\u0c4d\u0c32\u0c3e\u0c1f\u0c4d \u0c28\u0c46\u0c02 \u0c05\u0c02\u0c26\u0c41\u0c2c\u0c3e\u0c1f\u0c41\u0c32\u0c4b \u0c32\u0c47\u0c26\u0c41");
            DismissDialogListener onClickListener = new DismissDialogListener(this);
            builder.setPositiveButton("OK", onClickListener);
            // While the homepage is finishing, no dialog is shown, so its OK handler never runs
            // and the progress dialog is left as it is.
            if (!homepage.isFinishing()) {
                builder.show();
            }
        }
    }
}

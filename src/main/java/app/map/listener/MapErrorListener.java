/*
 * Shows a failed Volley request's error text as a long toast on the Map_view screen, then hides
 * its progress dialog when one exists.
 */
package app.map.listener;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ralbedor.andhrapradesh.landrecord.map.Map_view;

public class MapErrorListener implements Response.ErrorListener {
    public final Map_view mapView;

    public MapErrorListener(Map_view map_view) {mapView =map_view; }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(mapView,"Error " + error.toString(),Toast.LENGTH_LONG).show();
        // Skipped when the dialog was never created.
        if (mapView.progressDialog!=null) {
            mapView.progressDialog.hide();
        }
    }
}

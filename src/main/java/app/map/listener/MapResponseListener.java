/*
 * Treats a successful response as the PDF content string: it stores it in Map_view.pdfBase64, asks
 * the screen to render it and hides the progress dialog.
 */
package app.map.listener;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import ralbedor.andhrapradesh.landrecord.map.Map_view;

public class MapResponseListener implements Response.Listener {
    public final Map_view mapView;

    public MapResponseListener(Map_view map_view) {mapView =map_view;}

    @Override
    public void onResponse(Object response) {
        mapView.pdfBase64 = (String) response;
        Log.e("mapesponse",mapView.pdfBase64);
        // A render failure becomes a short toast instead of propagating, so the progress dialog
        // below is still hidden.
        try{
            mapView.renderPdfToWebView();
        }catch (Exception ex){
            Toast.makeText(mapView,"" + ex.toString(),Toast.LENGTH_SHORT).show();
        }
        if (mapView.progressDialog!=null) {
            mapView.progressDialog.hide();
        }
    }
}

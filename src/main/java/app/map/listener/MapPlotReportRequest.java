/*
 * A Volley string request for one plot report that sends form fields and reads the gisId and
 * plotNo of the Map_view it holds each time headers or params are built. The response body is
 * decoded with the charset from the response headers and handed to the given listener. Volley uses
 * getParams for the body only when the method is POST or PUT.
 */
package app.map.listener;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import ralbedor.andhrapradesh.landrecord.map.Map_view;

public class MapPlotReportRequest extends StringRequest {
    public final Map_view mapView;

    public MapPlotReportRequest(Map_view map_view, int method, String url, Response.Listener listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // The screen itself is kept rather than copies of its fields, so the values read are the
        // ones current when Volley asks for headers and params.
        this.mapView = map_view;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset still gives a successful response, carrying null.
            parsed = null;
            e.printStackTrace();
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));

    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // The Referer is built by plain string concatenation; for example, a plotNo of 12 appears
        // as plotno=12 in its query.
        headers.put("Referer","http://bhunaksha.bihar.gov.in/bhunaksha/plotReportPDF.jsp?state=10&giscode="+mapView.gisId+"&plotno="+mapView.plotNo+"&sameowner=false&derivedLayers=-1&selectedLayers=-1&scale=0");
        headers.put("Host","bhunaksha.bihar.gov.in");
        return headers;
    }


    @Override
    public Map<String, String>  getParams() {
        Map<String,String> params= new HashMap<>();
        params.put("state","28");
        // gisId and plotNo from the screen go into the body as well as the Referer, so both carry
        // the same plot.
        params.put("giscode", mapView.gisId);
        params.put("plotno", mapView.plotNo);
        params.put("sameownerplotreport", "false");
        params.put("derivedlayerids", "-1");
        params.put("selectedlayerids", "-1");
        // Empty fields are still sent, as keys with empty values.
        params.put("scaletextfield", "");
        params.put("attrs","");
        return params;
    }

}

/*
 * Sends a request with a JSON body through Volley and passes the parsed JSON reply, or the error,
 * to the listeners it is given.
 */
package app.screens.appserver;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

import org.json.JSONObject;

/**
 * JSON request whose content type is declared twice, in getBodyContentType() and as an explicit
 * header in getHeaders().
 */
public class JsonPostRequest extends JsonObjectRequest {
    public JsonPostRequest(
            AppSrvrDashboard dashboard,
            int method,
            String url,
            JSONObject requestBody,
            Response.Listener listener,
            Response.ErrorListener errorListener
    ) {
        // method is a Volley Request.Method constant; the URL, body and both listeners go to
        // JsonObjectRequest unchanged, and a successful reply reaches listener as a JSONObject.
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.singleHeader("Content-Type", "application/json; charset=UTF-8");
    }
}

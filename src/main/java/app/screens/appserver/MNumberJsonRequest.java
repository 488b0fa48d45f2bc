package app.screens.appserver;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

import org.json.JSONObject;

/**
 * Sends a JSON body. getBodyContentType() and getHeaders() both state the same UTF-8 JSON content
 * type and should be changed together.
 */
public class MNumberJsonRequest extends JsonObjectRequest {

    @Override
    public String getBodyContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.singleHeader("Content-Type", "application/json; charset=UTF-8");
    }

    public MNumberJsonRequest(AppSrvrDashboard dashboard, int method, String url, JSONObject obj, Response.Listener listener, Response.ErrorListener errlistener) {
        super(method, url, obj, listener, errlistener);
    }
}

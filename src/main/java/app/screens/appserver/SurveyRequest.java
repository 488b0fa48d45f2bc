/*
 * Posts a JSON search body built from the dashboard's district, mandal, village and survey number,
 * and hands the reply to the listener as plain text. getBody reads those dashboard fields when
 * Volley sends the request, not when it is created. They must therefore be set before the request
 * is queued and left unchanged until it goes out.
 */
package app.screens.appserver;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyRequest extends StringRequest {
    public final AppSrvrDashboard dashboard;

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // parsed stays null if the charset named in the headers is unsupported, and that null is
        // still passed on as a success.
        String parsed = null;
        try {
            // parseCharset takes the charset from the reply's Content-Type and falls back to
            // Volley's default when none is given.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The reply's cache headers decide how long Volley may serve this result from its cache.
        Cache.Entry cache = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, cache);
    }

    public SurveyRequest(
            AppSrvrDashboard dashboard,
            int method,
            String url,
            Response.Listener listener,
            Response.ErrorListener errorListener
    ) {
        super(method, url, listener, errorListener);
        this.dashboard = dashboard;
    }

    @Override
    public byte[] getBody() {
        // Both codes must contain a dot, and only the text before the first dot is sent, so a code
        // of 5012.0 goes out as 5012.
        int villIndex = dashboard.villageCode.indexOf(".");
        int subCodeIndex = dashboard.subCode.indexOf(".");

        JSONObject params = new JSONObject();
        try {
            // districtCode is sent whole, unlike the mandal and village codes.
            params.put("Districtid", dashboard.districtCode);
            params.put("Mandalid", dashboard.subCode.substring(0, subCodeIndex));
            params.put("VillageCode", dashboard.villageCode.substring(0, villIndex));
            params.put("Surveyno", dashboard.surveyNo);

            Log.e("bodyparams", dashboard.surveyNo + "," + dashboard.districtCode + "," + dashboard.villageCode.substring(0, villIndex) + "," + dashboard.subCode + "," + dashboard.searchMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getBytes uses the platform's default charset, not the utf-8 named in the content type.
        return params.toString().getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        return AppUtils.singleHeader("Content-Type", "application/json; charset=utf-8");
    }
}

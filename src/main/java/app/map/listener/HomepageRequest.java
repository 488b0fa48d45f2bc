/*
 * A Volley string request that decodes the response body with the charset named in the response
 * headers and sends a form-urlencoded UTF-8 Content-Type as its only header.
 */
package app.map.listener;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import ralbedor.andhrapradesh.landrecord.map.Maphomepage;

public class HomepageRequest extends StringRequest {

    public HomepageRequest(Maphomepage maphomepage, int method, String url,
                    Response.Listener listener,
                    Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // parseCharset reads the charset from the Content-Type response header and falls back
            // to a default when none is named.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // On an unsupported charset the request still counts as a success and the response
            // listener receives null.
            parsed = null;
            e.printStackTrace();
        }
        // The response's cache headers decide how long Volley may keep this result in its cache.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));

    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");

        // The returned map holds only the Content-Type entry.
        return headers;
    }


}

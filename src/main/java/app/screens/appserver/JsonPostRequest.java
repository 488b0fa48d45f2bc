package app.screens.appserver;

import java.util.Map;

import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

import org.json.JSONObject;

/**
 * JSON request whose content type is declared twice, in h() and as an explicit header in l().
 */
public class JsonPostRequest extends c.a.b.x.g {
    public JsonPostRequest(
            AppSrvrDashboard dashboard,
            int method,
            String url,
            JSONObject requestBody,
            c.a.b.q.b_2 listener,
            c.a.b.q.a_2 errorListener
    ) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    public String h() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public Map<String, String> l() {
        return c.a.a.a.a_2.s("Content-Type", "application/json; charset=UTF-8");
    }
}

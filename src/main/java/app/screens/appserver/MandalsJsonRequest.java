package app.screens.appserver;

import java.util.Map;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

import org.json.JSONObject;

/**
 * Sends a JSON body. h() and l() both state the same UTF-8 JSON content type and should be changed
 * together.
 */
public class MandalsJsonRequest extends c.a.b.x.g {

    @Override
    public String h() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public Map<String, String> l() {
        return AppUtils.singleHeader("Content-Type", "application/json; charset=UTF-8");
    }

    public MandalsJsonRequest(AppSrvrDashboard dashboard, int method, String url, JSONObject obj, c.a.b.q.b_2 listener, c.a.b.q.a_2 errlistener) {
        super(method, url, obj, listener, errlistener);
    }

}

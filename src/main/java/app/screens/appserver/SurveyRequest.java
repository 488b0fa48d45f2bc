package app.screens.appserver;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyRequest extends c.a.b.x.k {
    public final AppSrvrDashboard dashboard;

    @Override
    public c.a.b.q<String> F(c.a.b.l response) {
        String parsed = null;
        try {
            // If the charset is unsupported, parsed stays null and null is the value delivered.
            parsed = new String(response.a, b.i.b.e_2.p0(response.b));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        c.a.b.b_2.a_2 cache = b.i.b.e_2.o0(response);
        return new c.a.b.q<>(parsed, cache);
    }

    public SurveyRequest(
            AppSrvrDashboard dashboard,
            int method,
            String url,
            c.a.b.q.b_2 listener,
            c.a.b.q.a_2 errorListener
    ) {
        super(method, url, listener, errorListener);
        this.dashboard = dashboard;
    }

    @Override
    public byte[] g() {
        // villageCode and subCode must contain "."; otherwise indexOf gives -1 and substring(0,
        // -1) throws.
        int villIndex = dashboard.villageCode.indexOf(".");
        int subCodeIndex = dashboard.subCode.indexOf(".");

        JSONObject params = new JSONObject();
        try {
            params.put("Districtid", dashboard.districtCode);
            // Only the text before the first dot is sent, for example "1234.0" becomes "1234".
            params.put("Mandalid", dashboard.subCode.substring(0, subCodeIndex));
            params.put("VillageCode", dashboard.villageCode.substring(0, villIndex));
            params.put("Surveyno", dashboard.surveyNo);

            Log.e("bodyparams", dashboard.surveyNo + "," + dashboard.districtCode + "," + dashboard.villageCode.substring(0, villIndex) + "," + dashboard.subCode + "," + dashboard.searchMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getBytes() uses the platform default charset, which is UTF-8 on Android, matching the
        // declared content type.
        return params.toString().getBytes();
    }

    @Override
    public String h() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> l() {
        return c.a.a.a.a_2.s("Content-Type", "application/json; charset=utf-8");
    }
}

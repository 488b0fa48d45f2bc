// Stand-in for the plot map server (bhunaksha.ap.gov.in, not reachable here): the options of each
// village level, plot look-up and plot reports, from maps.json. Levels nest as
// {"value", "text", "options": [...]}; a village has its "gisCode", and "plots" holds, for each gis
// code, the outline of each of its plots. A report is a one-page PDF of that outline, in base64.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class MapServer implements HttpHandler {
    public static final String HOST = "bhunaksha.ap.gov.in";
    public final JSONObject data;

    public MapServer(File file) throws IOException {
        data = StubServer.readJson(file);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Parameters come in the query (plot look-up) or as a form body (the others)
        Map<String, String> params = new HashMap<>();
        read(exchange.getRequestURI().getRawQuery(), params);
        read(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        String op = params.get("OP");
        try {
            if (path.equals("/bhunakshalpm/plotReportPDF")) {
                JSONArray outline = outline(params.get("giscode"), params.get("plotno"));
                if (outline != null) {
                    String text = "GIS code " + params.get("giscode") + " Plot No. " + params.get("plotno");
                    StubServer.send(exchange, 200, "text/plain", Base64.getEncoder().encodeToString(RecordServer.fmbPdf(outline, text)));
                } else {
                    StubServer.send(exchange, 404, "text/plain", "No report for this plot");
                }
            } else if ("2".equals(op)) {
                // The options of the level after the selected ones
                JSONObject level = level(params.get("selections"));
                JSONArray options = level == null ? null : level.optJSONArray("options");
                String id = "level_" + params.get("level");
                StringBuilder html = new StringBuilder("<div id=\"div_" + id + "\"><select id=\"" + id + "\">");
                for (int i = 0; options != null && i < options.length(); i++) {
                    JSONObject option = options.getJSONObject(i);
                    html.append("<option value=\"").append(option.getString("value")).append("\">")
                            .append(option.getString("text")).append("</option>");
                }
                StubServer.send(exchange, 200, "text/html", html.append("</select></div>").toString());
            } else if ("5".equals(op)) {
                // levels is "district,sub-division,circle,village,_"
                JSONObject village = level(params.get("levels").replaceFirst(",_$", ""));
                String gisCode = village == null ? "" : village.optString("gisCode");
                if (outline(gisCode, params.get("plotno")) != null) {
                    StubServer.send(exchange, 200, "application/json", new JSONObject().put("gisCode", gisCode)
                            .put("plotNo", params.get("plotno")).put("links", "Map Report").toString());
                } else {
                    StubServer.send(exchange, 200, "text/plain", "Plot not found");
                }
            } else {
                StubServer.send(exchange, 404, "text/plain", "No service at " + path);
            }
        } catch (JSONException e) {
            StubServer.send(exchange, 400, "text/plain", "Bad request: " + e.getMessage());
        }
    }

    // The plot's outline, or null when the gis code does not hold the plot
    public JSONArray outline(String gisCode, String plotNo) throws JSONException {
        JSONObject plots = data.getJSONObject("plots").optJSONObject(String.valueOf(gisCode));
        return plots == null ? null : plots.optJSONArray(String.valueOf(plotNo));
    }

    // The level reached by following the comma-separated option values; null when one is not held
    public JSONObject level(String selections) throws JSONException {
        JSONObject level = data;
        for (String value : selections.split(",")) {
            JSONArray options = level.optJSONArray("options");
            level = options == null ? null : RecordServer.find(options, "value", value);
            if (level == null) {
                return null;
            }
        }
        return level;
    }

    public static void read(String form, Map<String, String> params) {
        for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }
}

// Stand-in for the land-record server that AppSrvrDashboard asks (host records.ap.example, not
// reachable here): districts, mandals, villages, the survey or LP numbers of a village, the ROR-1B
// and Adangal records of a number or a whole village, and FMB maps. It answers from records.json,
// where each FMB is its plot's outline; the FMB sent is a one-page PDF of that outline drawn here,
// named by village code and number. Every request is a JSON POST.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

public class RecordServer implements HttpHandler {
    public static final String HOST = "records.ap.example";
    public final JSONObject data;

    public RecordServer(File file) throws IOException {
        data = StubServer.readJson(file);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            if (path.equals("/api/fmb")) {
                // The reply is the PDF in base64, or a short text when there is none
                JSONObject village = village(request);
                String surveyNo = request.optString("Surveyno");
                JSONObject fmb = village == null ? null : village.optJSONObject("fmb");
                JSONArray outline = fmb == null ? null : fmb.optJSONArray(surveyNo);
                if (outline != null) {
                    String text = "Village " + request.optString("VillageCode")
                            + (village.optBoolean("Resurveyed") ? " LP No. " : " Survey No. ") + surveyNo;
                    StubServer.send(exchange, 200, "text/plain", Base64.getEncoder().encodeToString(fmbPdf(outline, text)));
                } else {
                    StubServer.send(exchange, 200, "text/plain", "Record Not Found");
                }
                return;
            }
            JSONObject reply = reply(path, request);
            if (reply == null) {
                StubServer.send(exchange, 404, "application/json", message("No service at " + path).toString());
            } else {
                StubServer.send(exchange, 200, "application/json", reply.toString());
            }
        } catch (JSONException e) {
            StubServer.send(exchange, 400, "application/json", message("Bad request: " + e.getMessage()).toString());
        }
    }

    // {"Message":"Ok","Data":[...]} or {"Message":"<reason>"}; null for an unknown path
    public JSONObject reply(String path, JSONObject request) throws JSONException {
        switch (path) {
            case "/api/districts":
                return ok(pick(data.getJSONArray("districts"), "DistrictName", "DistrictCode"));
            case "/api/mandals": {
                JSONObject district = find(data.getJSONArray("districts"), "DistrictCode", request.optString("Districtid"));
                return district == null ? message("District not found")
                        : ok(pick(district.getJSONArray("mandals"), "MandalName", "MandalCode"));
            }
            case "/api/villages": {
                JSONObject mandal = mandal(request);
                return mandal == null ? message("Mandal not found")
                        : ok(pick(mandal.getJSONArray("villages"), "VillageName", "VillageCode"));
            }
            case "/api/surveynumbers":
                return numbers(request, false, "survey_no");
            case "/api/lpnumbers":
                return numbers(request, true, "mNumber");
            case "/api/record":
                return record(request);
            default:
                return null;
        }
    }

    // The numbers a record of RecordType can be asked for, each as {key: number}
    public JSONObject numbers(JSONObject request, boolean lpNumbers, String key) throws JSONException {
        JSONObject village = village(request);
        if (village == null) {
            return message("Village not found");
        }
        if (village.optBoolean("Resurveyed") != lpNumbers) {
            return message(lpNumbers ? "Village is not resurveyed: choose survey numbers"
                    : "Village is resurveyed: choose LP numbers");
        }
        String type = request.optString("RecordType");
        JSONArray found = new JSONArray();
        if (type.equals("fmb")) {
            JSONObject fmb = village.optJSONObject("fmb");
            for (Iterator<String> numbers = fmb == null ? null : fmb.keys(); numbers != null && numbers.hasNext(); ) {
                found.put(new JSONObject().put(key, numbers.next()));
            }
        } else {
            JSONArray rows = rows(village, type);
            String numberKey = numberKey(type, lpNumbers);
            JSONArray seen = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                String number = rows.getJSONObject(i).getString(numberKey);
                if (!contains(seen, number)) {
                    seen.put(number);
                    found.put(new JSONObject().put(key, number));
                }
            }
        }
        return found.length() == 0 ? message("No numbers for this village") : ok(found);
    }

    // The rows of RecordType for Surveyno, or all of them when Surveyno is absent
    public JSONObject record(JSONObject request) throws JSONException {
        JSONObject village = village(request);
        boolean lpNumbers = request.optBoolean("LpNumbers");
        if (village == null || village.optBoolean("Resurveyed") != lpNumbers) {
            return message("Record Not Found");
        }
        String type = request.optString("RecordType");
        JSONArray rows = rows(village, type);
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (!request.has("Surveyno") || row.getString(numberKey(type, lpNumbers)).equals(request.getString("Surveyno"))) {
                found.put(row);
            }
        }
        return found.length() == 0 ? message("Record Not Found") : ok(found);
    }

    // ROR-1B is asked for by khata number, Adangal by survey number, both by LP number once resurveyed
    public static String numberKey(String type, boolean lpNumbers) {
        return lpNumbers ? "LpNo" : type.equals("ror1b") ? "KhataNo" : "SurveyNo";
    }

    public static JSONArray rows(JSONObject village, String type) throws JSONException {
        return village.has(type) ? village.getJSONArray(type) : new JSONArray();
    }

    public JSONObject mandal(JSONObject request) throws JSONException {
        JSONObject district = find(data.getJSONArray("districts"), "DistrictCode", request.optString("Districtid"));
        return district == null ? null : find(district.getJSONArray("mandals"), "MandalCode", request.optString("Mandalid"));
    }

    public JSONObject village(JSONObject request) throws JSONException {
        JSONObject mandal = mandal(request);
        return mandal == null ? null : find(mandal.getJSONArray("villages"), "VillageCode", request.optString("VillageCode"));
    }

    // The item whose code matches; codes such as "1234.0" are sent up to their dot ("1234")
    public static JSONObject find(JSONArray items, String codeKey, String code) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getString(codeKey).split("\\.")[0].equals(code.split("\\.")[0])) {
                return item;
            }
        }
        return null;
    }

    // Each item with only its name and code
    public static JSONArray pick(JSONArray items, String nameKey, String codeKey) throws JSONException {
        JSONArray picked = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            picked.put(new JSONObject().put(nameKey, item.getString(nameKey)).put(codeKey, item.getString(codeKey)));
        }
        return picked;
    }

    public static boolean contains(JSONArray values, String value) throws JSONException {
        for (int i = 0; values != null && i < values.length(); i++) {
            if (values.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static JSONObject ok(JSONArray data) throws JSONException {
        return new JSONObject().put("Message", "Ok").put("Data", data);
    }

    public static JSONObject message(String text) {
        try {
            return new JSONObject().put("Message", text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // A one-page PDF with a border, one line of text in Helvetica and the outline through the
    // corner points ([x, y] in PDF units of a 400 x 300 page). All ASCII, so character offsets
    // are the byte offsets the cross-reference table lists.
    public static byte[] fmbPdf(JSONArray outline, String text) throws JSONException {
        StringBuilder drawing = new StringBuilder("2 w 20 20 360 260 re S BT /F1 12 Tf 30 262 Td (")
                .append(text.replaceAll("[()\\\\]", "\\\\$0")).append(") Tj ET 1 w");
        for (int i = 0; i < outline.length(); i++) {
            JSONArray point = outline.getJSONArray(i);
            drawing.append(' ').append(point.get(0)).append(' ').append(point.get(1)).append(i == 0 ? " m" : " l");
        }
        drawing.append(" h S");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 300] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> >>",
                "<< /Length " + drawing.length() + " >>\nstream\n" + drawing + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}

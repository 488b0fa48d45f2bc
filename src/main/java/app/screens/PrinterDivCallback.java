/*
 * Builds a printable page from two HTML fragments returned by WebView scripts and loads it into
 * the activity's WebView. Both fragments go through the same cleanup. Table borders and a larger
 * font are then applied to the whole page before it is loaded.
 */
package app.screens;

import android.webkit.ValueCallback;

import ralbedor.andhrapradesh.landrecord.Record_activity;

/**
 * Receives the PrinterDiv HTML of a village report (stype 7 and 4) and loads the header image, the
 * heading HTML and that HTML as one page, cleaned up as the stype 1/2 save does. dn = 1 makes the
 * activity save the page once it has loaded.
 */
public class PrinterDivCallback implements ValueCallback<String> {
    public final Record_activity activity;
    public final String heading;

    public PrinterDivCallback(Record_activity activity, String heading) {
        this.activity = activity;
        this.heading = heading;
    }

    @Override
    public void onReceiveValue(String s) {
        String htmlData = "" +
                "<img " +
                "src='file:///android_res/drawable/header.jpg' " +
                "width='100%' height='130'>" +
                "<br>";
        htmlData += clean(heading) + clean(s);
        htmlData = htmlData.replaceAll(">t<", "><");
        // The header image uses an absolute android_res URL, so it loads even though the base URL
        // is null.
        activity.wb.loadDataWithBaseURL(null, htmlData.replaceAll("font-size:12px", "font-size:18px").replaceAll("<table", "<table border='2px'"), "text/html", "UTF-8", null);
        // dn is set as soon as loading is requested; the load itself finishes later.
        activity.dn = 1;
    }

    // Turns the JSON string that evaluateJavascript returns back into HTML.
    private static String clean(String s) {
        return s.replaceAll("\\\\n", "").replaceAll("u003C", "<").replaceAll("\"", "'")
                .replaceFirst("'", "").replaceAll("\\\\", "").replaceAll("tt", "").replaceAll("ttttt", "");
    }
}

/*
 * Reads the gis code, plot number and village from the intent, titles the screen with the village
 * and plot, and posts a plot report request whose listeners receive this screen.
 * renderPdfToWebView writes pdfBase64 out as a file and shows it in the web view, so pdfBase64
 * must be set before that call.
 */
package ralbedor.andhrapradesh.landrecord.map;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import app.map.listener.MapErrorListener;
import app.map.listener.MapPlotReportRequest;
import app.map.listener.MapResponseListener;

import java.io.File;
import java.io.IOException;

import ralbedor.andhrapradesh.landrecord.R;
import ralbedor.andhrapradesh.landrecord.ShowResultinList;

/**
 * Plot map report of one plot: posts the gis code and plot number to the report address and shows
 * the PDF that comes back as an image.
 */
public class Map_view extends AppCompatActivity {
    public static final String PLOT_REPORT_URL = "http://bhunaksha.ap.gov.in/bhunakshalpm/plotReportPDF";
    public String gisId;
    public String plotNo;
    public String village;
    public String pdfBase64;
    public WebView webView;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);
        webView = (WebView) findViewById(R.id.wbv);
        gisId = getIntent().getStringExtra("gis");
        plotNo = getIntent().getStringExtra("plot");
        village = getIntent().getStringExtra("vill");
        getSupportActionBar().setTitle(village + " - " + plotNo);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Volley.newRequestQueue(this).add(new MapPlotReportRequest(this, Request.Method.POST, PLOT_REPORT_URL,
                new MapResponseListener(this), new MapErrorListener(this)));
    }

    public void renderPdfToWebView() throws IOException {
        // Every report goes to one fixed file in a map subfolder of the files folder and
        // overwrites the last one; mkdirs returns false and changes nothing when the folder
        // already exists. The saved-files list does not look inside this subfolder.
        File map = new File(getFilesDir(), "map");
        map.mkdirs();
        ShowResultinList.renderPdfToWebView(this, pdfBase64, new File(map, "demomap.pdf"), webView);
    }
}

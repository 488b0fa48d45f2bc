/*
 * Shows a land-record result (ROR-1B or Adangal tables, or an FMB map) in one activity and saves
 * it as a file. For the tables, onCreate fills a RecyclerView from the static lists in
 * SurveyRecordLists, AppConfig or AdangalRecordLists, and the preview button swaps to an HTML
 * table built from the same lists. The save button builds that HTML too; the WebViewClient's
 * onPageFinished then calls printToPdf, which writes the page through PdfPrinter. For maps,
 * renderPdfToWebView decodes a base64 PDF into pdfFile and shows it as one stacked image, and
 * moveAndOpenPdf later moves that file into the output folder.
 */
package ralbedor.andhrapradesh.landrecord;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import printing.pdf.PdfPrinter;
import app.helpers.AppUtils;
import app.screens.SurveyRecordLists;
import app.screens.appserver.AdangalRecordLists;
import app.screens.appserver.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Four state fields steer the flow: callFrom picks the record kind, checkSurveyAvail picks the
 * variant within it, previewMode decides whether a finished page load prints, and webViewShown
 * tracks which view the preview button shows now.
 */
public class ShowResultinList extends AppCompatActivity {
    public RecyclerView recyclerView;
    public WebView webView;
    /**
     * Filled from the "survey_no" extra. Its label changes with the mode: khata number, ROR-1b,
     * Adangal or LP number in the table headers, and the trailing part of fileName.
     */
    public String surveyNo = "";
    public String district;
    public String mandal;
    public String village;
    public String fileName;
    /**
     * Every build*Report method appends a whole HTML document here, so each button handler assigns
     * a fresh builder first; otherwise a second tap would append a second document after the
     * first.
     */
    public StringBuilder htmlBuilder = new StringBuilder();
    /**
     * 1 while the preview HTML table is on screen and 0 while the RecyclerView list is; the
     * preview button reads it to decide which way to switch.
     */
    public int webViewShown = 0;
    /**
     * 1 for preview and 0 for save. onPageFinished prints only when this is 0, so loading the
     * preview table never writes a file.
     */
    public int previewMode = 0;
    public ProgressDialog progressDialog;
    public FloatingActionButton fab;
    public Boolean checkSurveyAvail;
    /**
     * From the "call_from" extra: 0 selects ROR-1B, 1 selects Adangal and 2 selects the FMB map;
     * other values set no title, no adapter and no fileName.
     */
    public int callFrom = 0;
    public FloatingActionButton previewFab;
    public AdView adView;
    public FrameLayout adContainer;
    public static final int FIRST_INDEX = 0;
    /**
     * Appended after the closing table tag by every report builder, so it appears under the table
     * in both the preview and the saved PDF.
     */
    public String disclaimer="<p style='width: 100%;text-align: center;padding: 10px;'>" +
                "The information contained made available through 'http://ralbedor.ap.gov.in/' web site is for information only and cannot be utilised as certified / authenticated copy for producing in any court or for enforcing any legal claims etc.under the existing relevant Acts / Rules framed by the Government of Andhra Pradesh in this context. This is not an Official App of AP Govt.";
   /**
    * Base64 text of the map PDF, from the "fmbscript" extra; only renderPdfToWebView reads it.
    */
   public String pdfBase64;

    /**
     * Moves the map PDF that renderPdfToWebView wrote into the output folder under fileName, then
     * opens the file list. It reads pdfFile, which only renderPdfToWebView assigns, so that method
     * must have run before this one.
     */
    public static void moveAndOpenPdf(ShowResultinList mainActivtyy) {
        mainActivtyy.getString(R.string.app_name);
        new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf","pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        File getDestinationFiles=null;
        // When the SDK flag is 1 the file goes to app-private storage, which needs no runtime
        // permission. Otherwise it goes to a public DCIM/APLand folder, and only after
        // checkStoragePermission returns true.
        if(AppConfig.getSdkFlag()==1){
            getDestinationFiles = mainActivtyy.getFilesDir();
        }
        else {
            // If permission is not yet granted, checkStoragePermission asks for it and returns
            // false, and getDestinationFiles stays null for the path built below.
            if (mainActivtyy.checkStoragePermission()) {
                getDestinationFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/" + "APLand/");
                if (!(getDestinationFiles.exists())) {
                    getDestinationFiles.mkdir();
                }
            }
        }
        // The target path is built by AppUtils.buildPath from the chosen directory, a slash,
        // fileName and ".pdf", so a map saved for one survey number always lands under the same
        // name.
        String deletElement = AppUtils.buildPath(new StringBuilder().append(getDestinationFiles).append("/"), mainActivtyy.fileName, ".pdf");
        try {
            // The move happens only if the rendered file is still there; a second save after a
            // successful move finds nothing and does nothing.
            if(mainActivtyy.pdfFile.exists()) {
                // The file is moved by rename rather than copied, so it is no longer at the map
                // path afterwards.
                mainActivtyy.pdfFile.renameTo(new File(deletElement));
                // The "ad_sig" extra of 1 is passed to the file list here and also after every
                // successful table print.
                Intent intent = new Intent(mainActivtyy.getApplicationContext(), filelist.class);
                intent.putExtra("ad_sig", 1);
                mainActivtyy.startActivity(intent);

                mainActivtyy.progressDialog.hide();
            }
        } catch (Exception ex) {
            // Any failure during the move, including pdfFile being unset, ends here and is shown
            // to the user as the exception text.
            Toast.makeText(mainActivtyy, AppUtils.newBuilder("").append(ex.toString()).toString(), Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    /**
     * Set by the instance renderPdfToWebView and read by moveAndOpenPdf; it stays null until a map
     * has been rendered.
     */
    public File pdfFile;

    /**
     * Instance entry point for the map. It makes sure the private "map" folder exists, then fixes
     * the PDF target as demomap.pdf inside it, so every render overwrites the same file.
     */
    public void renderPdfToWebView() throws IOException {
        File map = new File(getApplicationContext().getFilesDir().getPath() + "/map"); //it will create folder with the name map
        if (!map.exists()) {
            map.mkdirs();
        }
        pdfFile = new File(map + "/demomap.pdf");
        // IOException from the static overload, including a PDF that cannot be opened, propagates
        // to onCreate, which shows it in a toast.
        renderPdfToWebView(this, pdfBase64, pdfFile, webView);
    }

    /** Writes the base64 PDF to pdfFile and shows its pages, stacked, as one image in webView. */
    public static void renderPdfToWebView(Context context, String pdfBase64, File pdfFile, WebView webView) throws IOException {
        // The data-URI prefix added here is removed again by replaceFirst below, so the bytes
        // decoded are exactly those of pdfBase64.
        String byteData = AppUtils.newBuilder("data:application/pdf;base64,").append(pdfBase64).toString();
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        Date date = new Date();
        dateFormat.format(date);
        // Flag 0 is Base64.DEFAULT, which accepts standard base64 with line breaks.
        byte[] pdfAsBytes = Base64.decode(byteData.replaceFirst("^data:application/pdf;base64,", ""), 0);
        FileOutputStream os;
        // append is false, so each call replaces whatever an earlier render left in pdfFile.
        os = new FileOutputStream(pdfFile, false);
        os.write(pdfAsBytes);
        os.flush();
        os.close();
        // Rendering happens in two passes: each page becomes its own bitmap, then all bitmaps are
        // drawn one under another onto a single tall bitmap.
        if (pdfFile.exists()) {
            int pageCount;
            File file = pdfFile;
            ParcelFileDescriptor fileDescriptor = null;
            try {
                // A failure to open is only logged; fileDescriptor then stays null and the
                // PdfRenderer constructor below raises the error instead.
                fileDescriptor = ParcelFileDescriptor.open(new File(String.valueOf(file)), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            PdfRenderer mPdfRenderer = null;
            try {
                mPdfRenderer = new PdfRenderer(fileDescriptor);
            } catch (IOException e) {
                e.printStackTrace();
                // Data that is empty or not a PDF goes to the caller, which reports it
                throw e;
            }
            List<Bitmap> bitmaps = new ArrayList<Bitmap>();
            // Pages are opened one at a time and closed before the next, since PdfRenderer allows
            // only one open page at a time.
            for (pageCount = 0; pageCount < mPdfRenderer.getPageCount(); pageCount++) {
                PdfRenderer.Page pder = mPdfRenderer.openPage(pageCount);
                // Integer division gives a whole-number scale from the screen density. For
                // example, 480 dpi gives 480 / 130 = 3, so an A4 page of 595 x 842 points becomes
                // a 1785 x 2526 bitmap; 320 dpi gives a scale of 2.
                int densityScale = (int) ((context.getResources().getDisplayMetrics().densityDpi / 130));
                int lbitmapWidth = pder.getWidth() * densityScale;
                int lbitmapHeight = pder.getHeight() * densityScale;
                Bitmap mutablebmp = null;
                mutablebmp = Bitmap.createBitmap(lbitmapWidth, lbitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mutablebmp);
                // The page is filled with white first because PdfRenderer draws only the page
                // content and leaves the rest transparent.
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(mutablebmp, 0f, 0f, null);
                pder.render(mutablebmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                pder.close();
                // Each bitmap is added at its page index, so the list order matches the page order
                // used in the stacking loop.
                bitmaps.add(pageCount, mutablebmp);
            }
            // Also closes fileDescriptor
            mPdfRenderer.close();
            int totalBitmapHeight = 0, yOffset = 0;
            int resultWidth = 0;
            // the pages are stacked vertically; the last page's width is used for the combined image
            for (int p = 0; p < bitmaps.size(); p++) {
                bitmaps.size();
                // Each pass overwrites resultWidth, so the width of the last page sets the width
                // of the combined image, while the heights add up. Two pages of 2526 rows each
                // give a total height of 5052.
                resultWidth = bitmaps.get(p).getWidth();
                totalBitmapHeight = totalBitmapHeight + bitmaps.get(p).getHeight();
            }
            Bitmap bitmap = null;
            // The combined bitmap is sized to the width and summed height found above.
            bitmap = Bitmap.createBitmap(resultWidth, totalBitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(bitmap);
            yOffset = 0;
            for (int recombineOffset = 0; recombineOffset < bitmaps.size(); recombineOffset++) {
                Log.d("HTML", "Combine: " + (recombineOffset) + "/" + (bitmaps.size()) + 1);
                // yOffset grows by the height of the page before. With two 2526-row pages, page 0
                // is drawn at y = 0 and page 1 at y = 2526.
                if (recombineOffset == 0) {
                    yOffset = 0;
                } else {
                    yOffset = yOffset + bitmaps.get(recombineOffset - 1).getHeight();
                }
                mCanvas.drawBitmap(bitmaps.get(recombineOffset), 0f, yOffset, null);
            }
            // Scans the combined image column by column and stops at the first pixel that is not
            // pure white. The flag ends true only if every pixel checked was white, which means
            // the PDF drew nothing visible.
            boolean isAllWhitePixels = false;
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        if (bitmap.getPixel(x, y) == Color.WHITE) {
                            isAllWhitePixels = true;
                        } else {
                            isAllWhitePixels = false;
                            break;
                        }
                    }

                    if (!isAllWhitePixels) {
                        break;
                    }
                }
            }
            // A blank render is skipped entirely: nothing is saved and the WebView keeps whatever
            // it showed before.
            if(!isAllWhitePixels){
                String stroragePaths = context.getFilesDir().toString() + "/mapimage";
                File directories = new File(AppUtils.joinPath(stroragePaths, "map.png"));
                directories.getParentFile().mkdirs();
                // Any older map.png is deleted first, so the file always holds the latest render.
                if (directories.exists()) {
                    directories.delete();
                }
                try {
                    // The PNG is written at quality 100; PNG is lossless and ignores that value.
                    FileOutputStream out = new FileOutputStream(directories);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    // The bitmap is compressed a second time into memory so it can go straight
                    // into the page as a data URI, without the WebView having to read the saved
                    // file.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    String placeholder = "{IMAGE_PLACEHOLDER}";
                    // The placeholder is swapped for a data URI, so the img tag carries the whole
                    // image inline.
                    String imgTag = "data:image/png;base64," + base64;
                    String html = "<html><body><img src='{IMAGE_PLACEHOLDER}' /></body></html>";
                    html = html.replace(placeholder, imgTag);
                    // A null base URL is enough here, since the page loads nothing besides the
                    // inline image.
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Prints the current WebView page to titleName.pdf through PdfPrinter. onPageFinished calls it
     * once a report has been loaded for saving, and the callbacks hide the progress dialog and
     * report the outcome.
     */
    public void printToPdf(String titleName) {
        int API = Build.VERSION.SDK_INT;
        // These attributes, A3 landscape at 1500 dpi with no margins, give a wide page for reports
        // that have up to 16 columns.
        PrintAttributes attributes = new PrintAttributes.Builder()
                   .setMediaSize(PrintAttributes.MediaSize.ISO_A3.asLandscape())
               .setResolution(new PrintAttributes.Resolution("pdf","pdf", 1500, 1500))
             .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

        String fileean = null;
        // "jks_f" in the "v_choice" preferences counts successful saves. It is read once here and
        // written back, one higher, only when printing succeeds.
        final SharedPreferences sharedPreferences = getSharedPreferences("v_choice", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int j_free = sharedPreferences.getInt("jks_f", 0);
        fileean=String.valueOf(j_free);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");


        String currentDate = sdf.format(new Date());
        File future=null;
        // The same choice of directory as in moveAndOpenPdf, but without asking for permission;
        // the save button has already checked it before this point.
        if(AppConfig.getSdkFlag()==1){
            future = getFilesDir();
        }
        else {
            future = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/" + "APLand/");
            if (!(future.exists())) {
                future.mkdir();
            }
        }

        try {
            final PdfPrinter printer = new PdfPrinter(attributes);
            // Below API 21 the method returns here and writes nothing.
            if (API < 21)
                return;

            // The callbacks capture j_free as it was read above. If it read 4, a successful print
            // writes 5, even if another save finished in the meantime.
            final PdfPrinter.PdfPrintCallback pp = new PdfPrinter.PdfPrintCallback() {
                @Override
                public void onPrintFinished(String path) {
                    progressDialog.hide();
                    editor.putInt("jks_f", j_free + 1);
                    editor.apply();
                    // After a successful save the user is taken to the file list, with "ad_sig"
                    // set to 1.
                    Intent intent = new Intent(ShowResultinList.this,filelist.class);
                    intent.putExtra("ad_sig", 1);
                    startActivity(intent);
                    Toast.makeText(ShowResultinList.this,"File Saved.", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPrintFailed() {
                    progressDialog.hide();
                    Toast.makeText(ShowResultinList.this, "Failed to Save File", Toast.LENGTH_LONG).show();
                }
            };

            // The adapter prints whatever the WebView has loaded, which is why this runs only
            // after onPageFinished.
            PrintDocumentAdapter printerAdapter = webView.createPrintDocumentAdapter("APLand Document");

            String pdfFileName = titleName + ".pdf";
            // PdfPrinter writes pdfFileName into the chosen directory and reports through pp.
            printer.print(printerAdapter, future, pdfFileName, pp);

        } catch (Exception ex) {
            // Errors raised while setting up the print end here, with the same message the failure
            // callback gives.
            progressDialog.hide();
            Toast.makeText(this, "Failed to Save File ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Wires the whole screen. It reads the extras, sets up the WebView and the banner ad, installs
     * the preview and save button handlers and the page-finished hook, derives fileName, and
     * finally puts the first list adapter on the RecyclerView.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_resultin_list);
        recyclerView = findViewById(R.id.recyclerview);
        webView = findViewById(R.id.wbv);
        fab = findViewById(R.id.fab);
        previewFab = findViewById(R.id.preview);
        // Zoom and wide-viewport settings let the wide report tables and the tall map image be
        // panned and pinched inside the WebView.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Every extra is read before any handler runs, because all handlers read these fields.
        callFrom = getIntent().getIntExtra("call_from", 0);
        district = getIntent().getStringExtra("dist");
        village = getIntent().getStringExtra("vill");
        mandal = getIntent().getStringExtra("mandol");
        surveyNo = getIntent().getStringExtra("survey_no");
        pdfBase64 = getIntent().getStringExtra("fmbscript");
        // Defaults to true when the extra is absent, which selects the survey variant for ROR-1B
        // and the khata variant for Adangal.
        checkSurveyAvail = getIntent().getBooleanExtra("checkSurveyAvail", true);
        getIntent().getStringExtra("giscode");
        // The dialog stays up until a builder or a print callback hides it. Touches outside do not
        // dismiss it.
        progressDialog = new ProgressDialog(ShowResultinList.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCanceledOnTouchOutside(false);
        // Create and load ad view
         MobileAds.initialize(ShowResultinList.this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // The banner is built only once the ads SDK reports that it is ready. Any
                        // view already in the container is removed first, so a repeated
                        // initialisation does not stack banners.
                        initializationStatus.getAdapterStatusMap();
                    adView = new AdView(ShowResultinList.this);
        adView.setAdUnitId(getResources().getString(R.string.banner));
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        final Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = AppUtils.getDisplayMetrics(display);
        final float widthPixels = outMetrics.widthPixels;
        final float density = outMetrics.density;
        // The adaptive banner takes its width in dp, found as pixels divided by density. For
        // example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ShowResultinList.this, adWidth);
        AdRequest.Builder adRequestBuilder;
        adRequestBuilder = AppUtils.bannerRequestBuilder(adView, adSize);
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);

}
                });

        // The preview button toggles between the two views. When the HTML preview is showing, it
        // rebuilds the list adapter and shows the list again; otherwise it builds the HTML table
        // with argument 0 so that the builder swaps the views.
        previewFab.setOnClickListener(v -> {
            previewMode = 1;
            // The adapter is recreated from the current list contents instead of the old one being
            // reused.
            if (webViewShown == 1) {
                recyclerView = findViewById(R.id.recyclerview);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                // The same mapping as at the end of onCreate. For ROR-1B, checkSurveyAvail chooses
                // the survey adapter, which reads AppConfig; for Adangal it chooses the khata
                // adapter, which reads AdangalRecordLists. Both branches use SurveyRecordLists
                // otherwise.
                if (callFrom == 0) {
                    RecyclerView.Adapter ror1bkhataAdapter;
                    if (checkSurveyAvail) {
                        ror1bkhataAdapter = new Ror1bSurveyAdapter(ShowResultinList.this);
                    } else {
                        ror1bkhataAdapter = new Ror1bKhataAdapter(SurveyRecordLists.ror1bNames,
                                SurveyRecordLists.ror1bFatherNames,
                                SurveyRecordLists.ror1bKhataNos,
                                SurveyRecordLists.ror1bSurveyNos,
                                SurveyRecordLists.ror1bExtents,
                                SurveyRecordLists.ror1bLandClasses,
                                SurveyRecordLists.ror1bLandEnjoyments,
                                SurveyRecordLists.ror1bDates);
                    }
                    recyclerView.setAdapter(ror1bkhataAdapter);
                } else if (callFrom == 1) {
                    RecyclerView.Adapter adangalAdapter;
                    if (checkSurveyAvail) {
                        adangalAdapter = new AdangalKhataAdapter(ShowResultinList.this);
                    } else {
                        adangalAdapter = new AdangalSurveyAdapter(SurveyRecordLists.occupantNames,
                                SurveyRecordLists.pattadarNames,
                                SurveyRecordLists.khataNos,
                                SurveyRecordLists.surveyNos,
                                SurveyRecordLists.fullExtents,
                                SurveyRecordLists.landClassifications,
                                SurveyRecordLists.enjoymentNatures,
                                SurveyRecordLists.cultivatableLands,
                                SurveyRecordLists.uncultivatedLands,
                                SurveyRecordLists.landNatures,
                                SurveyRecordLists.taxes,
                                SurveyRecordLists.remarks,
                                SurveyRecordLists.waterSources,
                                SurveyRecordLists.ayakatExtents,
                                SurveyRecordLists.occupantExtents,
                                ShowResultinList.this);
                    }
                    recyclerView.setAdapter(adangalAdapter);
                }
                recyclerView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
                webViewShown = 0;
            } else {
                // previewMode was set to 1 above, so when this page finishes loading it is only
                // shown and never printed.
                htmlBuilder = new StringBuilder();
                // Empties the current document before the report HTML is loaded.
                webView.loadUrl("javascript:document.open();document.close();");
                progressDialog.show();
                // Argument 0 tells the builder to hide the list, show the WebView and close the
                // progress dialog itself.
                if (callFrom == 0) {
                    if (checkSurveyAvail) {
                        buildRor1bSurveyReport(0);
                    } else {
                        buildRor1bKhataReport(0);
                    }
                } else if (callFrom == 1) {
                    if (checkSurveyAvail) {
                        buildAdangalKhataReport(0);
                    } else {
                        buildAdangalSurveyReport(0);
                    }
                }
                // Set at once, before the page has finished loading, so the next tap goes back to
                // the list.
                webViewShown = 1;
            }
        });
        // fileName is made from the record type, the village and surveyNo. Anything but letters
        // and spaces is removed from the village, so a village "Pedda-Palem 2" with khata "12"
        // gives "Ror1B_PeddaPalem_khata-12".
        if (callFrom == 0) {
            getSupportActionBar().setTitle("ROR-1B");
            String text = village;
            String regex = "[^a-zA-Z ]";
            text = text.replaceAll(regex, "");
            fileName = "Ror1B_" + text.trim() + "_khata-" + surveyNo.trim();
        } else if (callFrom == 1) {
            getSupportActionBar().setTitle("Adangal");
            String text = village;
            String regex = "[^a-zA-Z ]";
            text = text.replaceAll(regex, "");
            // For Adangal the suffix follows the variant: "_survey-" when checkSurveyAvail is
            // false, "_LPM-" when it is true.
            if (!checkSurveyAvail) {
                fileName = "Adangal_" + text.trim() + "_survey-" + surveyNo.trim();
            } else {
                fileName = "Adangal_" + text.trim() + "_LPM-" + surveyNo.trim();
            }
        } else if (callFrom == 2) {
            // The map mode shows only the WebView. The preview button is hidden because there is
            // no list to switch to.
            getSupportActionBar().setTitle("FMB Maps");
            webView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            previewFab.setVisibility(View.GONE);
            String text = village;
            String regex = "[^a-zA-Z ]";
            text = text.replaceAll(regex, "");
            // A map is rendered only when checkSurveyAvail is false. In the LP-number case,
            // fileName is set but nothing is rendered, so pdfFile stays null.
            if (!checkSurveyAvail) {
                fileName = "FMB_" + text.trim() + "_survey-" + surveyNo.trim();
                try {
                    renderPdfToWebView();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                }
            } else {
                fileName = "FMB_" + text.trim() + "_LPno-" + surveyNo.trim();


            }
        }
        // A sub-divided number such as 101/3 is saved as 101-3
        fileName = fileName.replace("/", "-");
        // The save button. For tables it rebuilds the HTML with argument 1, which leaves the
        // progress dialog up; onPageFinished then prints the page. For maps it moves the already
        // rendered PDF.
        fab.setOnClickListener(v -> {
            htmlBuilder = new StringBuilder();
            // Clearing preview mode lets the coming page load reach printToPdf.
            previewMode = 0;
            // With the SDK flag at 1, files go to private storage, so no permission check is
            // needed.
            if (AppConfig.getSdkFlag()==1) {

                progressDialog.setMessage("Please wait...\n it will take some time");
                progressDialog.show();
                if (callFrom == 0) {
                    webView.loadUrl("javascript:document.open();document.close();");
                    if (checkSurveyAvail) {
                        buildRor1bSurveyReport(1);
                    } else {
                        buildRor1bKhataReport(1);
                    }
                } else if (callFrom == 1) {
                    webView.loadUrl("javascript:document.open();document.close();");
                    if (checkSurveyAvail) {
                        buildAdangalKhataReport(1);
                    } else {
                        buildAdangalSurveyReport(1);
                    }
                } else if (callFrom == 2)
                {
                    // The map is already a PDF, so the map branch moves the file and skips the
                    // print step.
                    moveAndOpenPdf(ShowResultinList.this);
                }
            } else {
                // If permission is missing, checkStoragePermission shows the request and returns
                // false. This tap then does nothing, and the user has to tap again after granting.
                if (checkStoragePermission()) {
                    progressDialog.setMessage("Please wait...\n it will take some time");
                    progressDialog.show();
                    if (callFrom == 0) {
                        webView.loadUrl("javascript:document.open();document.close();");
                        if (checkSurveyAvail) {
                            buildRor1bSurveyReport(1);
                        } else {
                            buildRor1bKhataReport(1);
                        }
                    } else if (callFrom == 1) {
                        webView.loadUrl("javascript:document.open();document.close();");
                        if (checkSurveyAvail) {
                            buildAdangalKhataReport(1);
                        } else {
                            buildAdangalSurveyReport(1);
                        }
                    } else if (callFrom == 2)
                    {
                        moveAndOpenPdf(ShowResultinList.this);
                    }


                }
            }
        });

        // Connects page loading to saving. Any page that finishes loading while previewMode is 0,
        // in table modes, starts a print with the current fileName.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (previewMode == 0) {
                    if (callFrom == 0 || callFrom == 1) {
                        printToPdf(fileName);
                    }
                }
            }
        });
        // Shows the list first. The adapter choice follows callFrom and checkSurveyAvail, and map
        // mode (2) sets no adapter.
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        if (callFrom == 0) {
            RecyclerView.Adapter ror1bKhataAdapter = null;
            if (checkSurveyAvail) {
                ror1bKhataAdapter = new Ror1bSurveyAdapter(ShowResultinList.this);
            } else {
                ror1bKhataAdapter = new Ror1bKhataAdapter(SurveyRecordLists.ror1bNames,
                        SurveyRecordLists.ror1bFatherNames,
                        SurveyRecordLists.ror1bKhataNos,
                        SurveyRecordLists.ror1bSurveyNos,
                        SurveyRecordLists.ror1bExtents,
                        SurveyRecordLists.ror1bLandClasses,
                        SurveyRecordLists.ror1bLandEnjoyments,
                        SurveyRecordLists.ror1bDates);
            }
            recyclerView.setAdapter(ror1bKhataAdapter);
        }
        else if (callFrom == 1) {
            RecyclerView.Adapter adangalAdapter = null;
            if (checkSurveyAvail) {
                adangalAdapter = new AdangalKhataAdapter(ShowResultinList.this);
            } else {
                adangalAdapter = new AdangalSurveyAdapter(SurveyRecordLists.occupantNames,
                        SurveyRecordLists.pattadarNames,
                        SurveyRecordLists.khataNos,
                        SurveyRecordLists.surveyNos,
                        SurveyRecordLists.fullExtents,
                        SurveyRecordLists.landClassifications,
                        SurveyRecordLists.enjoymentNatures,
                        SurveyRecordLists.cultivatableLands,
                        SurveyRecordLists.uncultivatedLands,
                        SurveyRecordLists.landNatures,
                        SurveyRecordLists.taxes,
                        SurveyRecordLists.remarks,
                        SurveyRecordLists.waterSources,
                        SurveyRecordLists.ayakatExtents,
                        SurveyRecordLists.occupantExtents,
                        ShowResultinList.this);
            }
            recyclerView.setAdapter(adangalAdapter);
        }
    }

    //Storage Permission availalabe or not

    public boolean checkStoragePermission() {
        // Returns true at once only when write access is already granted or the API is below 23.
        // Otherwise it starts an asynchronous request with code 1 and returns false right away,
        // without waiting for the user's answer.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                //Asking request Permissions
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Builds the ROR-1B khata table from the SurveyRecordLists ror1b lists. The int parameter
     * hides the callFrom field: 0 means preview, so the builder shows the WebView and hides the
     * dialog; 1 means save, so it leaves both for the print flow.
     */
    public void buildRor1bKhataReport(int callFrom) {
        // The header image is loaded from the app's drawable resources through an android_res file
        // URL.
        htmlBuilder.append("<html ><body style=' padding: 0px;' border='2px'><table border='2'>" +
                "<img src='file:///android_res/drawable/header.jpg' style='width:50%;padding:20px; display: block;margin-left: auto;margin-right: auto;'height='130'><br>");
        // Header spans of 2+2+2+3 add up to the 9 numbered columns, and each data row below has 9
        // cells. A new column needs a header cell, a number cell, a row cell and a wider span.
        htmlBuilder.append(AppUtils.newBuilder("<table border='2' id='tbl_Adangal2' class='table' style='width:100%;border: 1px solid black; border-collapse: collapse;'>  " +
                        "<tbody><tr align='center'>  <center><font size='5'><b>ROR1b Report</b></center></font><center></tr>" +
                        "<tr> <th colspan='2'><b>జిల్లా</b>:&nbsp;&nbsp;<span id='tbl_id_zilla'>  ")
                .append(district)
                .append("</span></th> <th colspan='2'><b>మండలం</b>:&nbsp;&nbsp;<span id='tbl_id_mandal'> ")
                .append(mandal)
                .append("</span></th> <th colspan='2'><b>గ్రామం</b>:&nbsp;&nbsp;<span id='tbl_id_Village'> ")
                .append(village)
                .append("</span></th> <th colspan='3'><b>Khata No:</b>:&nbsp;&nbsp;<span id='tbl_id_Village'> ")
                .append(surveyNo)
                .append("</span></th></tr>    <tr style='background-color:#80d2a2;text-align: center'> <th> \u0c15\u0c4d\u0c30\u0c2e \u0c38\u0c02\u0c16\u0c4d\u0c2f </th> <th> \u0c2a\u0c1f\u0c4d\u0c1f\u0c3e\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c2a\u0c47\u0c30\u0c41 </th> <th>\u0c24\u0c02\u0c21\u0c4d\u0c30\u0c3f/ \u0c2d\u0c30\u0c4d\u0c24 \u0c2a\u0c47\u0c30\u0c41</th> <th>\u0c16\u0c3e\u0c24\u0c3e \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c41</th> <th>\u0c38\u0c30\u0c4d\u0c35\u0c47 \u0c28\u0c46\u0c02./ \u0c38\u0c2c\u0c4d \u0c21\u0c3f\u0c35\u0c3f\u0c1c\u0c28\u0c4d \u0c28\u0c02\u0c2c\u0c30\u0c41</th>  <th>\u0c2d\u0c42\u0c2e\u0c3f \u0c35\u0c3f\u0c35\u0c30\u0c23</th> <th>\t\u0c35\u0c3f\u0c38\u0c4d\u0c24\u0c40\u0c30\u0c4d\u0c23\u0c02</th> <th>\t\u0c2a\u0c1f\u0c4d\u0c1f\u0c26\u0c3e\u0c30\u0c41\u0c15\u0c41 \u0c0f \u0c35\u0c3f\u0c27\u0c02\u0c17\u0c3e \u0c38\u0c02\u0c15\u0c4d\u0c30\u0c2e\u0c3f\u0c02\u0c1a\u0c3f\u0c02\u0c26\u0c3f/ \u0c38\u0c3e\u0c17\u0c41 \u0c1a\u0c47\u0c36\u0c3e\u0c30\u0c41</th> <th>\u0c2e\u0c4d\u0c2f\u0c41\u0c1f\u0c47\u0c37\u0c28\u0c4d \u0c06\u0c2e\u0c4b\u0c26\u0c3f\u0c02\u0c1a\u0c3f\u0c28 \u0c24\u0c47\u0c26\u0c40\t</th> </tr> <tr style='background-color: #f0f0f2;text-align: center;padding: 12px 4px 10px 0px !important;opacity:0.5'><td>1</td><td>2</td><td>3</td><td>4</td><td>5</td><td>6</td><td>7</td><td>8</td><td>9</td></tr>")
                .toString());
        // Rows are driven by the size of ror1bNames. Every other ror1b list is read at the same
        // index, so each must be at least that long. An empty list gives a table with headers
        // only.
        for (int i = 0; i < SurveyRecordLists.ror1bNames.size(); i++) {
            htmlBuilder.append("<tr style='text-align: center;'>");
            htmlBuilder.append("<td>").append(i + 1).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.ror1bNames.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.ror1bFatherNames.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.ror1bKhataNos.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.ror1bSurveyNos.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.ror1bLandClasses.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.ror1bExtents.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.ror1bLandEnjoyments.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.ror1bDates.get(i)).append("</td>");
            htmlBuilder.append("</tr>");
        }
        // The table is closed and the disclaimer added after the rows, so they come after the last
        // record in both the preview and the PDF.
        htmlBuilder.append(AppUtils.newBuilder("</table>").append(disclaimer).append("</body></html>").toString());
        String finalHtmlString = htmlBuilder.toString();
        // Loading this page triggers onPageFinished, which prints it when previewMode is 0.
        webView.loadDataWithBaseURL(null, finalHtmlString, "text/html", "UTF-8", null);
        if (callFrom == 0) {
            recyclerView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            progressDialog.hide();
        }
    }


    /**
     * Builds the ROR-1b survey table from the AppConfig lists. The table and the parameter work as
     * in the khata version.
     */
    public void buildRor1bSurveyReport(int callFrom) {
        htmlBuilder.append("<html ><body style=' padding: 0px;' border='2px'><table border='2'>" +
                "<img src='file:///android_res/drawable/header.jpg' style='width:50%;padding:20px; display: block;margin-left: auto;margin-right: auto;'height='130'><br>");
        // Spans 4+4+4+2 add up to the 14 numbered columns, one per cell in each row below.
        htmlBuilder.append(AppUtils.newBuilder("<table border='2' id='tbl_Adangal2' class='table' style='width:100%;border: 1px solid black; border-collapse: collapse;'>  " +
                        "<tbody><tr align='center'> <center><font size='5'><b>ROR1b Report</b></center></font><center> " +
                        "</tr><tr> <th colspan='4'><b>జిల్లా</b>:&nbsp;&nbsp;<span id='tbl_id_zilla'>  ")
                .append(district)
                .append("</span></th> <th colspan='4'><b>మండలం</b>:&nbsp;&nbsp;<span id='tbl_id_mandal'> ")
                .append(mandal)
                .append("</span></th> <th colspan='4'><b>గ్రామం</b>:&nbsp;&nbsp;<span id='tbl_id_Village'> ")
                .append(village).append("</span></th> <th colspan='2'><b>ROR-1b:</b>:&nbsp;&nbsp;<span id='tbl_id_Village'> ")
                .append(surveyNo)
                .append("</span></th></tr>    <tr style='background-color:#80d2a2;text-align: center'> <th> \u0c15\u0c4d\u0c30\u0c2e \u0c38\u0c02\u0c16\u0c4d\u0c2f </th> <th> \u0c16\u0c3e\u0c24\u0c3e \u0c28\u0c46\u0c02. </th> <th>\u0c2a\u0c1f\u0c4d\u0c1f\u0c3e\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c2a\u0c47\u0c30\u0c41 \u2013 (\u0c24\u0c02\u0c21\u0c4d\u0c30\u0c3f /\u0c2d\u0c30\u0c4d\u0c24 \u0c2a\u0c47\u0c30\u0c41)</th> <th>L.P Number</th> <th>\u0c2a\u0c3e\u0c24 \u0c38\u0c30\u0c4d\u0c35\u0c47 \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c41 /\n\u0c38\u0c2c\u0c4d \u0c21\u0c3f\u0c35\u0c3f\u0c1c\u0c28\u0c4d</th>  <th>ULPIN</th> <th>\u0c2d\u0c42\u0c2e\u0c3f \u0c38\u0c4d\u0c35\u0c2d\u0c3e\u0c35\u0c2e\u0c41</th> <th>\u0c2d\u0c42\u0c2e\u0c3f \u0c09\u0c2a \u0c38\u0c4d\u0c35\u0c2d\u0c3e\u0c35\u0c2e\u0c41</th> <th>\u0c2d\u0c42\u0c2e\u0c3f \u0c35\u0c30\u0c4d\u0c17\u0c40\u0c15\u0c30\u0c23</th><th>\u0c2d\u0c42\u0c2e\u0c3f \u0c09\u0c2a \u0c35\u0c30\u0c4d\u0c17\u0c40\u0c15\u0c30\u0c23</th><th>L.P Extent (Acres-Cents)</th><th>\u0c05\u0c28\u0c41\u0c2d\u0c35 \u0c38\u0c4d\u0c35\u0c2d\u0c3e\u0c35\u0c2e\u0c41</th><th>\u0c06\u0c27\u0c3e\u0c30\u0c4d \u0c28\u0c46\u0c02. / \u0c2e\u0c4a\u0c2c\u0c48\u0c32\u0c4d \u0c28\u0c46\u0c02. / e-mail Id</th><th>\u0c30\u0c3f\u0c2e\u0c3e\u0c30\u0c4d\u0c15\u0c41\u0c32\u0c41</th> </tr> <tr style='background-color: #f0f0f2;text-align: center;padding: 12px 4px 10px 0px !important;opacity:0.5'><td>1</td><td>2</td><td>3</td><td>4</td><td>5</td><td>6</td><td>7</td><td>8</td><td>9</td><td>10</td><td>11</td><td>12</td><td>13</td><td>14</td></tr>")
                .toString());
        // AppConfig.khataNos sets the row count. Ror1bSurveyAdapter.getItemCount uses the same
        // list, so the preview and the list show the same number of rows.
        for (int i = 0; i < AppConfig.khataNos.size(); i++) {
            htmlBuilder.append("<tr style='text-align: center;'>");
            htmlBuilder.append("<td>").append(i + 1).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.khataNos.get(i)).append("</td>");
            // Name and guardian, like Aadhaar and mobile below, share one cell joined by "/", in
            // the same pairing as the list adapter.
            htmlBuilder.append("<td>").append(AppConfig.pattadarNames.get(i) + "/" + AppConfig.guardianNames.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.lpNumbers.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.oldSurveyNos.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.ulpins.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.landNatures.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.subLandNatures.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.landClassifications.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.subLandClassifications.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.lpExtents.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.acquisitionModes.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.aadhaarNos.get(i) + "/" + AppConfig.mobileNos.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(AppConfig.remarks.get(i)).append("</td>");
            htmlBuilder.append("</tr>");
        }
        htmlBuilder.append(AppUtils.newBuilder("</table>").append(disclaimer).append("</body></html>").toString());
        String finalHtmlString = htmlBuilder.toString();
        webView.loadDataWithBaseURL(null, finalHtmlString, "text/html", "UTF-8", null);
        if (callFrom == 0) {
            recyclerView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            progressDialog.hide();
        }
    }

    /**
     * Builds the Adangal table for the khata variant from AdangalRecordLists. The parameter means
     * the same as in the other builders.
     */
    public void buildAdangalKhataReport(int callFrom) {
        htmlBuilder.append("<html ><body style=' padding: 0px;' border='2px'><table border='2'>" + "<img src='file:///android_res/drawable/header.jpg' style='width:50%;padding:20px;display: block;margin-left: auto;margin-right: auto;'height='130'><br>");
        // Four spans of 4 add up to the 16 numbered columns of the header, and each row writes 16
        // cells.
        htmlBuilder.append(AppUtils.newBuilder("<table border='2' id='tbl_Adangal2' class='table' border='3px' style='width:100%;padding:20px;border: 1px solid black; border-collapse: collapse;'>  " +
                        "<tbody><tr align='center'>  <center><font size='5'><b>Adangal Report</b></center></font><center></tr>" +
                        "<tr> <th colspan='4'><b>జిల్లా</b>:&nbsp;&nbsp;<span id='tbl_id_zilla'>  ")
                .append(district)
                .append(" </span></th> <th colspan='4'><b>మండలం</b>:&nbsp;&nbsp;<span id='tbl_id_mandal'>")
                .append(mandal)
                .append("</span></th> <th colspan='4'><b>గ్రామం</b>:&nbsp;&nbsp;<span id='tbl_id_Village'>")
                .append(village)
                .append("</span></th> <th colspan='4'><b>Adangal:</b>:&nbsp;&nbsp;<span id='tbl_id_Village'>")
                .append(surveyNo).append("</span></th></tr>    <tr style='background-color:#80d2a2;text-align: center'> <th> \u0c15\u0c4d\u0c30\u0c2e \u0c38\u0c02\u0c16\u0c4d\u0c2f </th> <th> LP Number </th> <th>L.P Extent (Acres-Cents)</th> <th>ULPIN</th> <th> \u0c2a\u0c3e\u0c24\u0c38\u0c30\u0c4d\u0c35\u0c47 \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c4d</th>  <th>\u0c2d\u0c42\u0c2e\u0c3f \u0c38\u0c4d\u0c35\u0c2d\u0c3e\u0c35\u0c2e\u0c41 \u0c2e\u0c30\u0c3f\u0c2f\u0c41 \u0c09\u0c2a \u0c38\u0c4d\u0c35\u0c2d\u0c3e\u0c35\u0c2e\u0c41</th> <th>\u0c2d\u0c42\u0c2e\u0c3f \u0c35\u0c30\u0c4d\u0c17\u0c40\u0c15\u0c30\u0c23 \u0c2e\u0c30\u0c3f\u0c2f\u0c41 \u0c09\u0c2a \u0c35\u0c30\u0c4d\u0c17\u0c40\u0c15\u0c30\u0c23</th> <th>\u0c2d\u0c42\u0c2e\u0c3f \u0c35\u0c3f\u0c28\u0c3f\u0c2f\u0c4b\u0c17 \u0c24\u0c40\u0c30\u0c41</th> <th>\u0c1c\u0c32 \u0c27\u0c3e\u0c30\u0c2e\u0c41</th> <th>\u0c16\u0c3e\u0c24\u0c3e \u0c28\u0c46\u0c02.</th> <th>\u0c2a\u0c1f\u0c4d\u0c1f\u0c3e\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c2a\u0c47\u0c30\u0c41\u2013 (\u0c24\u0c02\u0c21\u0c4d\u0c30\u0c3f/\u0c2d\u0c30\u0c4d\u0c24 \u0c2a\u0c47\u0c30\u0c41)</th> <th> \u0c2a\u0c1f\u0c4d\u0c1f\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c05\u0c28\u0c41\u0c2d\u0c35 \u0c35\u0c3f\u0c38\u0c4d\u0c24\u0c40\u0c30\u0c4d\u0c23\u0c02 (\u0c0e\u0c15\u0c30\u0c3e\u0c32\u0c41-\u0c38\u0c46\u0c02\u0c1f\u0c4d\u0c32\u0c41) </th> <th> \u0c05\u0c28\u0c41\u0c2d\u0c35 \u0c38\u0c4d\u0c35\u0c2d\u0c3e\u0c35\u0c2e\u0c41 </th> <th> \u0c05\u0c28\u0c41\u0c2d\u0c35\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c2a\u0c47\u0c30\u0c41 (\u0c24\u0c02\u0c21\u0c4d\u0c30\u0c3f/\u0c2d\u0c30\u0c4d\u0c24 \u0c2a\u0c47\u0c30\u0c41) </th><th> \u0c05\u0c28\u0c41\u0c2d\u0c35\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c35\u0c3f\u0c38\u0c4d\u0c24\u0c40\u0c30\u0c4d\u0c23\u0c02 (\u0c0e\u0c15\u0c30\u0c3e\u0c32\u0c41-\u0c38\u0c46\u0c02\u0c1f\u0c4d\u0c32\u0c41)</th> <th>\u0c30\u0c3f\u0c2e\u0c3e\u0c30\u0c4d\u0c15\u0c41\u0c32\u0c41</th> </tr> <tr style='background-color: #f0f0f2;text-align: center;padding: 12px 4px 10px 0px !important;opacity:0.5'><td>1</td><td>2</td><td>3</td><td>4</td><td>5</td><td>6</td><td>7</td><td>8</td><td>9</td><td>10</td><td>11</td><td>12</td><td>13</td><td>14</td><td>15</td><td>16</td></tr>")
                .toString());
        // Rows are counted from lpmNos, while AdangalKhataAdapter counts khataNos. The
        // AdangalRecordLists lists must therefore have equal lengths for the list and the report
        // to agree.
        for (int i = 0; i < AdangalRecordLists.lpmNos.size(); i++) {
            htmlBuilder.append("<tr style='text-align: center;'>");
            htmlBuilder.append("<td>").append(i + 1).append("</td>");
            htmlBuilder.append("<td>").append(AdangalRecordLists.lpmNos.get(i)).append("</td>");
            htmlBuilder.append("<td>").append((AdangalRecordLists.totalExtents.get(i))).append("</td>");
            htmlBuilder.append("<td>").append((AdangalRecordLists.uniqueLandParcelIds.get(i))).append("</td>");
            htmlBuilder.append("<td>").append(AdangalRecordLists.wlSurveyNos.get(i)).append("</td>");
            // Land nature and sub-nature are joined with no separator, as in the list adapter; the
            // classification cell on the next line uses "/".
            htmlBuilder.append("<td>").append((AdangalRecordLists.landNatures.get(i)) + (AdangalRecordLists.subLandNatures.get(i))).append("</td>");
            htmlBuilder.append("<td>").append((AdangalRecordLists.landClasses.get(i)) + "/" + (AdangalRecordLists.subLandClasses.get(i))).append("</td>");
            htmlBuilder.append("<td>").append((AdangalRecordLists.landUsedNatures.get(i))).append("</td>");
            htmlBuilder.append("<td>").append((AdangalRecordLists.irrigationSources.get(i))).append("</td>");
            htmlBuilder.append("<td>").append(AdangalRecordLists.khataNos.get(i)).append("</td>");
            htmlBuilder.append("<td>").append((AdangalRecordLists.enjoyerNames.get(i)) + "/" + (AdangalRecordLists.enjoyerGuardians.get(i))).append("</td>");
            htmlBuilder.append("<td>").append(AdangalRecordLists.enjoyerExtents.get(i)).append("</td>");
            htmlBuilder.append("<td>").append((AdangalRecordLists.acquisitionRights.get(i))).append("</td>");
            // Newlines inside names become <br>, so names on several lines keep their breaks in
            // the HTML cell.
            htmlBuilder.append("<td>").append(
                    (AdangalRecordLists.pattadarNames.get(i)).replaceAll("\n", "<br>") +
                            "/" +
                            (AdangalRecordLists.guardianNames.get(i)).replaceAll("\n", "<br>")
            ).append("</td>");
            htmlBuilder.append("<td>").append((AdangalRecordLists.pattadarExtents.get(i))).append("</td>");
            htmlBuilder.append("<td>").append((AdangalRecordLists.remarksList.get(i))).append("</td>");
            htmlBuilder.append("</tr>");
        }
        htmlBuilder.append(AppUtils.newBuilder("</table>").append(disclaimer).append("</body></html>").toString());
        String finalHtmlString = htmlBuilder.toString();
        webView.loadDataWithBaseURL(null, finalHtmlString, "text/html", "UTF-8", null);
        if (callFrom == 0) {
            recyclerView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            progressDialog.hide();
        }
    }

    /**
     * Builds the Adangal table for the survey variant from the SurveyRecordLists lists, the same
     * lists that AdangalSurveyAdapter is given.
     */
    public void buildAdangalSurveyReport(int callFrom) {
        htmlBuilder.append("<html ><body style=' padding: 0px;' border='2px'><table border='2'>" + "<img src='file:///android_res/drawable/header.jpg' style='width:50%;padding:20px;display: block;margin-left: auto;margin-right: auto;'height='130'><br>");
        htmlBuilder.append(AppUtils.newBuilder("<table border='2' id='tbl_Adangal2' class='table' border='3px' style='width:100%;padding:20px;border: 1px solid black; border-collapse: collapse;'>  " +
                        "<tbody><tr align='center'> <center><font size='5'><b>Adangal Report</b></center></font><center> </tr>" +
                        "<tr> <th colspan='4'><b>జిల్లా</b>:&nbsp;&nbsp;<span id='tbl_id_zilla'>  ")
                .append(district)
                .append(" </span></th> <th colspan='4'><b>మండలం</b>:&nbsp;&nbsp;<span id='tbl_id_mandal'>")
                .append(mandal)
                .append("</span></th> <th colspan='4'><b>గ్రామం</b>:&nbsp;&nbsp;<span id='tbl_id_Village'>")
                .append(village)
                .append("</span></th> <th colspan='4'><b>Survey No:</b>:&nbsp;&nbsp;<span id='tbl_id_Village'>")
                .append(surveyNo).append("</span></th></tr>    <tr style='background-color:#80d2a2;text-align: center'> <th> \u0c15\u0c4d\u0c30\u0c2e \u0c38\u0c02\u0c16\u0c4d\u0c2f </th> <th> \u0c38\u0c30\u0c4d\u0c35\u0c47 \u0c28\u0c02\u0c2c\u0c30\u0c4d </th> <th>\u0c2a\u0c42\u0c30\u0c4d\u0c24\u0c3f \u0c35\u0c3f\u0c38\u0c4d\u0c24\u0c40\u0c30\u0c4d\u0c23\u0c02</th> <th>\u0c38\u0c3e\u0c17\u0c41\u0c15\u0c41 \u0c2a\u0c28\u0c3f\u0c15\u0c3f \u0c30\u0c3e\u0c28\u0c3f \u0c35\u0c3f\u0c38\u0c4d\u0c24\u0c40\u0c30\u0c4d\u0c23\u0c02</th> <th> \u0c38\u0c3e\u0c17\u0c41\u0c15\u0c41 \u0c2a\u0c28\u0c3f\u0c15\u0c3f \u0c35\u0c1a\u0c4d\u0c1a\u0c41 \u0c35\u0c3f\u0c38\u0c4d\u0c24\u0c40\u0c30\u0c4d\u0c23\u0c02</th>  <th>\t\u0c2d\u0c42\u0c2e\u0c3f \u0c38\u0c4d\u0c35\u0c2d\u0c3e\u0c35\u0c02</th> <th>\t\u0c36\u0c3f\u0c38\u0c4d\u0c24\u0c41 (\u0c30\u0c42.)\t</th> <th>\t\u0c2d\u0c42\u0c2e\u0c3f \u0c35\u0c3f\u0c35\u0c30\u0c23\t</th> <th>\t\u0c1c\u0c32 \u0c27\u0c3e\u0c30\u0c2e\u0c41\t</th> <th>\u0c06\u0c2f\u0c15\u0c1f\u0c4d\u0c1f\u0c41 \u0c35\u0c3f\u0c38\u0c4d\u0c24\u0c40\u0c30\u0c4d\u0c23\u0c02\t</th> <th>\u0c16\u0c3e\u0c24\u0c3e \u0c28\u0c46\u0c02\u0c2c\u0c30\u0c41</th> <th> \u0c2a\u0c1f\u0c4d\u0c1f\u0c3e\u0c26\u0c3e\u0c30\u0c41 \u0c2a\u0c47\u0c30\u0c41 (\u0c24\u0c02\u0c21\u0c4d\u0c30\u0c3f/\u0c2d\u0c30\u0c4d\u0c24 \u0c2a\u0c47\u0c30\u0c41) </th> <th> \u0c05\u0c28\u0c41\u0c2d\u0c35\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c2a\u0c47\u0c30\u0c41 (\u0c24\u0c02\u0c21\u0c4d\u0c30\u0c3f/\u0c2d\u0c30\u0c4d\u0c24 \u0c2a\u0c47\u0c30\u0c41) </th> <th> \u0c05\u0c28\u0c41\u0c2d\u0c35\u0c26\u0c3e\u0c30\u0c41\u0c28\u0c3f \u0c35\u0c3f\u0c38\u0c4d\u0c24\u0c40\u0c30\u0c4d\u0c23\u0c02 (\u0c0e\u0c15\u0c30\u0c3e\u0c32\u0c41-\u0c38\u0c46\u0c02\u0c1f\u0c4d\u0c32\u0c41) </th><th> \u0c05\u0c28\u0c41\u0c2d\u0c35 \u0c38\u0c4d\u0c35\u0c2d\u0c3e\u0c35\u0c02</th> <th>\t\u0c30\u0c3f\u0c2e\u0c3e\u0c30\u0c4d\u0c15\u0c41\u0c32\u0c41\t</th> </tr> <tr style='background-color: #f0f0f2;text-align: center;padding: 12px 4px 10px 0px !important;opacity:0.5'><td>1</td><td>2</td><td>3</td><td>4</td><td>5</td><td>6</td><td>7</td><td>8</td><td>9</td><td>10</td><td>11</td><td>12</td><td>13</td><td>14</td><td>15</td><td>16</td></tr>")
                .toString());
        // Row count comes from surveyNos, the same list AdangalSurveyAdapter.getItemCount uses,
        // and each of the 16 cells reads its own list at the same index.
        for (int i = 0; i < SurveyRecordLists.surveyNos.size(); i++) {
            htmlBuilder.append("<tr style='text-align: center;'>");
            htmlBuilder.append("<td>").append(i + 1).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.surveyNos.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.fullExtents.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.uncultivatedLands.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.cultivatableLands.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.landNatures.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.taxes.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.landClassifications.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.waterSources.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.ayakatExtents.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.khataNos.get(i)).append("</td>");
            // Only the pattadar and occupant names have newlines turned into <br>; other values
            // are added as they are.
            htmlBuilder.append("<td>").append((SurveyRecordLists.pattadarNames.get(i)).replaceAll("\n", "<br>")).append("</td>");
            htmlBuilder.append("<td>").append((SurveyRecordLists.occupantNames.get(i)).replaceAll("\n", "<br>")).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.occupantExtents.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.enjoymentNatures.get(i)).append("</td>");
            htmlBuilder.append("<td>").append(SurveyRecordLists.remarks.get(i)).append("</td>");
            htmlBuilder.append("</tr>");
        }
        htmlBuilder.append(AppUtils.newBuilder("</table>").append(disclaimer).append("</body></html>").toString());
        String finalHtmlString = htmlBuilder.toString();
        webView.loadDataWithBaseURL(null, finalHtmlString, "text/html", "UTF-8", null);
        if (callFrom == 0) {
            recyclerView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            progressDialog.hide();
        }
    }

    /**
     * List adapter for ROR-1B khata records. It keeps the eight parallel lists handed to it and
     * binds entry position of each to one row layout.
     */
    public class Ror1bKhataAdapter extends RecyclerView.Adapter<Ror1bKhataAdapter.Ror1bKhataHolder> {
        public ArrayList<String> names;
        public ArrayList<String> fatherNames;
        public ArrayList<String> khataNos;
        public ArrayList<String> surveyNos;
        public ArrayList<String> landClasses;
        public ArrayList<String> extents;
        public ArrayList<String> landEnjoyments;
        public ArrayList<String> dates;

        public Ror1bKhataAdapter(ArrayList<String> names, ArrayList<String> fatherNames,
                                 ArrayList<String> khataNos, ArrayList<String> surveyNos,
                                 ArrayList<String> extents, ArrayList<String> landClasses,
                                 ArrayList<String> landEnjoyments, ArrayList<String> dates) {
            // The constructor's parameter order puts extents before landClasses, unlike the field
            // order, so callers must pass them in that order.
            this.names = names;
            this.fatherNames = fatherNames;
            this.khataNos = khataNos;
            this.surveyNos = surveyNos;
            this.landClasses = landClasses;
            this.extents = extents;
            this.landEnjoyments = landEnjoyments;
            this.dates = dates;
        }

        @Override
        public Ror1bKhataAdapter.Ror1bKhataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the roronebkhatalayout layout; viewType is ignored because there is
            // only one row type.
            View view = AppUtils.inflate(parent, R.layout.roronebkhatalayout, parent, false);
            return new Ror1bKhataAdapter.Ror1bKhataHolder(view, null);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(Ror1bKhataHolder holder, int position) {
            TextView str;
            str = holder.name;
            // Each value goes to AppUtils.setLabeledText with an empty prefix builder and the
            // target TextView.
            AppUtils.setLabeledText(AppUtils.newBuilder(""), names.get(position), str);
            str = holder.fatherName;
            AppUtils.setLabeledText(AppUtils.newBuilder(""), fatherNames.get(position), str);
            str = holder.khataNo;
            AppUtils.setLabeledText(AppUtils.newBuilder(""), khataNos.get(position), str);
            str = holder.surveyNo;
            AppUtils.setLabeledText(AppUtils.newBuilder(""), surveyNos.get(position), str);
            str = holder.landClass;
            AppUtils.setLabeledText(AppUtils.newBuilder(""), landClasses.get(position), str);
            str = holder.landEnjoyment;
            AppUtils.setLabeledText(AppUtils.newBuilder(""), landEnjoyments.get(position), str);
            str = holder.extent;
            AppUtils.setLabeledText(AppUtils.newBuilder(""), extents.get(position), str);
            // A date stored as the text "null" is shown as an empty cell. The HTML report has no
            // such check and prints it as it is.
            if (dates.get(position).equals("null")) {
                holder.dateOf.setText("");
            } else {
                str = holder.dateOf;
                AppUtils.setLabeledText(AppUtils.newBuilder(""), dates.get(position), str);
            }
            // The serial number is one-based, so row 0 shows 1, matching the first column of the
            // HTML report.
            holder.slNo.setText(AppUtils.newBuilder("").append((position + 1)).toString());
        }

        @Override
        public int getItemCount() {
            // Row count comes from names alone: a null names list gives 0 rows, and the other
            // lists must be at least as long.
            return (null == names ? 0 : names.size());
        }

        /**
         * Looks up the row's TextViews once per inflated view, so binding only sets text.
         */
        public class Ror1bKhataHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public TextView fatherName;
            public TextView khataNo;
            public TextView surveyNo;
            public TextView landClass;
            public TextView landEnjoyment;
            public TextView extent;
            public TextView dateOf;
            public TextView slNo;

            public Ror1bKhataHolder(View itemView, Context context) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                fatherName = itemView.findViewById(R.id.f_name);
                khataNo = itemView.findViewById(R.id.khata_no);
                surveyNo = itemView.findViewById(R.id.survey_no);
                landClass = itemView.findViewById(R.id.land_cls);
                landEnjoyment = itemView.findViewById(R.id.land_enj);
                extent = itemView.findViewById(R.id.extent);
                dateOf = itemView.findViewById(R.id.dateof);
                slNo = itemView.findViewById(R.id.slno);
            }
        }
    }

    /**
     * List adapter for ROR-1b survey records. It reads the static AppConfig lists directly at bind
     * time instead of holding its own references, so it shows whatever those lists hold when a row
     * is bound.
     */
    public class Ror1bSurveyAdapter extends RecyclerView.Adapter<Ror1bSurveyAdapter.Ror1bSurveyHolder> {
        public Context context;

        public Ror1bSurveyAdapter(Context context) {

            this.context = context;
        }

        @Override
        public Ror1bSurveyAdapter.Ror1bSurveyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = AppUtils.inflate(parent, R.layout.roronebsurveylayout, parent, false);
            // The adapter's context is passed on to each holder.
            return new Ror1bSurveyAdapter.Ror1bSurveyHolder(view, context);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(Ror1bSurveyHolder holder, int position) {
            TextView str;
            str = holder.nameAndGuardian;
            // The name and guardian pair is built as "name/" in the prefix builder, with the
            // guardian as the value, giving the same "a/b" form as the HTML cell.
            AppUtils.setLabeledText(AppUtils.newBuilder("").append(AppConfig.pattadarNames.get(position)).append("/"),
                    AppConfig.guardianNames.get(position),
                    str);
            str = holder.landNature;
            AppUtils.setLabeledText(
                    AppUtils.newBuilder(""),
                    AppConfig.landNatures.get(position),
                    str);
            str = holder.subLandNature;
            AppUtils.setLabeledText(
                    AppUtils.newBuilder(""),
                    AppConfig.subLandNatures.get(position),
                    str);
            str = holder.khataNo;
            AppUtils.setLabeledText(
                    AppUtils.newBuilder(""),
                    AppConfig.khataNos.get(position),
                    str);
            str = holder.lpmNo;
            AppUtils.setLabeledText(
                    AppUtils.newBuilder(""),
                    AppConfig.lpNumbers.get(position),
                    str);
            str = holder.uniqueLandParcelId;
            AppUtils.setLabeledText(
                    AppUtils.newBuilder(""),
                    AppConfig.ulpins.get(position),
                    str);
            str = holder.totalExtension;
            AppUtils.setLabeledText(
                    AppUtils.newBuilder(""),
                    AppConfig.lpExtents.get(position),
                    str);
            str = holder.oldSurveyNo;
            AppUtils.setLabeledText(
                    AppUtils.newBuilder(""),
                    AppConfig.oldSurveyNos.get(position),
                    str);
            str = holder.landClassification;
            AppUtils.setLabeledText(
                    AppUtils.newBuilder(""),
                    AppConfig.landClassifications.get(position),
                    str);
            str = holder.subLandClassification;
            AppUtils.setLabeledText(
                    AppUtils.newBuilder(""),
                    AppConfig.subLandClassifications.get(position),
                    str);
            str = holder.adharAndMobile;
            // Aadhaar and mobile are split by "/" and a newline, so they appear on two lines in
            // the row.
            AppUtils.setLabeledText(
                    AppUtils.newBuilder("").append(AppConfig.aadhaarNos.get(position)).append("/\n"),
                    AppConfig.mobileNos.get(position),
                    str);
            str = holder.modeOfAcquisition;
            AppUtils.setLabeledText(
                    AppUtils.newBuilder(""),
                    AppConfig.acquisitionModes.get(position),
                    str);
            // The "<br>" tags are removed because a TextView shows them as literal text; the HTML
            // report keeps them.
            holder.remarks.setText(
                    AppUtils.newBuilder("")
                            .append(AppConfig.remarks.get(position).replace("<br>", "")).toString());
            holder.slNo.setText(AppUtils.newBuilder("").append((position + 1)).toString());
        }

        @Override
        public int getItemCount() {
            // Counts rows from AppConfig.khataNos, giving 0 when it is null, the same list that
            // sets the row count of buildRor1bSurveyReport.
            return (null == AppConfig.khataNos ? 0 : AppConfig.khataNos.size());
        }

        public class Ror1bSurveyHolder extends RecyclerView.ViewHolder {
            public TextView nameAndGuardian;
            public TextView landNature;
            public TextView subLandNature;
            public TextView khataNo;
            public TextView lpmNo;
            public TextView oldSurveyNo;
            public TextView uniqueLandParcelId;
            public TextView totalExtension;
            public TextView landClassification;
            public TextView subLandClassification;
            public TextView adharAndMobile;
            public TextView remarks;
            public TextView modeOfAcquisition;
            public TextView slNo;

            public Ror1bSurveyHolder(View itemView, Context context) {
                super(itemView);
                nameAndGuardian = itemView.findViewById(R.id.nameandgurdian);
                landNature = itemView.findViewById(R.id.landnature);
                subLandNature = itemView.findViewById(R.id.sublandnature);
                khataNo = itemView.findViewById(R.id.khatano);
                lpmNo = itemView.findViewById(R.id.lpmno);
                oldSurveyNo = itemView.findViewById(R.id.oldsurveyno);
                uniqueLandParcelId = itemView.findViewById(R.id.uniquelandparcelid);
                totalExtension = itemView.findViewById(R.id.totalextension);
                landClassification = itemView.findViewById(R.id.landclassification);
                subLandClassification = itemView.findViewById(R.id.sublandclassification);
                adharAndMobile = itemView.findViewById(R.id.adharandmobile);
                remarks = itemView.findViewById(R.id.remarks);
                modeOfAcquisition = itemView.findViewById(R.id.modeofaquisition);
                slNo = itemView.findViewById(R.id.slno);
            }
        }
    }

    /**
     * List adapter for Adangal survey records. It keeps the fifteen parallel lists handed to it,
     * from SurveyRecordLists in both places where it is built, and binds entry position of each to
     * one row.
     */
    public class AdangalSurveyAdapter extends RecyclerView.Adapter<AdangalSurveyAdapter.AdangalSurveyHolder> {
        public ArrayList<String> occupantNames;
        public ArrayList<String> pattadarNames;
        public ArrayList<String> khataNos;
        public ArrayList<String> surveyNos;
        public ArrayList<String> landClassifications;
        public ArrayList<String> fullExtents;
        public ArrayList<String> enjoymentNatures;
        public ArrayList<String> cultivatableLands;
        public ArrayList<String> uncultivatedLands;
        public ArrayList<String> landNatures;
        public ArrayList<String> taxes;
        public ArrayList<String> remarks;
        public ArrayList<String> waterSources;
        public ArrayList<String> ayakatExtents;
        public ArrayList<String> occupantExtents;
        public Context context;

        /**
         * The parameter order differs from the field order; both call sites pass the lists in this
         * exact order.
         */
        public AdangalSurveyAdapter(ArrayList<String> occupantNames,
                                    ArrayList<String> pattadarNames,
                                    ArrayList<String> khataNos,
                                    ArrayList<String> surveyNos,
                                    ArrayList<String> fullExtents,
                                    ArrayList<String> landClassifications,
                                    ArrayList<String> enjoymentNatures,
                                    ArrayList<String> cultivatableLands,
                                    ArrayList<String> uncultivatedLands,
                                    ArrayList<String> landNatures,
                                    ArrayList<String> taxes,
                                    ArrayList<String> remarks,
                                    ArrayList<String> waterSources,
                                    ArrayList<String> ayakatExtents,
                                    ArrayList<String> occupantExtents, Context context) {
            this.occupantNames = occupantNames;
            this.pattadarNames = pattadarNames;
            this.khataNos = khataNos;
            this.surveyNos = surveyNos;
            this.landClassifications = landClassifications;
            this.fullExtents = fullExtents;
            this.enjoymentNatures = enjoymentNatures;
            this.cultivatableLands = cultivatableLands;
            this.uncultivatedLands = uncultivatedLands;
            this.landNatures = landNatures;
            this.taxes = taxes;
            this.remarks = remarks;
            this.waterSources = waterSources;
            this.ayakatExtents = ayakatExtents;
            this.occupantExtents = occupantExtents;
            this.context = context;
        }

        @Override
        public AdangalSurveyAdapter.AdangalSurveyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the adangalsurveylayout layout.
            View view = AppUtils.inflate(parent, R.layout.adangalsurveylayout, parent, false);
            return new AdangalSurveyAdapter.AdangalSurveyHolder(view, context);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(AdangalSurveyHolder holder, int position) {
            TextView str;
            str = holder.occupantName;
            // Each of the fifteen values is passed on its own with an empty prefix, and multi-line
            // names keep their newlines as text here.
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    occupantNames.get(position),
                    str);
            str = holder.pattadarName;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    pattadarNames.get(position),
                    str);
            str = holder.khataNo;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    khataNos.get(position),
                    str);
            str = holder.surveyNo;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    surveyNos.get(position),
                    str);
            str = holder.fullExtent;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    fullExtents.get(position),
                    str);
            str = holder.landClassification;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    landClassifications.get(position),
                    str);
            str = holder.enjoymentNature;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    enjoymentNatures.get(position),
                    str);
            str = holder.cultivatableLand;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    cultivatableLands.get(position),
                    str);
            str = holder.uncultivatedLand;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    uncultivatedLands.get(position),
                    str);
            str = holder.landNature;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    landNatures.get(position),
                    str);
            str = holder.tax;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    taxes.get(position),
                    str);
            str = holder.remarks;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    remarks.get(position),
                    str);
            str = holder.waterSource;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    waterSources.get(position),
                    str);
            str = holder.ayakatExtent;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    ayakatExtents.get(position),
                    str);
            str = holder.occupantExtent;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    occupantExtents.get(position),
                    str);
            // The one-based serial number matches the first column of the HTML report.
            holder.slNo.setText(AppUtils.newBuilder("").append((position + 1)).toString());
        }

        @Override
        public int getItemCount() {
            // Row count follows surveyNos, as the survey report loop does; a null list gives no
            // rows.
            return (null == surveyNos ? 0 : surveyNos.size());
        }

        public class AdangalSurveyHolder extends RecyclerView.ViewHolder {
            public TextView occupantName;
            public TextView pattadarName;
            public TextView khataNo;
            public TextView surveyNo;
            public TextView fullExtent;
            public TextView landClassification;
            public TextView enjoymentNature;
            public TextView cultivatableLand;
            public TextView uncultivatedLand;
            public TextView landNature;
            public TextView tax;
            public TextView remarks;
            public TextView waterSource;
            public TextView ayakatExtent;
            public TextView occupantExtent;
            public TextView slNo;

            public AdangalSurveyHolder(View itemView, Context context) {
                super(itemView);
                occupantName = itemView.findViewById(R.id.occupant_Name);
                pattadarName = itemView.findViewById(R.id.pattadar_Name);
                khataNo = itemView.findViewById(R.id.khata_no);
                surveyNo = itemView.findViewById(R.id.survey_no);
                fullExtent = itemView.findViewById(R.id.full_extent);
                landClassification = itemView.findViewById(R.id.land_classification);
                enjoymentNature = itemView.findViewById(R.id.enjoyment_Nature);
                cultivatableLand = itemView.findViewById(R.id.cultivatnle_land);
                uncultivatedLand = itemView.findViewById(R.id.unclitivated_land);
                landNature = itemView.findViewById(R.id.land_nature);
                tax = itemView.findViewById(R.id.tax);
                remarks = itemView.findViewById(R.id.remarks);
                waterSource = itemView.findViewById(R.id.water_source);
                ayakatExtent = itemView.findViewById(R.id.ayakat_extent);
                occupantExtent = itemView.findViewById(R.id.occupant_Extent);
                slNo = itemView.findViewById(R.id.slno);
            }
        }
    }

    /**
     * List adapter for Adangal khata records. Like Ror1bSurveyAdapter it reads the static
     * AdangalRecordLists lists at bind time and keeps no copies.
     */
    public class AdangalKhataAdapter extends RecyclerView.Adapter<AdangalKhataAdapter.AdangalKhataHolder> {
        public Context context;

        public AdangalKhataAdapter(Context context) {
            this.context = context;
        }

        @Override
        public AdangalKhataAdapter.AdangalKhataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = AppUtils.inflate(parent, R.layout.adangalkhatalayout, parent, false);
            return new AdangalKhataAdapter.AdangalKhataHolder(view, context);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(AdangalKhataHolder holder, int position) {
            TextView str;
            str = holder.pattadarNameAndGuardian;
            // Pairs such as pattadar and guardian, enjoyer and guardian, and class and sub-class
            // are built as "first/" plus second, in the same "/" form the report uses.
            AppUtils.setLabeledText(AppUtils.newBuilder("")
                            .append(AdangalRecordLists.
                                    pattadarNames.
                                    get(position))
                            .append("/"),
                    AdangalRecordLists.
                            guardianNames.get(position),
                    str);
            str = holder.enjoyerNameAndGuardian;
            AppUtils.setLabeledText(AppUtils.newBuilder("")
                            .append(AdangalRecordLists.
                                    enjoyerNames
                                    .get(position))
                            .append("/"),
                    AdangalRecordLists.
                            enjoyerGuardians
                            .get(position),
                    str);
            str = holder.classificationAndSub;
            AppUtils.setLabeledText(AppUtils.newBuilder("")
                            .append(AdangalRecordLists.
                                    landClasses
                                    .get(position))
                            .append("/"),
                    AdangalRecordLists.
                            subLandClasses
                            .get(position),
                    str);
            str = holder.khataNo;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    AdangalRecordLists.
                            khataNos
                            .get(position),
                    str);
            str = holder.lpmNo;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    AdangalRecordLists.
                            lpmNos
                            .get(position),
                    str);
            str = holder.wlSurveyNo;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    AdangalRecordLists.
                            wlSurveyNos
                            .get(position),
                    str);
            str = holder.uniqueLandParcelId;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    AdangalRecordLists.
                            uniqueLandParcelIds
                            .get(position),
                    str);
            str = holder.totalExtension;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    AdangalRecordLists.
                            totalExtents
                            .get(position),
                    str);
            str = holder.enjoyerExtent;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    AdangalRecordLists.
                            enjoyerExtents
                            .get(position),
                    str);
            str = holder.landNatureAndSub;
            // Land nature and sub-nature are joined with an empty separator, matching the report
            // cell that concatenates them directly.
            AppUtils.setLabeledText(AppUtils.newBuilder("").append(AdangalRecordLists.
                            landNatures
                            .get(position))
                            .append(""),
                    AdangalRecordLists.
                            subLandNatures
                            .get(position),
                    str);
            str = holder.landUsedNature;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    AdangalRecordLists.
                            landUsedNatures
                            .get(position),
                    str);
            str = holder.sourceOfIrrigation;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    AdangalRecordLists.
                            irrigationSources
                            .get(position),
                    str);
            str = holder.pattadarExtent;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    AdangalRecordLists.
                            pattadarExtents
                            .get(position),
                    str);
            str = holder.aquisitionRight;
            AppUtils.setLabeledText(AppUtils.newBuilder(""),
                    AdangalRecordLists.
                            acquisitionRights
                            .get(position),
                    str);
            // The "<br>" tags are removed from the remarks so the TextView does not show them as
            // literal text.
            holder.remarks.setText(AppUtils.newBuilder("").append(AdangalRecordLists.
                    remarksList
                    .get(position).replace("<br>", "")).toString());
            holder.slNo.setText(AppUtils.newBuilder("").append((position + 1)).toString());
        }

        @Override
        public int getItemCount() {
            // Counts rows from khataNos, not lpmNos as the HTML report does, so the two lists must
            // stay the same length.
            return (null == AdangalRecordLists.
                    khataNos
                    ? 0 : AdangalRecordLists.
                    khataNos
                    .size());
        }

        /**
         * Holds the sixteen TextViews of one Adangal khata row, looked up once when the view is
         * inflated.
         */
        public class AdangalKhataHolder extends RecyclerView.ViewHolder {
            public TextView pattadarNameAndGuardian;
            public TextView enjoyerNameAndGuardian;
            public TextView classificationAndSub;
            public TextView khataNo;
            public TextView lpmNo;
            public TextView wlSurveyNo;
            public TextView uniqueLandParcelId;
            public TextView totalExtension;
            public TextView enjoyerExtent;
            public TextView landNatureAndSub;
            public TextView landUsedNature;
            public TextView sourceOfIrrigation;
            public TextView pattadarExtent;
            public TextView aquisitionRight;
            public TextView remarks;
            public TextView slNo;

            public AdangalKhataHolder(View itemView, Context context) {
                super(itemView);
                pattadarNameAndGuardian = itemView.findViewById(R.id.pattadarnameandgurdian);
                enjoyerNameAndGuardian = itemView.findViewById(R.id.enjoyernameandgurdian);
                classificationAndSub = itemView.findViewById(R.id.classificatioandsublandclassification);
                khataNo = itemView.findViewById(R.id.khatano);
                lpmNo = itemView.findViewById(R.id.lpmno);
                wlSurveyNo = itemView.findViewById(R.id.wlsurveyno);
                uniqueLandParcelId = itemView.findViewById(R.id.uniquelandparcelid);
                totalExtension = itemView.findViewById(R.id.totalextension);
                enjoyerExtent = itemView.findViewById(R.id.enjoyerextent);
                landNatureAndSub = itemView.findViewById(R.id.landnatureandsubnature);
                landUsedNature = itemView.findViewById(R.id.landusednature);
                sourceOfIrrigation = itemView.findViewById(R.id.sourceofirigation);
                pattadarExtent = itemView.findViewById(R.id.pattadarextent);
                aquisitionRight = itemView.findViewById(R.id.aquisitionright);
                remarks = itemView.findViewById(R.id.remarks);
                slNo = itemView.findViewById(R.id.slno);
            }
        }
    }
}

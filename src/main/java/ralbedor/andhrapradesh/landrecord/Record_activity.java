/*
 * Shows one web page, named by the intent's "url" extra, in a WebView and uses the integer "type"
 * extra (stype) to decide what happens around it: which scripts run after each load, how the
 * floating button exports the page, and which paper and file label a PDF gets. An export either
 * writes a PDF through PdfPrinter, first renders HTML pulled from the page and saves once that
 * render finishes, or opens the system print dialog. A page that opens a window is shown in
 * popupWebView, which WindowChromeClient builds and places inside wb. The int fields are flags
 * shared with the popup classes and tie their callbacks together.
 */
package ralbedor.andhrapradesh.landrecord;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;


import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import printing.pdf.PdfPrinter;
import app.screens.PrinterDivCallback;
import app.screens.appserver.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Record_activity extends AppCompatActivity {
    /**
     * wb is the main page. WindowChromeClient replaces popupWebView on each window request, and it
     * stays null until the first one, which matters wherever savePdf(popupWebView) is called.
     */
    public WebView wb,popupWebView;
    /**
     * pgb is the layout's spinner. popupProgressBar is built in code in onCreate, and
     * WindowWebViewClient changes its visibility.
     */
    public ProgressBar pgb,popupProgressBar;
    public FloatingActionButton fab;
    public String url;
    public ImageView back;
    /**
     * stype selects per-page behaviour and defaults to 0. ispopupshow is 1 while a popup sits
     * inside wb. alreadCalled counts wb's finished loads. dn set to 1 asks the next finished load,
     * in wb or in the popup, to save a PDF, and is then reset. download1 is a one-shot save
     * request read in onPageFinished. fabpdf becomes 1 on the first button tap and changes the
     * last step of back.
     */
    public int stype=0, ispopupshow =0, alreadCalled=0, dn=0, download1=0, fabpdf =0;

    @Override
    public void onBackPressed() {
        if( ispopupshow ==1){
            // This only detaches the popup and hides the button; popupWebView keeps its reference
            // until the next window request replaces it.
            wb.removeView(popupWebView);
            fab.setVisibility(View.GONE);
          ispopupshow =0;
        }else if(wb.canGoBack()){
            wb.goBack();
        }
        else {
            if(fabpdf ==0) {
                // Clicks the page's element with id backpage. If the page has no such element, the
                // script throws inside the page and the press has no visible effect.
                wb.loadUrl("javascript:(function() { document.getElementById('backpage').click();})()");
            }else {
                finish();
            }
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_view);
        getSupportActionBar().hide();

        // A missing "type" extra gives 0. That value matches none of the named cases below, so it
        // falls to the popup branch of the button and to Legal paper in savePdf.
        Intent iwb=getIntent();
        url=iwb.getStringExtra("url");
        stype=iwb.getIntExtra("type",0);

        popupProgressBar = new ProgressBar(this);

        wb = findViewById(R.id.wbv);
        pgb = findViewById(R.id.pgb);
        fab = findViewById(R.id.fab);

         // This arrow closes the activity at once, skipping the popup and history steps of
         // onBackPressed.
         back=findViewById(R.id.back);
         back.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 finish();
             }
         });


        if(stype==4){
            fab.o();
        }
      if(stype==13){
          getSupportActionBar().hide();
      }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before any branch, even when the permission check below returns early. From
                // then on, the last step of back closes the activity.
                fabpdf=1;
                // With the flag at 1 the PDF goes to getFilesDir(), so no storage permission is
                // asked. Otherwise the permission must already be granted. Apart from that check,
                // both branches are the same.
                if(AppConfig.getSdkFlag()==1) {
                    // These types save wb as it is shown, with no rendering step.
                    if (stype == 3 || stype == 5 || stype == 10 || stype == 11 ||stype==12||stype==9) {
                        savePdf(wb);
                    }
                    else if(stype==7 ||stype==4){
                        // Two reads run in sequence: the header block first, then PrinterDiv
                        // inside the first callback, so PrinterDivCallback receives both.
                        // evaluateJavascript hands each result over as a JSON-encoded string.
                        wb.evaluateJavascript("(function() { return " +
                                "(document.getElementById('ctl00_ContentPlaceHolder1_divhead').innerHTML); " +
                                "})();",new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                wb.evaluateJavascript("(function() { return " +
                                        "(document.getElementById('PrinterDiv').innerHTML); " +
                                        "})();",new PrinterDivCallback(Record_activity.this,s));
                    }
                });
                    }
                    else if(stype ==2 ||stype ==1) {
                        // Pulls the HTML of the first element with class table-responsive,
                        // rebuilds a page from it under a header image and loads that into wb. The
                        // save itself happens later, in onPageFinished, because dn is set.
                        wb.evaluateJavascript("(function() { return (document.getElementsByClassName('table-responsive')[0].innerHTML); })();", new ValueCallback<String>() {

                            @Override
                            public void onReceiveValue(String s) {
        // when click “print” to print data as a table as a dynamic page
                                String htmlData = "" +
                                        "<img " +
                                        "src='file:///android_res/drawable/header.jpg' " +
                                        "width='100%' height='130'>" +
                                        "<br>";
                                htmlData += s.replaceAll("\\\\n", "").replaceAll("u003C", "<").replaceAll("\"", "'").replaceFirst("'", "").replaceAll("\\\\", "").replaceAll("tt", "").replaceAll("ttttt", "");
                                // A lone tab between tags survives as t once the backslash is
                                // stripped, so >\t< arrives as >t< and is closed up here. Three
                                // tabs end the same way, because "tt" was removed first and leaves
                                // a single t.
                                htmlData = htmlData.replaceAll(">t<", "><");
                                // Enlarges 12px text to 18px and gives every table a border. The
                                // load is asynchronous, so dn set on the next line still takes
                                // effect before onPageFinished runs.
                                wb.loadDataWithBaseURL(null, htmlData.replaceAll("font-size:12px", "font-size:18px").replaceAll("<table", "<table border='2px'"), "text/html", "UTF-8", null);
                                dn = 1;
                            }

                        });
                    } else if (stype == 22 || stype == 23 || stype == 24) {
                        // These types go to the system print dialog through printView instead of
                        // writing a file here.
                        printView(Record_activity.this, wb);
                    }
                    else{
                        // All other types, including 0, 6, 8 and 25, export the popup. With no
                        // popup yet, popupWebView is null and savePdf reports the failure through
                        // its catch.
                        savePdf(popupWebView);
                    }
                }else{
                    // Without the grant, this asks for it and drops the tap; the user taps again
                    // once it is granted. The spinner is not shown on this path.
                    if(!checkStoragePermission()){
                        return;
                    }
                    // From here on, the branches match the ones above.
                    if (stype == 3 || stype == 5 || stype == 10 || stype == 11 ||stype==12||stype==9) {
                        savePdf(wb);
                    }
                    else if(stype==7 ||stype==4){
                        wb.evaluateJavascript("(function() { return " +
                                "(document.getElementById('ctl00_ContentPlaceHolder1_divhead').innerHTML); " +
                                "})();",new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                wb.evaluateJavascript("(function() { return " +
                                        "(document.getElementById('PrinterDiv').innerHTML); " +
                                        "})();",new PrinterDivCallback(Record_activity.this,s));
                            }
                        });
                    }
                    else if(stype ==2 ||stype ==1) {
                        wb.evaluateJavascript("(function() { return (document.getElementsByClassName('table-responsive')[0].innerHTML); })();", new ValueCallback<String>() {

                            @Override
                            public void onReceiveValue(String s) {
                                // when click “print” to print data as a table as a dynamic page
                                String htmlData = "" +
                                        "<img " +
                                        "src='file:///android_res/drawable/header.jpg' " +
                                        "width='100%' height='130'>" +
                                        "<br>";
                                htmlData += s.replaceAll("\\\\n", "").replaceAll("u003C", "<").replaceAll("\"", "'")
                                        .replaceFirst("'", "").replaceAll("\\\\", "").replaceAll("tt", "").replaceAll("ttttt", "");
                                htmlData = htmlData.replaceAll(">t<", "><");
                                wb.loadDataWithBaseURL(null, htmlData.replaceAll("font-size:12px", "font-size:18px").replaceAll("<table", "<table border='2px'"), "text/html", "UTF-8", null);
                                dn = 1;
                            }

                        });
                    }  else if (stype == 22 || stype == 23 || stype == 24) {
                        printView(Record_activity.this, wb);
                    }
                    else{
                        savePdf(popupWebView);
                    }
                }
                // Shown for every branch. onPrintFinished, onPrintFailed or the next finished load
                // hides it again; printView does not touch it.
                pgb.setVisibility(View.VISIBLE);
            }
        });
        WebSettings websettings = wb.getSettings();
        // Multiple windows plus automatic window opening send window.open calls to
        // WindowChromeClient.onCreateWindow instead of loading them in wb.
        websettings.setJavaScriptEnabled(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setUseWideViewPort(true);
        websettings.setJavaScriptEnabled(true);
        websettings.setSupportMultipleWindows(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setBuiltInZoomControls(true);
        websettings.setSupportZoom(true);
        websettings.setBuiltInZoomControls(true);
        websettings.setDomStorageEnabled(true);
        websettings.setDisplayZoomControls(false);
        wb.setScrollbarFadingEnabled(false);
        websettings.setDefaultFontSize(22);
        // Cached responses are used even when stale, and the network is used only when nothing is
        // cached.
        websettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        websettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Text is drawn at 92 percent of its normal size, on top of the default font size of 22.
        websettings.setTextZoom(92);

        wb.loadUrl(url);
        wb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links load inside wb (false) and show the spinner until onPageFinished or
                // onReceivedError hides it.
                pgb.setVisibility(View.VISIBLE);
                return false;
          }
            @Override
            public void onPageFinished(WebView view, String url)
            {
                wb.setVisibility(View.VISIBLE);
                // Saves once per request: dn is cleared before the save, so later finished loads
                // of the same page do not save again. For types 1 and 2, this is the rendered
                // table page loaded by the button.
                if(dn==1){
                    dn=0;
                   savePdf(wb);
                }
                // onPageFinished is called several times
                pgb.setVisibility(View.GONE);
                // For type 1, every finished load clicks the page's GetAddangalPage control, hides
                // page-wrapper and Homepage2id, and widens GetAdangal to 600px. On pages without
                // these elements, such as the rendered table, each script throws inside the page;
                // the others still run, because each is a separate load.
                if(stype ==1) {
                    fab.o();
                    wb.loadUrl("javascript:(function() { document.getElementById('GetAddangalPage').click();})()");
                    wb.loadUrl("" +
                            "javascript:(function() {" +
                            "document.getElementsByClassName('page-wrapper')[0].style.display = 'none';" +
                            "})()");
                    wb.loadUrl("" +
                            "javascript:(function() {" +
                            "document.getElementById('Homepage2id').style.display = 'none';" +
                            "})()");
                    wb.loadUrl("" +
                            "javascript:(function() {" +
                            "document.getElementById('GetAdangal').style.width = '600px';" +
                            "})()");
                }
                // Type 2 does the same with GetAddangalror1Page and hides the first main-header
                // instead of page-wrapper.
                if(stype ==2) {
                    fab.o();
                    wb.loadUrl("javascript:(function() { document.getElementById('GetAddangalror1Page').click();})()");
                            wb.loadUrl("" +
                            "javascript:(function() {" +
                            "document.getElementsByClassName('main-header')[0].style.display = 'none';" +
                            "})()");
                    wb.loadUrl("" +
                            "javascript:(function() {" +
                            "document.getElementById('Homepage2id').style.display = 'none';" +
                            "})()");
                }
                // Type 8 matches type 1 except for the control it clicks.
                if(stype ==8) {
                    fab.o();
                    wb.loadUrl("javascript:(function() { document.getElementById('GetAddangalLpPage').click();})()");
                    wb.loadUrl("" +
                            "javascript:(function() {" +
                            "document.getElementsByClassName('page-wrapper')[0].style.display = 'none';" +
                            "})()");
                    wb.loadUrl("" +
                            "javascript:(function() {" +
                            "document.getElementById('Homepage2id').style.display = 'none';" +
                            "})()");
                    wb.loadUrl("" +
                            "javascript:(function() {" +
                            "document.getElementById('GetAdangal').style.width = '600px';" +
                            "})()");
                }
                // One-shot: the flag is cleared after the save, so it acts on a single finished
                // load.
                if(download1==1){
                    savePdf(wb);
                    pgb.setVisibility(View.VISIBLE);
                    Toast.makeText(Record_activity.this, "Please Wait...", Toast.LENGTH_SHORT).show();
                    download1=0;
                }
                // This runs on the second finished load only: alreadCalled is 0 on the first, 1 on
                // the second, and then keeps rising past 1.
                if(alreadCalled==1){
    if(stype==1||stype==2||stype==3||stype==7|| stype ==4||stype==5||stype==11||stype==12||stype==10||stype==9||stype==22||stype==23||stype==24){
                        fab.o();
                    }
                }
              alreadCalled++;
                // Calls the page's startFun function on every finished load of types 7 and 11.
                if(stype==7 || stype ==11){
                    wb.loadUrl("javascript:startFun();");
                }
                if(stype==25){
                    // Type 25 waits 1 second, then clicks the first element that has both classes
                    // closepopup and agree, and the first toggleMenu. After another 0.5 seconds it
                    // clicks the first link inside Lipolcms. A fresh pair of timers starts on
                    // every finished load.
                    new CountDownTimer(1000, 1000) {

                        public void onTick(long millisUntilFinished) {
                        }
                        public void onFinish() {
                            wb.loadUrl("javascript:(function() { document.getElementsByClassName('closepopup agree')[0].click();})()");
                            wb.loadUrl("javascript:(function() { document.getElementsByClassName('toggleMenu')[0].click();})()");
                            new CountDownTimer(500, 500) {

                                public void onTick(long millisUntilFinished) {
                                }
                                public void onFinish() {
                                    wb.loadUrl("javascript:(function() { document.getElementById('Lipolcms').getElementsByTagName('a')[0].click();})()");
                                }
                            }.start();
                        }
                    }.start();



                }

            }
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                pgb.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load on any certificate error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload also reports failed sub-resources, so the toast can appear while
                // the main page still shows.
                Toast.makeText(Record_activity.this, "Server Error..!\nPlease Try again Later", Toast.LENGTH_LONG).show();
                pgb.setVisibility(View.GONE);
                super.onReceivedError(view, request, error);
            }
     });
        wb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
                pgb.setVisibility(View.INVISIBLE);
                // Flag 1 needs no storage permission. Otherwise, without it, the request dialog is
                // shown and this download is dropped; it is not retried.
                if(AppConfig.getSdkFlag()==1 || checkStoragePermission()){
                    // DownloadManager fetches the file itself, so wb's cookies and user agent for
                    // this URL are copied onto the request to keep the same session.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType(mimeType);
                    String cookies = CookieManager.getInstance().getCookie(url);
                    request.addRequestHeader("cookie", cookies);
                    request.addRequestHeader("User-Agent", userAgent);
                    request.setDescription("Downloading file. Check Notification...");
                    // The guessed name, taken from the URL, Content-Disposition and MIME type,
                    // serves both as the notification title and as the file name in public
                    // Downloads.
                    request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    dm.enqueue(request);
                    AlertDialog.Builder alert = new AlertDialog.Builder(Record_activity.this);
                    alert.setTitle("Downloading...");
                    alert.setMessage("Please check notification.");
                    alert.setCancelable(false);
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog is skipped while the activity is finishing, when it can no longer
                    // be shown; the download is already queued by then.
                    if(!isFinishing()){
                        alert.create();
                        alert.show();
                    }
                }

            }});
        // Window requests from wb go to WindowChromeClient, which builds popupWebView.
        wb.setWebChromeClient(new WindowChromeClient(this));

    }

    /**
     * Below Android 6, install-time grants apply and this returns true. From Android 6 on, if
     * write access is missing, it starts the request (code 1) and returns false at once without
     * waiting for the answer, so the caller must try again later.
     */
    public boolean checkStoragePermission() {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,},
                        1);
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    /**
     * Chooses paper settings from stype and builds a file name from the date, a label and a saved
     * counter. It then writes wbv to PDF through PdfPrinter; on success it raises the counter and
     * opens filelist. Any exception, a null wbv included, ends in a failure toast.
     */
    public void savePdf(WebView wbv) {
        PrintAttributes printAttrs;
        // Type 6 gets landscape A1 at 1000 dpi, types 7 and 4 get landscape A3 at 1500 dpi, and
        // every other type gets landscape Legal at 1500 dpi, all without margins.
        if(stype == 6){
            printAttrs = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A1.asLandscape())
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 1000, 1000))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
        }else if(stype == 7|| stype ==4) {
            printAttrs = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A3.asLandscape())
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 1500, 1500))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
        }else{
            printAttrs= new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.NA_LEGAL.asLandscape())
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 1500, 1500))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
        }
        // jks_f is a running save counter appended to file names. It only grows in onPrintFinished, so a
        // failed save leaves it unchanged.
        SharedPreferences prefs =  getSharedPreferences("v_choice", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int jks = prefs.getInt("jks_f",  0);
        String str=String.valueOf(jks);
        File path;
        String fname="";
        // Formatted in the device's default locale, so month abbreviations follow its language.
        String date = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        String tpe="";
     // Sets the per-type label for the file name. Types with no case here, for example 0, 8, 10
     // and 22 to 25, keep the empty label.
     if(stype==1){
            tpe="మీ అడంగల్";
        }
        else if(stype==2){
            tpe="1-బి అడంగల్";
        }
        else if(stype==7){
            tpe=" గ్రామ అడంగల్";
        }
        else if(stype==4){
            tpe="గ్రామం 1 బి";
        }
        else if(stype==5){
            tpe=" అధర్ లింకింగ్";
        }
        else if(stype==6){
            tpe=" గ్రామ పటం";
        }
        else if(stype==3){
            tpe="దస్తావేజు వివరాలు";
        }
        else if(stype==11){
            tpe="మార్కెట్ విలువ";
        }
        else if(stype==9){
            tpe="Land conversation";
        }
        else if(stype==12){
            tpe="Complaints Status";
        }
        else if(stype==13){
            tpe="bhunaksha";
        }
        else if(stype==21){
            tpe="ఎలక్ట్రానిక్ పాస్ పుస్తకం";
        }
        // Flag 1 writes to the app's private files directory. Otherwise the PDF goes to a folder
        // under the public DCIM directory, created with mkdir if absent, which makes only that
        // last folder.
        if(AppConfig.getSdkFlag()==1) {
            path= getFilesDir();
        }else{
            path=Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM + "/APLand/");
            if(!path.exists()){
                path.mkdir();
            }
        }
        // Counter 3 with an empty label gives "<date>_Ralbedor 3.pdf"; the next save on the same
        // day gets 4.
        fname=date+"_"+"Ralbedor "+tpe+str;
        // The name built above joins label and counter with no space, so type 12 at counter 0
        // gives a name ending in "Complaints Status0.pdf".
        try {
            // Create a new PdfPrinter
            PdfPrinter pdfPrinter = new PdfPrinter(printAttrs);
            // Create an adapter which wraps the webview
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Below Lollipop, nothing is written and neither callback runs.
                PrintDocumentAdapter printDocumentAdapter = wbv.createPrintDocumentAdapter("APLand Document");
                //This line to call Pdfprinter's print method
                pdfPrinter.print(printDocumentAdapter, path, fname + ".pdf", new PdfPrinter.PdfPrintCallback() {
                    @Override
                    public void onPrintFinished(String filePath) {
                        pgb.setVisibility(View.GONE);
                        // The counter read before printing is stored plus one, so the next save
                        // gets the next number.
                        editor.putInt("jks_f", jks + 1);
                        editor.apply();
                        pgb.setVisibility(View.INVISIBLE);
                        // Opens the file list with sig set to 1 after each successful save.
                        Intent i =new Intent(Record_activity.this,filelist.class);
                        i.putExtra("sig",1);
                        startActivity(i);
                        Toast.makeText(Record_activity.this, "File Saved.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPrintFailed() {
                        pgb.setVisibility(View.GONE);
                        Toast.makeText(Record_activity.this, "Failed to Save File", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception ex) {
            // Catches anything thrown while setting up the print, such as a null wbv from the
            // popup branch.
            Toast.makeText(this, "Failed to Save File " , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends webView to the system print dialog with landscape Letter, colour and zero margins as
     * defaults. The job name is the app name followed by the current time in milliseconds, so each
     * call gets its own name. Success returns early, so the toast below only follows an exception.
     */
    public static void printView(Record_activity activity1,WebView webView){
        try {
            int version = Build.VERSION.SDK_INT;
            String jobName;
            PrintManager printManager = (PrintManager) activity1.getSystemService(Context.PRINT_SERVICE);
            jobName = activity1.getString(R.string.app_name) + System.currentTimeMillis();
            PrintDocumentAdapter printAdapter = null;
            if (version >= Build.VERSION_CODES.LOLLIPOP) {
                printAdapter = webView.createPrintDocumentAdapter(jobName);
            }
            PrintAttributes printAttributes = new PrintAttributes.Builder().setMinMargins(new PrintAttributes.Margins(0, 0, 0, 0)).setMediaSize(PrintAttributes.MediaSize.NA_LETTER.asLandscape()).setColorMode(PrintAttributes.COLOR_MODE_COLOR).build();
            printManager.print(jobName, printAdapter, printAttributes);
            return;
        }catch (Exception e){
        }
        Toast.makeText(activity1, "Failed to Save File", Toast.LENGTH_LONG).show();
    }
}

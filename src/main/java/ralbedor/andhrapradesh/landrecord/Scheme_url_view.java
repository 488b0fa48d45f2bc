/*
 * Shows a web page whose address and heading arrive as intent extras, and lets that page open up
 * to two levels of popup windows stacked inside it. webViewLevel records the topmost level: 0 for
 * mainWebView, 1 once the main page's onCreateWindow builds popupWebView, and 2 once the popup's
 * own onCreateWindow builds nestedWebView. Each popup is attached as a child of the view below it
 * only after its page finishes loading. Back presses remove one level at a time, and the print
 * button prints whichever level is on top. Downloads started in the main view or the first popup
 * go to the system DownloadManager.
 */
package ralbedor.andhrapradesh.landrecord;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Scheme_url_view extends AppCompatActivity {
    public FloatingActionButton printButton;

    /**
     * Index of the topmost web level on screen; onBackPressed and the print button both branch on
     * it, and only 0, 1 and 2 are ever assigned.
     */
    public int webViewLevel = 0;
    public ImageView backButton;
    public TextView titleBar;
    public SharedPreferences preferences;
    @Override
    public void onBackPressed() {
        // The three checks run top to bottom, and each lowers the level only after the lower
        // levels were tested, so one press removes at most one level: at level 2 only the nested
        // view is removed and the level becomes 1.
        if (webViewLevel == 0) {
            // At the base level, walk back through the main view's own history first and close the
            // screen only when there is nothing left to go back to.
            if (mainWebView.canGoBack()) {
                mainWebView.goBack();
            } else {
                finish();
            }
        }
        if (webViewLevel == 1) {
            // The popup was added as a child of mainWebView in its onPageFinished, so removing it
            // there uncovers the main page; the object stays in popupWebView until the next
            // onCreateWindow replaces it.
            mainWebView.removeView(popupWebView);
            webViewLevel = 0;
        }
        if(webViewLevel==2){
            popupWebView.removeView(nestedWebView);
            webViewLevel = 1;
        }
    }

    /**
     * Base view from the layout; popup views are added into it as child views, not into the
     * activity layout.
     */
    public WebView mainWebView;
    public WebView popupWebView,nestedWebView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheme_view_layout);
        preferences = getApplicationContext().getSharedPreferences("v_choice",MODE_PRIVATE);
        preferences.edit();

        // Address of the first page; it is passed unchanged to loadUrl once the main view is
        // configured.
        final String urll = getIntent().getStringExtra("url");
        progressBar = findViewById(R.id.pb);
       LinearLayout linearLayout = findViewById(R.id.body_part);

        printButton = findViewById(R.id.fab);
        printButton.o();
        titleBar = findViewById(R.id.title_bar);
        // The title extra is joined to an empty string, so a missing extra shows the text null
        // rather than throwing.
        backButton = findViewById(R.id.back_button);
        //set the title
        titleBar.setText("" + getIntent().getStringExtra("title"));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prints the level the user currently sees; a webViewLevel outside 0 to 2 would
                // print nothing.
                if(webViewLevel==0){
                    printView(mainWebView);
                }
                if(webViewLevel==1){
                    printView(popupWebView);
                }
                if(webViewLevel==2){
                    printView(nestedWebView);
                }



            }
        });
        mainWebView = findViewById(R.id.wbv);
        // Kept hidden until onPageFinished, so only the progress bar shows while the first page
        // loads.
        mainWebView.setVisibility(View.INVISIBLE);
        mainWebView.getSettings().setJavaScriptEnabled(true);
        mainWebView.getSettings().setLoadWithOverviewMode(true);
        mainWebView.getSettings().setUseWideViewPort(true);
        mainWebView.getSettings().setJavaScriptEnabled(true);
        // Both this and the next setting are needed for the chrome client's onCreateWindow to
        // receive a page's requests for new windows.
        mainWebView.getSettings().setSupportMultipleWindows(true);
        mainWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mainWebView.getSettings().setBuiltInZoomControls(true);
        mainWebView.getSettings().setSupportZoom(true);
        mainWebView.getSettings().setBuiltInZoomControls(true);
        mainWebView.getSettings().setDisplayZoomControls(false);
        mainWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Uses a cached copy whenever one exists, even an expired one, and goes to the network
        // only on a cache miss, so revisited pages can show old content.
        mainWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mainWebView.setScrollbarFadingEnabled(false);
        mainWebView.getSettings().setDefaultFontSize(22);
        mainWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mainWebView.getSettings().setTextZoom(92);

        mainWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mainWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView hView, WebResourceRequest loadUrl) {
                // Runs for navigations started from the page, not for the initial loadUrl; the
                // view stays hidden until onPageFinished, and returning false lets the WebView
                // load the URL itself.
                progressBar.setVisibility(View.VISIBLE);
                mainWebView.setVisibility(View.INVISIBLE);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                mainWebView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback reports main-frame failures; the view is revealed so the
                // WebView's error page replaces the progress bar.
                mainWebView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // refuse pages whose certificate fails validation
                handler.cancel();
            }

        });
        mainWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                progressBar.setVisibility(View.GONE);
                // The cookie for the URL and the page's user agent are copied into the request so
                // the server sees the same session as the page did.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                String cookies = CookieManager.getInstance().getCookie(url);
                request.setMimeType(mimeType);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading file...");
                // The same guessed name, built from the URL, the Content-Disposition header and
                // the MIME type, serves as the notification title and as the file name in the
                // public Downloads folder.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                request.allowScanningByMediaScanner();
                // The notification stays visible after the download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                DownloadManager manager = (DownloadManager)getSystemService(getApplicationContext().DOWNLOAD_SERVICE);
                manager.enqueue(request);
                Toast.makeText(getApplicationContext(), Html.fromHtml("<font color='#3D0AE5'><big><b>Downloading...</big></b></font>"), Toast.LENGTH_LONG).show();

            }
        });
        mainWebView.loadUrl(urll);
        mainWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {


                // Called when the main page asks for a new window; a fresh popupWebView replaces
                // any earlier one, and it is shown only after its first page finishes.
                progressBar.setVisibility(View.VISIBLE);
                webViewLevel = 1;
                popupWebView = new WebView(Scheme_url_view.this);
                // The WebView cache is shared across the whole app, so clearing it here also drops
                // entries the main view reads under LOAD_CACHE_ELSE_NETWORK.
                popupWebView.clearCache(true);
                popupWebView.clearHistory();
                popupWebView.clearFormData();
                popupWebView.clearMatches();
                // Sized to fill the main view, so the popup covers the page beneath it.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
                popupWebView.setLayoutParams(params);
                popupWebView.getSettings().setJavaScriptEnabled(true);
                popupWebView.getSettings().setLoadWithOverviewMode(true);
                popupWebView.getSettings().setUseWideViewPort(true);
                popupWebView.getSettings().setBuiltInZoomControls(true);
                popupWebView.getSettings().setDisplayZoomControls(false);
                popupWebView.getSettings().setSupportMultipleWindows(true);
                popupWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                popupWebView.setScrollbarFadingEnabled(false);
                popupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                // DOM storage is turned on for popups; the main view leaves it at its default.
                popupWebView.getSettings().setDomStorageEnabled(true);
                popupWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // refuse pages whose certificate fails validation
                        handler.cancel();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }


                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // A popup closed with back stays closed when a later load finishes
                        if (webViewLevel < 1) {
                            return;
                        }
                        // The popup sits inside mainWebView, so it can only be seen while
                        // mainWebView is visible.
                        mainWebView.setVisibility(View.VISIBLE);
                        // onPageFinished runs for every page the popup loads, and addView rejects
                        // a child that already has a parent, so the popup is detached first and
                        // then added back as the top child.
                        mainWebView.removeView(popupWebView);
                        mainWebView.addView(popupWebView);
                        printButton.o();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
                // Popup downloads are queued the same way as downloads from the main view.
                popupWebView.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                        progressBar.setVisibility(View.GONE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        String cookies = CookieManager.getInstance().getCookie(url);
                        request.setMimeType(mimeType);
                        request.addRequestHeader("cookie", cookies);
                        request.addRequestHeader("User-Agent", userAgent);
                        request.setDescription("Downloading file...");
                        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                        DownloadManager manager = (DownloadManager)getSystemService(getApplicationContext().DOWNLOAD_SERVICE);
                        manager.enqueue(request);
                        Toast.makeText(getApplicationContext(), Html.fromHtml("<font color='#3D0AE5'><big><b>Downloading...</big></b></font>"), Toast.LENGTH_LONG).show();

                    }
                });

                popupWebView.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {



                        // Same scheme one level deeper: the popup's window requests build
                        // nestedWebView inside popupWebView; nestedWebView gets no chrome client
                        // of its own, so its window requests are not handled here.
                        progressBar.setVisibility(View.VISIBLE);
                        webViewLevel = 2;
                        nestedWebView = new WebView(Scheme_url_view.this);
                        nestedWebView.clearCache(true);
                        nestedWebView.getSettings().setSupportMultipleWindows(true);
                        nestedWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                        nestedWebView.clearHistory();
                        nestedWebView.clearFormData();
                        nestedWebView.clearMatches();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
                        nestedWebView.setLayoutParams(params);
                        nestedWebView.getSettings().setLoadWithOverviewMode(true);
                        nestedWebView.getSettings().setJavaScriptEnabled(true);
                        nestedWebView.getSettings().setUseWideViewPort(true);
                        nestedWebView.getSettings().setBuiltInZoomControls(true);
                        nestedWebView.getSettings().setDisplayZoomControls(false);
                        nestedWebView.getSettings().setSupportMultipleWindows(true);
                        nestedWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        nestedWebView.getSettings().setDomStorageEnabled(true);
                        nestedWebView.setWebViewClient(new WebViewClient() {

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                return false;
                            }


                            @Override
                            public void onPageFinished(WebView view, String url) {
                                // A popup closed with back stays closed when a later load
                                // finishes
                                if (webViewLevel < 2) {
                                    return;
                                }
                                // The nested view sits inside popupWebView, which sits inside
                                // mainWebView, so mainWebView must be visible for it to show; the
                                // remove-then-add pair avoids attaching a view that already has a
                                // parent.
                                mainWebView.setVisibility(View.VISIBLE);
                                popupWebView.removeView(nestedWebView);
                                popupWebView.addView(nestedWebView);
                                printButton.o();
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        });
                        // The new view goes back to the engine through the message's
                        // WebViewTransport; sending the message makes the engine load the
                        // requested window into it, and returning true reports that a window was
                        // created.
                        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                        transport.setWebView(nestedWebView);
                        resultMsg.sendToTarget();

                        return true;
                    }
                });



                // Same handoff for the first level: popupWebView receives the content of the
                // window the main page asked for.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(popupWebView);
                resultMsg.sendToTarget();

                return true;
            }
        });
    }




    /**
     * Builds a print adapter from the page now shown in the given view and starts a job named from
     * the app name plus " Print Test"; the default attributes leave paper size and similar choices
     * to the system print dialog.
     */
    public void printView(WebView m) {
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = m.createPrintDocumentAdapter("MyDocument");
        String jobName = getString(R.string.app_name) + " Print Test";
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }
}

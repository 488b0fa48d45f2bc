/*
 * Shows a web page whose address arrives in the launching intent's "url" extra, keeping the
 * WebView hidden behind a progress bar until a load finishes and then hiding parts of the page
 * with a script. When a page opens a new window, a second WebView is built and nested inside the
 * main one, and that view can in turn open a third nested inside it. windowdepth (0, 1 or 2)
 * records which view is on top and is shared by the back handling, the print button and the
 * window-creating clients. Back closes the top popup first, then walks the main view's history,
 * then finishes the activity. Downloads from the main view and the first popup go to the system
 * DownloadManager, and the floating button prints whichever view is on top.
 */
package ralbedor.andhrapradesh.landrecord;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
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

public class Municipality_recordview extends AppCompatActivity
{
    public ProgressBar progressBar;
    /**
     * webView comes from the layout; webView2 and webView3 are built on demand for the first and
     * second popup levels, and each new window request at a level replaces the object held in that
     * field.
     */
    public WebView webView, webView2, webView3;
    public TextView title_bar;
    public ImageView back_button;
    public FloatingActionButton fab;
    public SharedPreferences sharePref;
    /**
     * 0 means only the main view is in use, 1 means webView2 is on top, 2 means webView3 is on
     * top; the onCreateWindow callbacks raise it and each back press lowers it by one.
     */
    public int windowdepth = 0;

    @Override
    public void onBackPressed()
    {
        // The three checks are separate ifs, but each branch only lowers the depth, so one press
        // runs exactly one branch: at depth 2 the first two checks fail before the third sets 1,
        // and at depth 1 the second check sets 0 after the first has already failed. Pressing back
        // from depth 2 therefore goes 2 → 1 → 0 → history → finish.
        if (windowdepth == 0)
        {
            if (webView.canGoBack())
            {
                webView.goBack();
            }
            else
            {
                finish();
            }
        }
        if (windowdepth == 1)
        {
            // Detaching webView2 also takes any webView3 nested inside it off the screen.
            webView.removeView(webView2);
            windowdepth = 0;
        }
        if (windowdepth == 2)
        {
            webView2.removeView(webView3);
            windowdepth = 1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_municipality_recordview);
        sharePref = getApplicationContext().getSharedPreferences("v_choice", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePref.edit();
        Intent intent= getIntent();
        // The address to show, passed by the launching screen and loaded further down.
        String name= intent.getStringExtra("url");
        progressBar = findViewById(R.id.pb);
        LinearLayout body_part = findViewById(R.id.body_part);
        fab = findViewById(R.id.fab);
        fab.o();
        title_bar = findViewById(R.id.title_bar);
        back_button = findViewById(R.id.back_button);
        title_bar.setText("Municipality Services");
        back_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The view that matches windowdepth is printed, so an open popup is printed
                // instead of the page behind it.
                if (windowdepth == 0)
                {
                    printView(webView);
                }
                if (windowdepth == 1)
                {
                    printView(webView2);
                }
                if (windowdepth == 2)
                {
                    printView(webView3);
                }
            }
        });
        webView = findViewById(R.id.wbv);
        // Stays hidden until onPageFinished or onReceivedError makes it visible, so a half-loaded
        // page is never shown while the progress bar runs.
        webView.setVisibility(View.INVISIBLE);
        webView.getSettings().setJavaScriptEnabled(true); 			// enable javascript
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is stale and goes to the network
        // only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setDefaultFontSize(22);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Text is scaled to 92 percent of the 22-point default font size set just above.
        webView.getSettings().setTextZoom(92);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Runs after every finished load of the main view, including loads started by
                // links inside it.
                Municipality_recordview.this.progressBar.setVisibility(View.GONE);
                {
                    Municipality_recordview.this.webView.setVisibility(View.VISIBLE);
                }
                // Runs a script in the loaded page that hides the slideshow, navigation, sidebar
                // menu, footer and top-right block, centres the page title and centres the 'first'
                // block with auto margins. Each statement looks up its element by id, so if one id
                // is missing from a page the script throws at that statement and the remaining
                // ones do not run.
                webView.loadUrl("javascript:(function() {" +
                        " document.getElementById('slideshow-custom').style.display='none';" +
                        "document.getElementById('navigation').style.display='none';" +
                        "document.getElementById('block-menu-menu-cdma-sidebar-first').style.display='none';" +
                        "document.getElementById('footer').style.display='none';" +
                        "document.getElementById('topright-sec').style.display='none';" +
                        "document.getElementById('page-title').setAttribute('align', 'center');"+
                        "document.getElementById('first').style.margin = '0 auto';" +
                        "})()");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The view is shown and the progress bar hidden on error as well, so the error
                // page replaces the spinner instead of the spinner staying up.
                Municipality_recordview.this.webView.setVisibility(View.VISIBLE);
                Municipality_recordview.this.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                // A new navigation hides the page and shows the progress bar again; onPageFinished
                // reverses this.
                Municipality_recordview.this.progressBar.setVisibility(View.VISIBLE);
                Municipality_recordview.this.webView.setVisibility(View.INVISIBLE);
                // Returning false lets the WebView load the link itself instead of handing it to
                // another app.
                return false;
            }
        });
        webView.setDownloadListener(new DownloadListener()
        {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
            {
                Municipality_recordview.this.progressBar.setVisibility(View.GONE);
                // The request carries the page's cookies and user agent so a download that depends
                // on the browsing session is fetched the same way the page would fetch it.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimeType);
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading file...");
                // The file name is guessed from the address, the Content-Disposition header and
                // the MIME type, and the same name is used for the title and for the file saved
                // under the public Downloads folder.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                request.allowScanningByMediaScanner();
                // The notification stays visible while downloading and after completion.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                DownloadManager dManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dManager.enqueue(request);
                Toast.makeText(getApplicationContext(), Html.fromHtml("<font color='#3D0AE5'><big><b>Downloading...</big></b></font>"), Toast.LENGTH_LONG).show();
            }
        });
        webView.loadUrl(name);
//loaded url in webview
        {
            webView.setWebChromeClient(new WebChromeClient()
            {
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
                {
                    // Builds webView2 for the requested window and hands it back through the
                    // WebViewTransport in resultMsg; sending the message makes the WebView load
                    // the new window's content into it, and returning true reports that the window
                    // was created. webView2 is not put on screen here; its onPageFinished attaches
                    // it to webView.
                    Municipality_recordview.this.progressBar.setVisibility(View.VISIBLE);
                    // The depth is raised at once, so back and print already target webView2 while
                    // its first page is still loading.
                    windowdepth = 1;
                    webView2 = new WebView(Municipality_recordview.this);
                    // WebView's cache is per application, so clearing it here also clears what the
                    // main view's cache-first mode would have used.
                    webView2.clearCache(true);
                    webView2.clearHistory();
                    webView2.clearFormData();
                    webView2.clearMatches();
                    // Width and height match the parent, so the popup covers the main view once it
                    // is added to it.
                    LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                    webView2.setLayoutParams(webParams);
                    webView2.getSettings().setJavaScriptEnabled(true);
                    webView2.getSettings().setLoadWithOverviewMode(true);
                    webView2.getSettings().setUseWideViewPort(true);
                    webView2.getSettings().setBuiltInZoomControls(true);
                    webView2.getSettings().setDisplayZoomControls(false);
                    webView2.getSettings().setSupportMultipleWindows(true);
                    webView2.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                    webView2.setScrollbarFadingEnabled(false);
                    webView2.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView2.getSettings().setDomStorageEnabled(true);
                    webView2.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url)
                        {
                            // Returning false keeps links followed inside the popup loading in the
                            // popup.
                            return false;
                        }

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
                        {
                            super.onReceivedSslError(view, handler, error);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url)
                        {
                            // A popup closed with back stays closed when a later load finishes
                            if (windowdepth < 1) {
                                return;
                            }
                            // Removing before adding keeps webView2 attached to webView exactly
                            // once, because onPageFinished fires for every load in the popup and
                            // addView on a view that already has a parent throws
                            // IllegalStateException.
                            Municipality_recordview.this.webView.setVisibility(View.VISIBLE);
                            webView.removeView(webView2);
                            webView.addView(webView2);
                            Municipality_recordview.this.fab.o();
                            // The progress bar shown by onCreateWindow is hidden only once the
                            // popup's page has finished.
                            Municipality_recordview.this.progressBar.setVisibility(View.INVISIBLE);
                        }
                    });
                    // Downloads started in the first popup are handled the same way as in the main
                    // view.
                    webView2.setDownloadListener(new DownloadListener()
                    {
                        @Override
                        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
                        {
                            Municipality_recordview.this.progressBar.setVisibility(View.GONE);
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            request.setMimeType(mimeType);
                            String cookies = CookieManager.getInstance().getCookie(url);
                            request.addRequestHeader("cookie", cookies);
                            request.addRequestHeader("User-Agent", userAgent);
                            request.setDescription("Downloading file...");
                            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                            DownloadManager dManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                            dManager.enqueue(request);
                            Toast.makeText(getApplicationContext(), Html.fromHtml("<font color='#3D0AE5'><big><b>Downloading...</big></b></font>"), Toast.LENGTH_LONG).show();
                        }
                    });
                    webView2.setWebChromeClient(new WebChromeClient()
                    {
                        @Override
                        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
                        {
                            // Same construction one level deeper: webView3 becomes the top view,
                            // is handed back through resultMsg and is attached to webView2 when
                            // its first page finishes. webView3 gets no chrome client and no
                            // download listener, so windows it asks for are not created and the
                            // depth never goes past 2.
                            Municipality_recordview.this.progressBar.setVisibility(View.VISIBLE);
                            // Set before the transport is sent, so back and print target webView3
                            // straight away.
                            windowdepth = 2;
                            webView3 = new WebView(Municipality_recordview.this);
                            webView3.clearCache(true);
                            webView3.getSettings().setSupportMultipleWindows(true);
                            webView3.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                            webView3.clearHistory();
                            webView3.clearFormData();
                            webView3.clearMatches();
                            LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                            webView3.setLayoutParams(webParams);
                            webView3.getSettings().setLoadWithOverviewMode(true);
                            webView3.getSettings().setJavaScriptEnabled(true);
                            webView3.getSettings().setUseWideViewPort(true);
                            webView3.getSettings().setBuiltInZoomControls(true);
                            webView3.getSettings().setDisplayZoomControls(false);
                            webView3.getSettings().setSupportMultipleWindows(true);
                            webView3.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            webView3.getSettings().setDomStorageEnabled(true);
                            webView3.setWebViewClient(new WebViewClient()
                            {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
                                {
                                    // Returning false keeps links followed inside the second popup
                                    // loading there.
                                    return false;
                                }
                                @Override
                                public void onPageFinished(WebView view, String url)
                                {
                                    // A popup closed with back stays closed when a later load
                                    // finishes
                                    if (windowdepth < 2) {
                                        return;
                                    }
                                    Municipality_recordview.this.webView.setVisibility(View.VISIBLE);
                                    // Remove-then-add keeps webView3 attached to webView2 only
                                    // once across repeated page loads in it.
                                    webView2.removeView(webView3);
                                    webView2.addView(webView3);
                                    Municipality_recordview.this.fab.o();
                                    Municipality_recordview.this.progressBar.setVisibility(View.INVISIBLE);
                                }
                                @Override
                                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
                                {
                                    super.onReceivedSslError(view, handler, error);
                                }
                            });
                            WebView.WebViewTransport transport3 = (WebView.WebViewTransport) resultMsg.obj;
                            transport3.setWebView(webView3);
                            resultMsg.sendToTarget();
                            return true;
                        }
                    });
                    // The transport is filled before sendToTarget, because the message delivers
                    // whatever view it holds at that moment.
                    WebView.WebViewTransport transport2 = (WebView.WebViewTransport) resultMsg.obj;
                    transport2.setWebView(webView2);
                    resultMsg.sendToTarget();
                    return true;
                }
            });
        }
    }
    /**
     * Prints the given view through the system print service: the adapter is built from the view's
     * current content under the document name "MyDocument", the job is named after the app with "
     * Print Test" appended, and default print attributes leave paper and layout to the print
     * dialog.
     */
    public void printView(WebView webView)
    {
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("MyDocument");
        printManager.print(getString(R.string.app_name) + " Print Test", printAdapter, (new PrintAttributes.Builder()).build());

    }
}

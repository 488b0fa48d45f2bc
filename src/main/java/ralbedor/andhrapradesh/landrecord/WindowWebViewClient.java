/*
 * Drives the popup WebView's page events. It shows the activity spinner while loading. On each
 * finished load it places the popup inside wb, runs a pending PDF save and marks the popup as
 * shown, so back removes it first.
 */
package ralbedor.andhrapradesh.landrecord;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WindowWebViewClient extends WebViewClient {
    private final WindowChromeClient chromeClient;

    public WindowWebViewClient(WindowChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Uses the activity's main spinner, which onPageFinished below hides.
        chromeClient.activity.pgb.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false keeps links inside the popup.
        chromeClient.activity.popupProgressBar.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // Works on the activity's current popupWebView, not on the view argument.
        chromeClient.activity.popupWebView.setVisibility(View.VISIBLE);
        chromeClient.activity.pgb.setVisibility(View.GONE);
        // Shares the one-shot dn flag with wb's client; whichever finished load sees it first
        // saves and clears it.
        if(chromeClient.activity.dn == 1) {
            chromeClient.activity.dn = 0;
            chromeClient.activity.savePdf(chromeClient.activity.popupWebView);
        }
        // Types other than 6 are placed in wb here on every finish, after any children are
        // removed; type 6 was placed at creation.
        if (chromeClient.activity.stype != 6) {
            chromeClient.activity.wb.removeAllViews();
            chromeClient.activity.wb.addView(chromeClient.activity.popupWebView);
        }
        if(chromeClient.activity.stype!=40) {
            chromeClient.activity.fab.o();
        }
        // Runs after the fab.o() call, so types 25 and 8 end with the button hidden.
        if(chromeClient.activity.stype==25||chromeClient.activity.stype==8) {
            chromeClient.activity.fab.setVisibility(View.GONE);
        }

        chromeClient.finishedCount++;
        chromeClient.activity.ispopupshow =1;

    }

    }

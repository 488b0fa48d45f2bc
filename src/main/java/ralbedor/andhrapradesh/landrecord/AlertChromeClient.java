/*
 * Handles JavaScript dialogs for the popup: an alert reloads the alert's page in a separate
 * WebView, which is printed once it has loaded, and then the usual alert is shown.
 */
package ralbedor.andhrapradesh.landrecord;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AlertChromeClient extends WebChromeClient {
    final WindowChromeClient windowChromeClient;
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // This WebView uses the activity as its context and is not added to any layout here;
        // AlertWebViewClient prints it when its page finishes.
        final WebView wbtmp = new WebView(windowChromeClient.activity);
        wbtmp.setWebViewClient(new AlertWebViewClient(this));
        wbtmp.loadUrl(url);

        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

        // Returns true without giving resultMsg a WebView, so a window opened from the popup gets
        // no page here.
        return true;
    }

    public AlertChromeClient(WindowChromeClient windowChromeClient) {
        this.windowChromeClient = windowChromeClient;
    }
}

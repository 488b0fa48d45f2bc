/*
 * Page handler for the WebView built by AlertChromeClient: when its page finishes loading, that
 * page is sent to the system print dialog.
 */
package ralbedor.andhrapradesh.landrecord;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AlertWebViewClient extends WebViewClient {
    private final AlertChromeClient alertChromeClient;

    @Override
    public void onPageFinished(WebView view, String url) {
        // The activity is reached through AlertChromeClient and its WindowChromeClient.
        Record_activity.printView(alertChromeClient.windowChromeClient.activity, view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false keeps navigation inside this WebView.
        return false;
    }

    public AlertWebViewClient(AlertChromeClient alertChromeClient) {
        this.alertChromeClient = alertChromeClient;
    }
}

/*
 * Answers window-open requests from wb. It builds a fresh WebView, stores it as the activity's
 * popupWebView and hands it back through the request message, so the requested page loads there.
 * The popup gets its own page, download and dialog handlers, and each of them reaches the activity
 * through this object. For type 6 the popup is placed inside wb at once; for other types,
 * WindowWebViewClient places it when a page finishes.
 */
package ralbedor.andhrapradesh.landrecord;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class WindowChromeClient extends WebChromeClient {
    public final Record_activity activity;
    /**
     * Counts finished popup loads; WindowWebViewClient increments it.
     */
    public int finishedCount = 0;

    public WindowChromeClient(Record_activity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {

            activity.pgb.setVisibility(View.VISIBLE);
            activity.popupWebView = new WebView(activity);

            activity.popupWebView.setVisibility(View.VISIBLE);
            // WebView's cache is shared by the whole app, so clearing it here empties wb's cache
            // too.
            activity.popupWebView.clearCache(true);
            activity.popupWebView.clearHistory();
            activity.popupWebView.clearFormData();
            activity.popupWebView.clearMatches();


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            activity.popupWebView.setLayoutParams(params);

            activity.popupWebView.getSettings().setJavaScriptEnabled(true);
            activity.popupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            activity.popupWebView.getSettings().setLoadWithOverviewMode(true);
            activity.popupWebView.getSettings().setUseWideViewPort(true);
            activity.popupWebView.getSettings().setDomStorageEnabled(true);
            activity.popupWebView.getSettings().setBuiltInZoomControls(true);
            activity.popupWebView.getSettings().setDisplayZoomControls(false);
            activity.popupWebView.getSettings().setSupportMultipleWindows(true);
            if (activity.stype == 6) {
                // Removes any earlier popup before adding this one, so wb holds one child at a
                // time. The toast warns of the long load for this type.
                activity.wb.removeAllViews();
                activity.wb.addView(activity.popupWebView);
                Toast.makeText(activity, "Please wait...\n It will take a long time", Toast.LENGTH_LONG).show();

            }
            activity.popupWebView.setWebViewClient(new WindowWebViewClient(this));

            activity.popupWebView.setDownloadListener(new WindowDownloadListener(this));
            activity.popupWebView.setWebChromeClient(new AlertChromeClient(this));

            // Hand the new popup WebView to the requesting page
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(activity.popupWebView);

            // sendToTarget must follow setWebView so the requesting WebView loads the new window's
            // page into popupWebView. Returning true confirms that a window was made.
            resultMsg.sendToTarget();
            activity.fab.o();
            return true;
        }

}

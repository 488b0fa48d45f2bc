/*
 * Handles downloads started in the popup: it queues the file with the system DownloadManager into
 * public Downloads and shows a dialog pointing to the notification. The two branches differ only
 * when the SDK flag is not 1: then storage permission must already be granted. If it is not, the
 * request dialog is shown and the download is dropped.
 */
package ralbedor.andhrapradesh.landrecord;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;


import androidx.appcompat.app.AlertDialog;

import app.screens.appserver.AppConfig;

public class WindowDownloadListener implements DownloadListener {

    /**
     * Gives access to the activity for its spinner, system services and permission check.
     */
    private final WindowChromeClient chromeClient;

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        chromeClient.activity.pgb.setVisibility(View.INVISIBLE);
        Log.e("downloadurl",url);
        // Removes every "blob:" text, so a blob URL becomes the http(s) URL that followed the
        // prefix, which DownloadManager can fetch.
        url=url.replace("blob:","");
        if(AppConfig.getSdkFlag()==1) {

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);
            // DownloadManager fetches the URL outside the WebView, so the cookies stored for it
            // and the page's user agent are copied onto the request.
            String cookies = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("cookie", cookies);
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading file...");
            // The same guessed name, taken from the URL, Content-Disposition and MIME type, serves
            // as the notification title and as the file name.
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
            DownloadManager dm = (DownloadManager) chromeClient.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
            AlertDialog.Builder alert = new AlertDialog.Builder(chromeClient.activity);
            alert.setTitle("Downloading...");
            alert.setMessage("Please check notification.");
            // The dialog is not cancelable, so only OK closes it.
            alert.setCancelable(false);
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            // Skipped while the activity is finishing, when a dialog can no longer be shown; the
            // download stays queued.
            if(!chromeClient.activity.isFinishing()){
                alert.create();
                alert.show();
            }
        }else{
            // Returns without downloading when the permission is missing. checkStoragePermission
            // has already asked for it, and the link must be used again after granting.
            if(!chromeClient.activity.checkStoragePermission()){
                return;
            }
            // From here on, the steps match the branch above.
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
            DownloadManager dm = (DownloadManager) chromeClient.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
            AlertDialog.Builder alert = new AlertDialog.Builder(chromeClient.activity);
            alert.setTitle("Downloading...");
            alert.setMessage("Please check notification.");
            alert.setCancelable(false);
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            if(!chromeClient.activity.isFinishing()){
                alert.create();
                alert.show();
            }
        }
    }


    public WindowDownloadListener(WindowChromeClient windowChromeClient) {
        this.chromeClient = windowChromeClient;
    }
}

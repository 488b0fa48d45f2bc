/*
 * A one-shot countdown that waits a fixed time after the options page is loaded, then starts the
 * option reads on the same WebView.
 */
package app.map.listener;

import android.os.CountDownTimer;

import ralbedor.andhrapradesh.landrecord.map.HtmlResponseListener;

/**
 * Started by HtmlResponseListener once it has put a level's options page into the helper WebView;
 * inner is that listener (its root, type and the page). The options are read when it finishes.
 */
public class PageLoadTimer extends CountDownTimer {
    public final HtmlResponseListener inner;

    /**
     * millisInFuture is the wait before the read; countDownInterval only paces the ticks, which do
     * nothing.
     */
    public PageLoadTimer(HtmlResponseListener inner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.inner = inner;
    }

    /**
     * Intermediate ticks need no work; only the end of the wait matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Asks the page how many options the level has; JsCallbackContext reads each of them.
        inner.root.webView.evaluateJavascript(JsCallbackContext.SELECT + ".length", new JsCallbackContext(this));
    }
}

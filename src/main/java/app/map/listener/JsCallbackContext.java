/*
 * Reads every option of the page's first select element and hands the collected lists to the
 * spinner chosen by the level type. The count arrives as text from evaluateJavascript. Two scripts
 * are queued per option, and a final dummy script triggers showOptions once all earlier results
 * have come back.
 */
package app.map.listener;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import ralbedor.andhrapradesh.landrecord.map.Maphomepage;

/**
 * What FirstValueCallback and SecondValueCallback reach: outer is the timer that reads the level's
 * options, and through it the listener (outer.inner) with the level type and the Maphomepage whose
 * lists they fill. Given the number of options, it reads each one's value (FirstValueCallback) and
 * text (SecondValueCallback), then shows the texts in the level's spinner.
 */
public class JsCallbackContext implements ValueCallback<String> {
    /**
     * Script expression for the page's first select element; PageLoadTimer uses it too, to ask for
     * the option count.
     */
    public static final String SELECT = "document.getElementsByTagName('select')[0]";
    public final PageLoadTimer outer;

    public JsCallbackContext(PageLoadTimer outer) {
        this.outer = outer;
    }

    @Override
    public void onReceiveValue(String count) {
        WebView webView = outer.inner.root.webView;
        // A count of "0" queues no option reads and goes straight to the final showOptions call.
        for (int i = 0; i < Integer.parseInt(count); i++) {
            webView.evaluateJavascript(SELECT + ".options[" + i + "].value", new FirstValueCallback(this));
            webView.evaluateJavascript(SELECT + ".options[" + i + "].text", new SecondValueCallback(this));
        }
        // Results come back in the order asked, so this one comes after the last option's text.
        webView.evaluateJavascript("0", value -> showOptions());
    }

    public void showOptions() {
        Maphomepage root = outer.inner.root;
        String type = outer.inner.type;
        // Type "2" picks the sub-division spinner, "3" the circle spinner, and any other type the
        // mouza spinner; the list below follows the same rule, so spinner and list always match.
        Spinner spinner = type.equals("2") ? root.suvDivisionSpinner : type.equals("3") ? root.circleSpinner : root.mouzaSpinner;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(root, android.R.layout.simple_spinner_item,
                type.equals("2") ? root.secondList2 : type.equals("3") ? root.secondList3 : root.secondList4);
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        spinner.setAdapter(adapter);
        // The dialog is hidden only after the adapter is set, so the filled spinner is what
        // appears.
        root.progressDialog.hide();
    }
}

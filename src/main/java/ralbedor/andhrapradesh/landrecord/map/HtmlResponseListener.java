/*
 * Takes the HTML text returned by a level lookup, resets the option lists of the requested level
 * on the shared Maphomepage and loads the HTML into its WebView. For type "2", "3" and "4" the
 * matching Names/Codes pair is replaced by fresh lists, each with a prompt at index 0. For "6" the
 * plot number field is unlocked when the markup holds div_level_6. A PageLoadTimer is then started
 * with this listener, which gives it homepage and root.
 */
package ralbedor.andhrapradesh.landrecord.map;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.volley.Response;

import app.map.listener.PageLoadTimer;

import java.util.ArrayList;

import ralbedor.andhrapradesh.landrecord.R;

public class HtmlResponseListener implements Response.Listener {
    public final Maphomepage homepage;
    // The same Maphomepage, under the name the value callbacks use.
    public final Maphomepage root;
    /**
     * The level sent as the request's level parameter; it is compared with equals, so a null type
     * throws on the first response.
     */
    public final String type;

    public HtmlResponseListener(Maphomepage homepage, final String type) {
        this.homepage = homepage;
        this.root = homepage;
        this.type = type;
    }

    @Override
    public void onResponse(Object response) {

        if (type.equals("2")) {
            // The chained assignment makes secondList2 and suvDivisionCodes one object. Index 0
            // holds the prompt, which lines up with spinner position 0, the position Maphomepage
            // ignores.
            homepage.suvDivisionCodes = homepage.secondList2 = new ArrayList<>();
            homepage.suvDivisionCodes.add("Select Suv-Division");
            homepage.suvDivisionNames = homepage.list2 = new ArrayList<>();
            homepage.suvDivisionNames.add("Select Suv-Division");
        } else if (type.equals("3")) {
            homepage.circleCodes = homepage.secondList3 = new ArrayList<String>();
            homepage.circleCodes.add("Select Circle");
            homepage.circleNames = homepage.list3 = new ArrayList<String>();
            homepage.circleNames.add("Select Circle");
        } else if (type.equals("4")) {
            homepage.mouzaCodes = homepage.secondList4 = new ArrayList<String>();
            homepage.mouzaCodes.add("Select Type");
            homepage.mouzaNames = homepage.list4 = new ArrayList<String>();
            homepage.mouzaNames.add("Select Type");
        } else if (type.equals("6")) {
            // When the marker is found, the same unlock steps run as after a mouza pick in
            // Maphomepage.
            if (((String) response).contains("div_level_6")) {
                homepage.plotNoInput.setEnabled(true);
                homepage.searchButton.setEnabled(true);
                homepage.progressDialog.hide();
                homepage.plotNoInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) homepage.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(homepage.plotNoInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        String html = (String) response;
        // The WebView is looked up again on every response and stored on homepage.
        homepage.webView = (WebView) homepage.findViewById(R.id.wbv);
        WebSettings webSettings = homepage.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The dialog is hidden for every type because each fetch shows it before sending.
        homepage.progressDialog.hide();

        // A null base URL is passed, and the fragment is wrapped in html and body tags before it
        // is loaded.
        homepage.webView.loadDataWithBaseURL(null, "<html><body>" + html + "</body></html>", "text/html", "utf-8", null);
        new PageLoadTimer(this, 500L, 100L).start();
    }

}

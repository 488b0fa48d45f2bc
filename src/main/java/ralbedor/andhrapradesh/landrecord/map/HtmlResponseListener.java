package ralbedor.andhrapradesh.landrecord.map;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import c.a.b.q;

import app.map.listener.PageLoadTimer;

import java.util.ArrayList;

import ralbedor.andhrapradesh.landrecord.R;

public class HtmlResponseListener implements q.b_2 {
    public final Maphomepage homepage;
    public final String type;

    public HtmlResponseListener(Maphomepage homepage, final String type) {
        this.homepage = homepage;
        this.type = type;
    }

    @Override
    public void a(Object response) {

        if (type.equals("2")) {
            homepage.suvDivisionCodes = new ArrayList<>();
            homepage.suvDivisionCodes.add("Select Suv-Division");
            homepage.suvDivisionNames = new ArrayList<>();
            homepage.suvDivisionNames.add("Select Suv-Division");
        } else if (type.equals("3")) {
            homepage.circleCodes = new ArrayList<String>();
            homepage.circleCodes.add("Select Circle");
            homepage.circleNames = new ArrayList<String>();
            homepage.circleNames.add("Select Circle");
        } else if (type.equals("4")) {
            homepage.mouzaCodes = new ArrayList<String>();
            homepage.mouzaCodes.add("Select Type");
            homepage.mouzaNames = new ArrayList<String>();
            homepage.mouzaNames.add("Select Type");
        } else if (type.equals("6")) {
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
        homepage.webView = (WebView) homepage.findViewById(R.id.wbv);
        WebSettings webSettings = homepage.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        homepage.progressDialog.hide();

        homepage.webView.loadDataWithBaseURL(null, "<html><body>" + html + "</body></html>", "text/html", "utf-8", null);
        new PageLoadTimer(this, 500L, 100L).start();
    }

}

package app.screens.appserver;

import android.os.Build;

import app.screens.appserver.UrlsListener;

import c.d.d.n.n.p0;

import java.util.ArrayList;

/**
 * Process-wide static state. Fields without an initializer stay null until assigned elsewhere, so
 * readers must expect null.
 */
public class AppConfig {
    public static String selectedSurvey;

    public static ArrayList<String> districtNames;
    public static ArrayList<String> districtCodes;
    public static ArrayList<String> mandalNames;
    public static ArrayList<String> mandalCodes;
    public static ArrayList<String> villageNames;
    public static ArrayList<String> villageCodes;
    public static ArrayList<String> surveyNumbers;
    public static ArrayList<String> ownerNames;
    public static ArrayList<String> relationNames;
    public static ArrayList<String> accountNumbers;
    public static ArrayList<String> landTypes;
    public static ArrayList<String> extents;
    public static ArrayList<String> remarks;
    public static ArrayList<String> serverUrls;
    public static ArrayList<String> serverNames;

    public static String baseUrl;
    public static String searchUrl;
    public static String detailsUrl;
    public static String mapUrl;
    public static String reportUrl;
    public static String loginUrl;
    public static String villageUrl;
    public static String surveyUrl;
    public static String recordUrl;
    public static String statusUrl;
    public static String serverUrl;

    // Reads the "urls" node of the remote database
    public static void loadUrls() {
        // Results go to UrlsListener and are not returned here, so the URL fields are not filled
        // when this method returns.
        c.d.d.n.h reference = c.d.d.n.f.a("https://app-config-db.example").b("urls").d();
        UrlsListener callback = new UrlsListener();
        reference.a(new p0(reference.a, callback, reference.c()));
    }

    // 1 on API level 30 and above, else 0
    public static int getSdkFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return 1;
        } else {
            return 0;
        }
    }
}

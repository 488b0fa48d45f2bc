package app.screens.appserver;

import android.os.Build;

import app.screens.ConfigLoadListener;


import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;

/**
 * Process-wide static state. Fields without an initializer stay null until assigned elsewhere, so
 * readers must expect null.
 */
public class AppConfig {
    // "other_option_visibility" and "scheme_visibility" of the remote config; "1" (shown) until
    // it has been read.
    public static String selectedSurvey = "1";
    public static String schemeVisibility = "1";

    // Page addresses from the remote config (ConfigLoadListener, HomeDataListener).
    public static String aadharUrl;
    public static String villageMapUrl;
    public static String your1bUrl;
    public static String deedUrl;
    public static String fmbUrl;
    public static String complaintStatusUrl;
    public static String landConversionUrl;
    public static String mobileLinkUrl;
    public static String marketValueUrl;
    public static String bhunakshaUrl;

    // ROR-1B records of a resurveyed village, one entry per LP number (with remarks below), read
    // by ShowResultinList.
    public static ArrayList<String> khataNos = new ArrayList<>();
    public static ArrayList<String> pattadarNames = new ArrayList<>();
    public static ArrayList<String> guardianNames = new ArrayList<>();
    public static ArrayList<String> lpNumbers = new ArrayList<>();
    public static ArrayList<String> oldSurveyNos = new ArrayList<>();
    public static ArrayList<String> ulpins = new ArrayList<>();
    public static ArrayList<String> landNatures = new ArrayList<>();
    public static ArrayList<String> subLandNatures = new ArrayList<>();
    public static ArrayList<String> landClassifications = new ArrayList<>();
    public static ArrayList<String> subLandClassifications = new ArrayList<>();
    public static ArrayList<String> lpExtents = new ArrayList<>();
    public static ArrayList<String> acquisitionModes = new ArrayList<>();
    public static ArrayList<String> aadhaarNos = new ArrayList<>();
    public static ArrayList<String> mobileNos = new ArrayList<>();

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
    public static ArrayList<String> remarks = new ArrayList<>();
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
        // Results go to ConfigLoadListener and are not returned here, so the URL fields are not
        // filled when this method returns.
        Query reference = FirebaseDatabase.getInstance("https://app-config-db.example").getReference("urls").orderByKey();
        ConfigLoadListener callback = new ConfigLoadListener();
        reference.addValueEventListener(callback);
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

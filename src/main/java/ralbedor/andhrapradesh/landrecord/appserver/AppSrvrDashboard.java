/*
 * Walks the user down three location levels, each fetched by a POST to the record server. The
 * district list loads on start; choosing a district fetches its mandals, choosing a mandal fetches
 * its villages, and choosing a village fetches its survey or LP numbers. Tapping a number, or
 * choosing the entire village, posts a record request. For ROR-1B and Adangal, showRecord copies
 * the reply's rows into static lists and then opens ShowResultinList, directly or through the
 * interstitial when one is held. The chosen names and codes live in public fields that the
 * response listeners and ad callbacks read and fill, so each level must be chosen before the one
 * below it, and changing a level clears everything beneath it.
 */
package ralbedor.andhrapradesh.landrecord.appserver;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.helpers.AppUtils;
import app.screens.SurveyRecordLists;
import app.screens.appserver.AdangalRecordLists;
import app.screens.appserver.AppConfig;
import app.screens.appserver.DistrictsErrorListener;
import app.screens.appserver.DistrictsJsonRequest;
import app.screens.appserver.DistrictsResponseListener;
import app.screens.appserver.ErrorToastListener;
import app.screens.appserver.JsonPostRequest;
import app.screens.appserver.MNumberErrorListener;
import app.screens.appserver.MNumberJsonRequest;
import app.screens.appserver.MNumberResponseListener;
import app.screens.appserver.MandalsErrorListener;
import app.screens.appserver.MandalsJsonRequest;
import app.screens.appserver.MandalsResponseListener;
import app.screens.appserver.RecordResponseListener;
import app.screens.appserver.ResetSurveyClickListener;
import app.screens.appserver.ServerErrorListener;
import app.screens.appserver.SurveyListListener;
import app.screens.appserver.SurveyRequest;
import app.screens.appserver.VillagesErrorListener;
import app.screens.appserver.VillagesJsonRequest;
import app.screens.appserver.VillagesResponseListener;
import ralbedor.andhrapradesh.landrecord.R;
import ralbedor.andhrapradesh.landrecord.ShowResultinList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * District, mandal and village picker of the record server. "call_from" says which record the
 * chosen survey or LP number (or the entire village) opens: 0 ROR-1B, 1 Adangal, 2 FMB.
 */
public class AppSrvrDashboard extends AppCompatActivity {
    // The record server's addresses. Every request is a JSON POST; the codes are sent as
    // Districtid, Mandalid and VillageCode, the last two up to their first dot.
    public static final String RECORD_SERVER = "http://records.ap.example/api/";
    public static final String DISTRICTS_URL = RECORD_SERVER + "districts";
    public static final String MANDALS_URL = RECORD_SERVER + "mandals";
    public static final String VILLAGES_URL = RECORD_SERVER + "villages";
    public static final String SURVEY_NUMBERS_URL = RECORD_SERVER + "surveynumbers";
    public static final String LP_NUMBERS_URL = RECORD_SERVER + "lpnumbers";
    public static final String RECORD_URL = RECORD_SERVER + "record";
    public static final String FMB_URL = RECORD_SERVER + "fmb";
    // "RecordType" of the number and record requests, by callFrom
    public static final String[] RECORD_TYPES = {"ror1b", "adangal", "fmb"};

    /**
     * Indexes RECORD_TYPES, so villageBody works only with 0, 1 or 2; the titles in onCreate treat
     * every value other than 0 and 1 as FMB.
     */
    public int callFrom;
    public String district;
    /**
     * Codes keep the server's dotted form; the district code is sent whole, while mandal and
     * village codes are sent only up to their first dot.
     */
    public String districtCode;
    public String subdivision;
    public String subCode;
    public String village;
    public String villageCode;
    /**
     * Set from a tapped row of resultList and cleared by loadNumbers; only a searchMode 1 record
     * request sends it.
     */
    public String surveyNo;
    // true: the village is resurveyed and is searched by LP numbers
    public boolean surveyAvailable = false;
    // 1: one number; 2: the entire village
    public int searchMode = 1;
    // The FMB reply (a base64 PDF), kept for AdCallback
    public String pendingValue;
    /**
     * showRecord tests this for null to choose between showing the ad and opening the result
     * screen itself.
     */
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    // Names and codes of each level; index 0 is the placeholder (the listeners fill them)
    public ArrayList<String> distNames, distCodes;
    public ArrayList<String> tahsilNames, tahsilCodes;
    public ArrayList<String> villNames, villCodes;
    public Spinner distSpinner, tahsilSpinner, villSpinner;
    public TextView distText, tahsilText, villText;
    public RadioGroup searchType;
    public RadioButton oneNumber;
    public ListView resultList;
    /**
     * clearVillage and loadNumbers replace this with a new list; the row click reads the entry at
     * the tapped position.
     */
    public ArrayList<String> searchResults = new ArrayList<>();
    public TextView userValue;
    public RequestQueue requestQueue;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_srvr_dashboard);
        // A missing extra gives 0, so the screen then acts as ROR-1B.
        callFrom = getIntent().getIntExtra("call_from", 0);
        if (callFrom == 0) {
            getSupportActionBar().setTitle("ROR-1B");
        } else if (callFrom == 1) {
            getSupportActionBar().setTitle("Adangal");
        } else {
            getSupportActionBar().setTitle("FMB Maps");
        }
        distSpinner = findViewById(R.id.district);
        tahsilSpinner = findViewById(R.id.mandal);
        villSpinner = findViewById(R.id.village);
        distText = findViewById(R.id.district_text);
        tahsilText = findViewById(R.id.mandal_text);
        villText = findViewById(R.id.village_text);
        searchType = findViewById(R.id.search_type);
        oneNumber = findViewById(R.id.one_number);
        userValue = findViewById(R.id.user_value);
        resultList = findViewById(R.id.result_list);
        progressBar = findViewById(R.id.progress_bar);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        // One queue serves every request made by this screen.
        requestQueue = Volley.newRequestQueue(this);

        // Position 0 of every spinner is the placeholder, also selected when a list arrives
        distSpinner.setOnItemSelectedListener(new LevelSelectedListener(0));
        tahsilSpinner.setOnItemSelectedListener(new LevelSelectedListener(1));
        villSpinner.setOnItemSelectedListener(new LevelSelectedListener(2));
        // Both buttons store the number type, and once a village is chosen they reload its numbers
        // at once.
        findViewById(R.id.survey_numbers).setOnClickListener(v -> chooseNumberType(false));
        findViewById(R.id.lp_numbers).setOnClickListener(v -> chooseNumberType(true));
        oneNumber.setOnClickListener(v -> searchMode = 1);
        // The entire village needs no number, so the record is fetched immediately when a village
        // is already chosen; without a village the mode is only stored.
        findViewById(R.id.entire_village).setOnClickListener(v -> {
            searchMode = 2;
            if (villageCode != null) {
                fetchRecord();
            }
        });
        // An FMB is drawn for one survey number, never for the entire village
        if (callFrom == 2) {
            searchType.setVisibility(View.GONE);
        }
        // A tapped number switches back to single-number mode and checks its radio button, so an
        // earlier entire-village choice does not carry into this request.
        resultList.setOnItemClickListener((parent, view, position, id) -> {
            surveyNo = searchResults.get(position);
            userValue.setText(surveyNo);
            searchMode = 1;
            oneNumber.setChecked(true);
            fetchRecord();
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                initializationStatus.getAdapterStatusMap();
                adView = new AdView(AppSrvrDashboard.this);
                adView.setAdUnitId(getResources().getString(R.string.banner));
                adContainer = findViewById(R.id.ad_view_container);
                adContainer.removeAllViews();
                adContainer.addView(adView);
                DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                // Banner width in dp is pixels divided by density; for example, 1080 px at density
                // 2.625 gives 411.43, which the cast truncates to 411.
                int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
                adView.loadAd(AppUtils.bannerRequestBuilder(adView, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AppSrvrDashboard.this, adWidth)).build());
                // The interstitial is requested only after the SDK reports ready, so until a load
                // succeeds no ad is held and results open directly.
                initInterstitialAd();
            }
        });

        progressDialog.show();
        // The district list takes an empty JSON body because it depends on no earlier choice.
        requestQueue.add(new DistrictsJsonRequest(this, Request.Method.POST, DISTRICTS_URL, new JSONObject(),
                new DistrictsResponseListener(this), new DistrictsErrorListener(this)));
    }

    // Loads the next interstitial; AppSrvrDashboard$AdLoadCallback keeps it in interstitialAd
    public void initInterstitialAd() {
        // Each call starts a new load; the callback replaces interstitialAd on success or sets it
        // to null on failure.
        InterstitialAd.load(this, getString(R.string.intertial), new AdRequest.Builder().build(),
                new AppSrvrDashboard$AdLoadCallback(this));
    }

    // The pickers open the spinner's list; the choice arrives at LevelSelectedListener
    public void showDistrictPicker(ArrayList<String> names) {
        distSpinner.performClick();
    }

    public void showTahsilPicker(ArrayList<String> names) {
        tahsilSpinner.performClick();
    }

    public void showVillagePicker(ArrayList<String> names) {
        villSpinner.performClick();
    }

    /**
     * One listener per spinner, told apart by level, turns a selection into the matching choose
     * method.
     */
    public class LevelSelectedListener implements AdapterView.OnItemSelectedListener {
        // 0 district, 1 mandal, 2 village
        public final int level;

        public LevelSelectedListener(int level) {
            this.level = level;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Choosing the entry already chosen changes nothing
            if (position == 0) {
                // Position 0 is the placeholder row, selected whenever a new list arrives, and
                // never counts as a choice.
                return;
            }
            // A selection whose code equals the stored one is ignored, so re-selecting the current
            // entry neither clears the levels below nor sends another request; for example, with
            // districtCode "12", picking the row coded "12" does nothing.
            if (level == 0 && !distCodes.get(position).equals(districtCode)) {
                chooseDistrict(position);
            } else if (level == 1 && !tahsilCodes.get(position).equals(subCode)) {
                chooseMandal(position);
            } else if (level == 2 && !villCodes.get(position).equals(villageCode)) {
                chooseVillage(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Stores the district, drops the mandal and village, empties the mandal spinner and asks for
     * the new district's mandals.
     */
    public void chooseDistrict(int position) {
        district = distNames.get(position);
        districtCode = distCodes.get(position);
        distText.setText(district);
        subdivision = null;
        subCode = null;
        // A null adapter removes the old mandals, so none can be picked against the new district
        // before its list arrives.
        tahsilSpinner.setAdapter(null);
        tahsilText.setText("--మండలం ఎంచుకోండి --");
        clearVillage();
        Map<String, Object> body = new HashMap<>();
        body.put("Districtid", districtCode);
        progressDialog.show();
        requestQueue.add(new MandalsJsonRequest(this, Request.Method.POST, MANDALS_URL, new JSONObject(body),
                new MandalsResponseListener(this), new MandalsErrorListener(this)));
    }

    /**
     * Requires a chosen district, because districtCode goes into the body.
     */
    public void chooseMandal(int position) {
        subdivision = tahsilNames.get(position);
        subCode = tahsilCodes.get(position);
        tahsilText.setText(subdivision);
        clearVillage();
        Map<String, Object> body = new HashMap<>();
        body.put("Districtid", districtCode);
        // Mandal codes must contain a dot: "5.0" sends "5", while a code without a dot makes
        // indexOf return -1 and substring throw.
        body.put("Mandalid", subCode.substring(0, subCode.indexOf(".")));
        progressDialog.show();
        requestQueue.add(new VillagesJsonRequest(this, Request.Method.POST, VILLAGES_URL, new JSONObject(body),
                new VillagesResponseListener(this), new VillagesErrorListener(this)));
    }

    public void chooseVillage(int position) {
        village = villNames.get(position);
        villageCode = villCodes.get(position);
        villText.setText(village);
        // Choosing a village lists its numbers at once, using the current number type.
        loadNumbers();
    }

    // A new mandal or district: no village, and no numbers from the old one
    public void clearVillage() {
        village = null;
        villageCode = null;
        villSpinner.setAdapter(null);
        villText.setText("--గ్రామము ఎంచుకోండి --");
        // A new list object replaces the old one, so numbers from the previous village are gone.
        searchResults = new ArrayList<>();
        resultList.setAdapter(null);
        userValue.setText("Enter Survey No.");
    }

    /**
     * true asks for LP numbers and false for survey numbers; the flag also picks the branch in
     * showRecord and is sent as LpNumbers.
     */
    public void chooseNumberType(boolean lpNumbers) {
        surveyAvailable = lpNumbers;
        if (villageCode != null) {
            loadNumbers();
        }
    }

    // Lists the survey numbers (or, for a resurveyed village, the LP numbers) of the village
    public void loadNumbers() {
        searchResults = new ArrayList<>();
        resultList.setAdapter(null);
        // surveyNo is cleared so that a record request cannot use a number from the previous list.
        surveyNo = null;
        userValue.setText("Enter Survey No.");
        progressBar.setVisibility(View.VISIBLE);
        // villageBody needs the district, mandal and village codes, so this runs only after a
        // village is chosen.
        JSONObject body = new JSONObject(villageBody());
        // Resurveyed villages use the LP endpoint with its own listeners; all others use the
        // survey endpoint.
        if (surveyAvailable) {
            requestQueue.add(new MNumberJsonRequest(this, Request.Method.POST, LP_NUMBERS_URL, body,
                    new MNumberResponseListener(this), new MNumberErrorListener(this)));
        } else {
            requestQueue.add(new JsonPostRequest(this, Request.Method.POST, SURVEY_NUMBERS_URL, body,
                    new SurveyListListener(this), new ServerErrorListener(this)));
        }
    }

    // Fetches the record of surveyNo (searchMode 1) or of the entire village
    public void fetchRecord() {
        progressDialog.show();
        // The FMB request takes no body from this method, and its reply goes to
        // RecordResponseListener rather than showRecord, so callFrom 2 never reaches the row
        // lists.
        if (callFrom == 2) {
            requestQueue.add(new SurveyRequest(this, Request.Method.POST, FMB_URL,
                    new RecordResponseListener(this), new ErrorToastListener(this)));
            return;
        }
        Map<String, Object> body = villageBody();
        // In mode 2 no Surveyno key is sent at all; LpNumbers tells the server which kind of
        // number surveyNo is.
        body.put("LpNumbers", surveyAvailable);
        if (searchMode == 1) {
            body.put("Surveyno", surveyNo);
        }
        requestQueue.add(new JsonPostRequest(this, Request.Method.POST, RECORD_URL, new JSONObject(body),
                response -> showRecord((JSONObject) response), new ServerErrorListener(this)));
    }

    /**
     * Builds the part shared by number and record requests. For example, district "12", mandal
     * "5.0", village "301.0" and callFrom 1 give Districtid "12", Mandalid "5", VillageCode "301"
     * and RecordType "adangal". A new map on each call lets fetchRecord add keys to it.
     */
    public Map<String, Object> villageBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("Districtid", districtCode);
        body.put("Mandalid", subCode.substring(0, subCode.indexOf(".")));
        body.put("VillageCode", villageCode.substring(0, villageCode.indexOf(".")));
        // Throws ArrayIndexOutOfBoundsException for a callFrom outside 0 to 2.
        body.put("RecordType", RECORD_TYPES[callFrom]);
        return body;
    }

    // A ROR-1B or Adangal reply: {"Message":"Ok","Data":[one object per row]}. The rows go to the
    // lists ShowResultinList reads for this callFrom and surveyAvailable.
    public void showRecord(JSONObject response) {
        try {
            // A missing Message or Data throws JSONException, which reaches the catch below; a
            // reply that is present but not "Ok", or has no rows, shows the not-found dialog
            // instead.
            if (!response.getString("Message").equals("Ok") || response.getJSONArray("Data").length() == 0) {
                showRecordNotFound();
                return;
            }
            JSONArray rows = response.getJSONArray("Data");
            // There are four layouts: ROR-1B by survey or by LP number, then any other callFrom by
            // survey or by LP number. Every list holds one entry per row in row order, so the same
            // index across lists is one row.
            if (callFrom == 0 && !surveyAvailable) {
                SurveyRecordLists.ror1bNames = column(rows, "PattadarName");
                SurveyRecordLists.ror1bFatherNames = column(rows, "FatherName");
                SurveyRecordLists.ror1bKhataNos = column(rows, "KhataNo");
                SurveyRecordLists.ror1bSurveyNos = column(rows, "SurveyNo");
                SurveyRecordLists.ror1bExtents = column(rows, "Extent");
                SurveyRecordLists.ror1bLandClasses = column(rows, "LandClass");
                SurveyRecordLists.ror1bLandEnjoyments = column(rows, "LandEnjoyment");
                SurveyRecordLists.ror1bDates = column(rows, "MutationDate");
            } else if (callFrom == 0) {
                AppConfig.khataNos = column(rows, "KhataNo");
                AppConfig.pattadarNames = column(rows, "PattadarName");
                AppConfig.guardianNames = column(rows, "GuardianName");
                AppConfig.lpNumbers = column(rows, "LpNo");
                AppConfig.oldSurveyNos = column(rows, "OldSurveyNo");
                AppConfig.ulpins = column(rows, "Ulpin");
                AppConfig.landNatures = column(rows, "LandNature");
                AppConfig.subLandNatures = column(rows, "SubLandNature");
                AppConfig.landClassifications = column(rows, "LandClassification");
                AppConfig.subLandClassifications = column(rows, "SubLandClassification");
                AppConfig.lpExtents = column(rows, "LpExtent");
                AppConfig.acquisitionModes = column(rows, "AcquisitionMode");
                AppConfig.aadhaarNos = column(rows, "AadhaarNo");
                AppConfig.mobileNos = column(rows, "MobileNo");
                AppConfig.remarks = column(rows, "Remarks");
            } else if (!surveyAvailable) {
                SurveyRecordLists.occupantNames = column(rows, "OccupantName");
                SurveyRecordLists.pattadarNames = column(rows, "PattadarName");
                SurveyRecordLists.khataNos = column(rows, "KhataNo");
                SurveyRecordLists.surveyNos = column(rows, "SurveyNo");
                SurveyRecordLists.fullExtents = column(rows, "TotalExtent");
                SurveyRecordLists.landClassifications = column(rows, "LandClassification");
                SurveyRecordLists.enjoymentNatures = column(rows, "EnjoymentNature");
                SurveyRecordLists.cultivatableLands = column(rows, "CultivableLand");
                SurveyRecordLists.uncultivatedLands = column(rows, "UncultivableLand");
                SurveyRecordLists.landNatures = column(rows, "LandNature");
                SurveyRecordLists.taxes = column(rows, "Tax");
                SurveyRecordLists.remarks = column(rows, "Remarks");
                SurveyRecordLists.waterSources = column(rows, "WaterSource");
                SurveyRecordLists.ayakatExtents = column(rows, "AyakatExtent");
                SurveyRecordLists.occupantExtents = column(rows, "OccupantExtent");
            } else {
                AdangalRecordLists.lpmNos = column(rows, "LpNo");
                AdangalRecordLists.totalExtents = column(rows, "LpExtent");
                AdangalRecordLists.uniqueLandParcelIds = column(rows, "Ulpin");
                AdangalRecordLists.wlSurveyNos = column(rows, "OldSurveyNo");
                AdangalRecordLists.landNatures = column(rows, "LandNature");
                AdangalRecordLists.subLandNatures = column(rows, "SubLandNature");
                AdangalRecordLists.landClasses = column(rows, "LandClassification");
                AdangalRecordLists.subLandClasses = column(rows, "SubLandClassification");
                AdangalRecordLists.landUsedNatures = column(rows, "LandUse");
                AdangalRecordLists.irrigationSources = column(rows, "WaterSource");
                AdangalRecordLists.khataNos = column(rows, "KhataNo");
                AdangalRecordLists.enjoyerNames = column(rows, "EnjoyerName");
                AdangalRecordLists.enjoyerGuardians = column(rows, "EnjoyerGuardian");
                AdangalRecordLists.enjoyerExtents = column(rows, "EnjoyerExtent");
                AdangalRecordLists.acquisitionRights = column(rows, "AcquisitionRight");
                AdangalRecordLists.pattadarNames = column(rows, "PattadarName");
                AdangalRecordLists.guardianNames = column(rows, "GuardianName");
                AdangalRecordLists.pattadarExtents = column(rows, "PattadarExtent");
                AdangalRecordLists.remarksList = column(rows, "Remarks");
            }
        } catch (JSONException e) {
            // On a malformed reply the dialog is hidden, the exception text is shown, and no
            // result screen opens.
            progressDialog.hide();
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            return;
        }
        // As RecordResponseListener does for an FMB: the ad's close callback (AdCallback) opens the
        // result, or it opens now
        if (interstitialAd != null) {
            // No result screen is started here, and the dialog is not hidden on this path.
            interstitialAd.show(this);
        } else {
            Intent intent = new Intent(this, ShowResultinList.class);
            intent.putExtra("call_from", callFrom);
            intent.putExtra("checkSurveyAvail", surveyAvailable);
            intent.putExtra("dist", district);
            intent.putExtra("mandol", subdivision);
            intent.putExtra("vill", village);
            // Any mode other than 1 is reported as the entire village.
            if (searchMode != 1) {
                intent.putExtra("survey_no", "Entire Village");
            } else {
                intent.putExtra("survey_no", surveyNo);
            }
            startActivity(intent);
            // The dialog is hidden only after the result screen has been started.
            progressDialog.hide();
        }
    }

    // One value per row; a JSON null becomes "null"
    public static ArrayList<String> column(JSONArray rows, String key) throws JSONException {
        // Every row must have the key, or getString throws and showRecord stops; the list length
        // equals the row count, so three rows give three values.
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            values.add(rows.getJSONObject(i).getString(key));
        }
        return values;
    }

    // The dialog RecordResponseListener shows for a missing FMB
    public void showRecordNotFound() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only OK closes the dialog.
        builder.setCancelable(false);
        builder.setTitle("Sorry!");
        builder.setMessage("Record Not Found.");
        builder.setPositiveButton("OK", new ResetSurveyClickListener(new RecordResponseListener(this)));
        builder.create().show();
    }
}

/*
 * Runs a cascading location picker for plot lookups across the district, suv-division, circle and
 * mouza spinners. Each choice clears the spinners below it, extends the comma-joined
 * selectedLevels path and posts that path through fetchLevelOptions. HtmlResponseListener handles
 * each reply, and other callbacks fill the next level's lists. A mouza pick unlocks the plot field
 * and search button. A search sends the path and plot number with OP=5 to PlotLookupListener or
 * HomepageErrorListener. openMapView starts Map_view with the plot and village. After the ads SDK
 * initializes, a banner and an interstitial are loaded, and the interstitial may be shown on back
 * press.
 */
package ralbedor.andhrapradesh.landrecord.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.map.listener.HomepageAdListener;
import app.map.listener.HomepageErrorListener;
import app.map.listener.HomepageRequest;
import app.map.listener.PlotLookupListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ralbedor.andhrapradesh.landrecord.R;

public class Maphomepage extends AppCompatActivity {
    /**
     * Spinner texts for districts. Index 0 is the prompt, and every later index lines up with
     * districtCodes.
     */
    public ArrayList<String> districtNames;
    /**
     * Parallel to districtNames: spinner position p gives districtCodes.get(p). For example,
     * position 3 gives "03". Index 0 is a blank placeholder that is never read, because position 0
     * triggers no fetch.
     */
    public ArrayList<String> districtCodes;
    public ArrayList<String> suvDivisionNames;
    public ArrayList<String> suvDivisionCodes;
    public ArrayList<String> circleNames;
    public ArrayList<String> circleCodes;
    public ArrayList<String> mouzaNames;
    public ArrayList<String> mouzaCodes;
    // The lists FirstValueCallback (listN) and SecondValueCallback (secondListN) fill for level N:
    // HtmlResponseListener makes each the same object as suvDivisionNames/Codes (2),
    // circleNames/Codes (3) and mouzaNames/Codes (4). The *Names hold the option values that go
    // into selectedLevels, the *Codes the shown texts such as "name (123)".
    public ArrayList<String> list2, list3, list4;
    public ArrayList<String> secondList2, secondList3, secondList4;
    public Spinner districtSpinner;
    public Spinner suvDivisionSpinner;
    public Spinner circleSpinner;
    public Spinner mouzaSpinner;
    public Spinner surveyTypeSpinner;
    public Spinner mapInstanceSpinner;
    public Spinner sheetNoSpinner;
    public String selectedDistrict;
    public String selectedSuvDivision;
    public String selectedMouza;
    public String selectedMouzaCode;
    public String selectedCircle;
    public String selectedVillage;
    /**
     * The path of chosen values, rebuilt from the start at each level. For example, district "07"
     * followed by suv-division value a gives "07,a". A mouza pick appends a literal ",_" after the
     * fourth value.
     */
    public String selectedLevels;
    public String gisCode;
    public ProgressDialog progressDialog;
    public String plotNo;
    public EditText plotNoInput;
    public Button searchButton;
    public WebView webView;
    /**
     * Checked in onBackPressed; any nonzero value makes back finish at once.
     */
    public int adShown = 0;
    /**
     * Set to 1 when a back press shows the interstitial instead of finishing.
     */
    public int backPressedFlag = 0;
    /**
     * Null until HomepageAdHelper receives a loaded ad, and null again after a failed load. While
     * it is null, back simply finishes.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maphomepage);
        getSupportActionBar().hide();
        // The keyboard pans the window instead of resizing it, so the layout keeps its size when
        // the plot field opens the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        districtSpinner = (Spinner) findViewById(R.id.district);
        suvDivisionSpinner = (Spinner) findViewById(R.id.suvd);
        circleSpinner = (Spinner) findViewById(R.id.circle);
        mouzaSpinner = (Spinner) findViewById(R.id.mouza);
        plotNoInput = (EditText) findViewById(R.id.value);
        searchButton = (Button) findViewById(R.id.search);
        surveyTypeSpinner = (Spinner) findViewById(R.id.survey_type);
        mapInstanceSpinner = (Spinner) findViewById(R.id.map_instance);
        sheetNoSpinner = (Spinner) findViewById(R.id.sheet_no);
        progressDialog = new ProgressDialog(Maphomepage.this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Both controls stay off until a mouza is chosen or a level "6" response holds the
        // div_level_6 marker.
        plotNoInput.setEnabled(false);
        searchButton.setEnabled(false);

        adView = (AdView) findViewById(R.id.add);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                initializationStatus.getAdapterStatusMap();
                // Start loading ads here...
                AdRequest.Builder builder = new AdRequest.Builder();
                final AdRequest adRequest = builder.build();
                adView.loadAd(adRequest);
                loadInterstitialAd();
            }
        });
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {

                // A failed banner is set to GONE, so it takes no layout space.
                adView.setVisibility(View.GONE);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plotNo = null;
                plotNo = plotNoInput.getText().toString();
                // Empty text only shows the field error and sends nothing. Text made only of
                // spaces passes, because isEmpty does not trim.
                if (plotNo.isEmpty()) {
                    plotNoInput.setError("Please Enter Plot No.");
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    String code = plotNo;
                    progressDialog.show();
                    // Uri.encode percent-encodes the commas in selectedLevels and any spaces or
                    // symbols in the plot number.
                    String lookupUrl = "http://bhunaksha.ap.gov.in/bhunakshalpm/ScalarDatahandler?OP=5&state=28&levels=" + Uri.encode(selectedLevels) + "&plotno=" + Uri.encode(code);
                    // Method 1 is Volley's POST, even though the parameters travel in the query
                    // string.
                    final Request rq = new HomepageRequest(Maphomepage.this, 1, lookupUrl, new PlotLookupListener(Maphomepage.this, code), new HomepageErrorListener(Maphomepage.this));
                    // Uses a 10 second timeout, one retry and a backoff multiplier of 1.0, so the
                    // retry waits the same 10 seconds.
                    rq.setRetryPolicy(new DefaultRetryPolicy(
                            10000,
                            1,
                            1.0F));
                    // A new request queue is created for every search.
                    Volley.newRequestQueue(Maphomepage.this).add(rq);
                }
            }
        });

        // Each name carries the two-digit prefix of the code at the same index in districtCodes.
        // Adding or removing a district means changing both lists in step.
        districtNames = new ArrayList<String>();
        districtNames.add("Select District");
        districtNames.add("01 శ్రీకాకుళం ");
        districtNames.add("02 విజయనగరం ");
        districtNames.add("03 విశాఖపట్నం ");
        districtNames.add("04 ఈస్ట్ గోదావరి");
        districtNames.add("05 పశ్చిమ గోదావరి");
        districtNames.add("06 కృష్ణా");
        districtNames.add("07 గుంటూరు ");
        districtNames.add("08 ప్రకాశం ");
        districtNames.add("09 నెల్లూరు");
        districtNames.add("10 చిత్తూరు");
        districtNames.add("11 వై.ఎస్.ఆర్");
        districtNames.add("12 అనంతపురం");
        districtNames.add("13 కర్నూలు");
        districtNames.add("14 పార్వతీపురం మన్యం");
        districtNames.add("15 అల్లూరి సీతారామ రాజు");
        districtNames.add("16 అనకాపల్లి");
        districtNames.add("17 కాకినాడ");
        districtNames.add("18 కోనసీమ");
        districtNames.add("19 ఏలూరు");
        districtNames.add("20 ఎన్టీఆర్");
        districtNames.add("21 బాపట్ల");
        districtNames.add("22 పల్నాడు");
        districtNames.add("23 తిరుపతి");
        districtNames.add("24 అన్నమయ్య");
        districtNames.add("25 శ్రీ సత్యసాయి");
        districtNames.add("26 నంద్యాల");


        districtCodes = new ArrayList<String>();
        districtCodes.add(" ");
        districtCodes.add("01");
        districtCodes.add("02");
        districtCodes.add("03");
        districtCodes.add("04");
        districtCodes.add("05");
        districtCodes.add("06");
        districtCodes.add("07");
        districtCodes.add("08");
        districtCodes.add("09");
        districtCodes.add("10");
        districtCodes.add("11");
        districtCodes.add("12");
        districtCodes.add("13");
        districtCodes.add("14");
        districtCodes.add("15");
        districtCodes.add("16");
        districtCodes.add("17");
        districtCodes.add("18");
        districtCodes.add("19");
        districtCodes.add("20");
        districtCodes.add("21");
        districtCodes.add("22");
        districtCodes.add("23");
        districtCodes.add("24");
        districtCodes.add("25");
        districtCodes.add("26");
        // Any exception while building the adapter is swallowed, which leaves the district spinner
        // empty.
        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, districtNames);
            dataAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
            districtSpinner.setAdapter(dataAdapter);
        } catch (Exception exception) {

        }
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                // A Spinner reports position 0 when it is first laid out. Position 0 is the
                // prompt, so it only recolours the shown text and fetches nothing.
                if (position == 0) {
                    ((TextView) arg0.getChildAt(0)).setTextColor(getResources().getColor(R.color.design_default_color_primary_dark));
                } else {
                    // Clearing every lower spinner stops choices left over from the previous
                    // district from being picked under the new one.
                    suvDivisionSpinner.setAdapter(null);
                    circleSpinner.setAdapter(null);
                    mouzaSpinner.setAdapter(null);
                    surveyTypeSpinner.setAdapter(null);
                    mapInstanceSpinner.setAdapter(null);
                    sheetNoSpinner.setAdapter(null);
                    selectedDistrict = "";
                    selectedLevels = "";
                    suvDivisionSpinner.setAdapter(null);
                    circleSpinner.setAdapter(null);
                    mouzaSpinner.setAdapter(null);
                    selectedDistrict = districtCodes.get(position);
                    // The path restarts at the district code, for example "07", which drops any
                    // deeper choices.
                    selectedLevels = selectedDistrict;
                    progressDialog.show();
                    // Asks for the level "2" options under this district, and the reply resets the
                    // suv-division lists.
                    fetchLevelOptions("2", selectedLevels);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        suvDivisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                if (position == 0) {
                    ((TextView) arg0.getChildAt(0)).setTextColor(getResources().getColor(R.color.design_default_color_primary_dark));
                } else {
                    circleSpinner.setAdapter(null);
                    mouzaSpinner.setAdapter(null);
                    surveyTypeSpinner.setAdapter(null);
                    mapInstanceSpinner.setAdapter(null);
                    sheetNoSpinner.setAdapter(null);
                    selectedSuvDivision = "";
                    selectedLevels = "";
                    circleSpinner.setAdapter(null);
                    mouzaSpinner.setAdapter(null);
                    // The position indexes suvDivisionNames, so the suv-division adapter has to
                    // list items in that list's order.
                    selectedSuvDivision = suvDivisionNames.get(position);
                    selectedLevels = selectedDistrict + "," + selectedSuvDivision;
                    progressDialog.show();
                    fetchLevelOptions("3", selectedLevels);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        circleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                if (position == 0) {
                    ((TextView) arg0.getChildAt(0)).setTextColor(getResources().getColor(R.color.design_default_color_primary_dark));
                } else {
                    mouzaSpinner.setAdapter(null);
                    surveyTypeSpinner.setAdapter(null);
                    mapInstanceSpinner.setAdapter(null);
                    sheetNoSpinner.setAdapter(null);
                    selectedCircle = "";
                    selectedLevels = "";
                    mouzaSpinner.setAdapter(null);
                    selectedCircle = circleNames.get(position);
                    // The circle's shown text, taken from circleCodes, becomes selectedVillage,
                    // which openMapView passes as "vill".
                    selectedVillage = circleCodes.get(position);
                    // For example, "07,a" plus circle value b gives "07,a,b". The reply to level
                    // "4" fills the mouza lists.
                    selectedLevels = selectedDistrict + "," + selectedSuvDivision + "," + selectedCircle;
                    progressDialog.show();
                    fetchLevelOptions("4", selectedLevels);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        mouzaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                if (position == 0) {
                    ((TextView) arg0.getChildAt(0)).setTextColor(getResources().getColor(R.color.design_default_color_primary_dark));
                } else {
                    surveyTypeSpinner.setAdapter(null);
                    mapInstanceSpinner.setAdapter(null);
                    sheetNoSpinner.setAdapter(null);
                    selectedMouza = "";
                    selectedLevels = "";
                    // This is the last level, so no request is sent here. The dialog is hidden and
                    // the search controls are unlocked directly.
                    selectedMouza = mouzaNames.get(position);
                    selectedMouzaCode = mouzaCodes.get(position);
                    // For example, "07,a,b" plus mouza value c gives "07,a,b,c,_", which the
                    // search sends as levels.
                    selectedLevels = selectedDistrict + "," + selectedSuvDivision + "," + selectedCircle + "," + selectedMouza + ",_";
                    // last level chosen: plot number search becomes available
                    progressDialog.hide();
                    plotNoInput.setEnabled(true);
                    searchButton.setEnabled(true);
                    progressDialog.hide();
                    plotNoInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(plotNoInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    public void openMapView(String code, String typeVal) {
        Intent intent = new Intent(Maphomepage.this, Map_view.class);
        String mouzaCodeVal = selectedMouzaCode.contains("(") ? selectedMouzaCode.split("\\(")[1].split("\\)")[0] : "";
        mouzaCodeVal = mouzaCodeVal.trim();
        if (mouzaCodeVal.length() != 3) {
            mouzaCodeVal.length();
        }
        progressDialog.hide();
        // Sends three extras: gis set to typeVal, vill set to the circle text chosen earlier, and
        // plot set to the searched code.
        intent.putExtra("gis", typeVal);
        intent.putExtra("vill", selectedVillage);
        intent.putExtra("plot", code);
        startActivity(intent);

    }


    /**
     * Posts a form with OP=2, level=type, selections=the path and state=28, and hands the HTML
     * reply to a new HtmlResponseListener. The final parameter selectedLevels shadows the field of
     * the same name, and getParams reads the parameter.
     */
    public void fetchLevelOptions(final String type, final String selectedLevels) {
        final String url = "http://bhunaksha.ap.gov.in/bhunakshalpm/ScalarDatahandler";

        final Request rq = new StringRequest(1, url, new HtmlResponseListener(Maphomepage.this, type), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a timeout or HTTP error, a toast shows the error and the dialog is closed, so
                // the screen does not stay blocked.
                Toast.makeText(Maphomepage.this, "Error " + error.toString(), Toast.LENGTH_LONG).show();
                if (progressDialog != null) progressDialog.hide();
            }
        }) {
            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    // The body is decoded with the charset from the response headers, and Volley
                    // supplies its default when none is given. If that charset is unsupported,
                    // parsed becomes null and is still delivered as a success.
                    parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    parsed = null;
                }
                // Cache metadata is derived from the response's own headers.
                Cache.Entry cache = HttpHeaderParser.parseCacheHeaders(response);
                return Response.success(parsed, cache);
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "text/html, */*; q=0.01");
                // The form Content-Type is set by hand alongside the other browser-like headers.
                headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                headers.put("accept-language", "en-GB,en;q=0.9,en-US;q=0.8");
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> formData = new HashMap<>();
                // Volley form-encodes these pairs into the POST body. For example, level "3" with
                // selections "07,a" asks for the circles under that path.
                formData.put("OP", "2");
                formData.put("level", type);
                formData.put("selections", selectedLevels);
                formData.put("state", "28");
                return formData;
            }
        };
        rq.setRetryPolicy(new DefaultRetryPolicy(
                10 * 1000,
                1,
                1.0F));
        // Each level fetch also creates its own request queue.
        Volley.newRequestQueue(this).add(rq);
    }

    @Override
    public void onBackPressed() {
        // When adShown is 0 and an ad is loaded, the first back press shows the ad and leaves the
        // activity open. Without a loaded ad, back finishes at once.
        if (adShown == 0) {
            if (interstitialAd != null) {
                interstitialAd.show(Maphomepage.this);
                backPressedFlag = 1;
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    public void loadInterstitialAd() {
        // The ad unit id is read from the intertial string resource.
        String adId = getString(R.string.intertial);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        // load an ad
        InterstitialAd.load(Maphomepage.this, adId
                , adRequest, new HomepageAdHelper());
    }

    // The interstitial's load callback; HomepageAdListener reaches the screen through homepage.
    public class HomepageAdHelper extends InterstitialAdLoadCallback {
        public final Maphomepage homepage = Maphomepage.this;

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // The loaded ad is stored on the activity so that onBackPressed can show it. It is
            // given a HomepageAdListener built from this helper.
            Maphomepage.this.interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(new HomepageAdListener(this));

        }

        @Override
        public void onAdFailedToLoad(LoadAdError i) {
            // Clearing the field makes the next back press finish directly instead of waiting on
            // an ad.
            interstitialAd = null;
        }
    }
}

/*
 * Converts a land area between five units picked in two spinners, and shows a banner while loading
 * a full-screen ad. Each spinner listener stores its chosen position in fromUnit or toUnit, and
 * these positions index units. The button reads the text field and parses it into inputValue. It
 * then passes the value, the factor for that unit pair, a six-decimal format and resultView to
 * AppUtils.setConverted. Changing either spinner clears the shown result. Ads are requested only
 * after the Mobile Ads SDK reports that it has finished initializing.
 */
package ralbedor.andhrapradesh.landrecord;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.helpers.AppUtils;
import app.screens.CalculatorAdCloseHandler;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.DecimalFormat;

public class AP_calculator extends AppCompatActivity {
    /**
     * Spinner positions are copied into fromUnit and toUnit, which run from 0 to 4; both start at
     * 0 (Sq. Ft.) until a spinner reports a selection.
     */
    public Spinner fromSpinner, toSpinner;
    public int fromUnit = 0, toUnit;
    public Button calculateButton;
    public EditText valueInput;
    public TextView resultView;
    public String inputText;
    /**
     * Overwritten by the parsed input on every press that gets past validation, so the starting
     * 200 never reaches a conversion.
     */
    public double inputValue = 200;
    /**
     * Order matters because each index is the code the conversion branches test: 0 Sq. Ft., 1
     * Ankanam, 2 Guntha, 3 Kuncham, 4 Acre.
     */
    public String[] units = {"Sq. Ft.","Ankanam","Guntha","Kuncham","Acre"};

    /**
     * This class only reads the field; the interstitial load callback is handed this activity
     * instead.
     */
    public InterstitialAd interstitialAd;

    public FrameLayout adContainer;
    public AdView adView;
    /**
     * Back press shows the interstitial when one is held and otherwise closes the screen; showing
     * the ad does not call finish here.
     */
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        else {
            AP_calculator.this.finish();
        }
    }
    public void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ralbedor_calculator);

        //Finding IDs
        fromSpinner = (Spinner) findViewById(R.id.from);
        toSpinner = (Spinner) findViewById(R.id.to);
        resultView = (TextView) findViewById(R.id.result);
        valueInput = (EditText) findViewById(R.id.value);

        calculateButton = (Button) findViewById(R.id.btn);

        // Banner and interstitial requests are built inside the completion callback, so neither is
        // sent before the SDK has initialized.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                initializationStatus.getAdapterStatusMap();

                AdRequest.Builder configuration = new AdRequest.Builder();
                configuration.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                configuration.build();

                adView = new AdView(AP_calculator.this);
                adView.setAdUnitId(getResources().getString(R.string.banner));
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                // Emptying the container before adding the new AdView leaves a single banner in
                // it, even if this callback runs more than once.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float widthPixels = (float) displayMetrics.widthPixels;
                float density = displayMetrics.density;
                // The adaptive banner size takes a width in density-independent pixels, so the
                // pixel width is divided by density; for example, 1080 px at density 2.625 gives
                // 411.43, which the int cast truncates to 411.
                int adWidth = (int)(widthPixels/density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AP_calculator.this, adWidth);
                AdRequest.Builder adRequest_Builder = AppUtils.bannerRequestBuilder(adView,adSize);
                AdRequest request = adRequest_Builder.build();
                adView.loadAd(request);
                String string=AP_calculator.this.getString(R.string.intertial);
                AdRequest.Builder builder = new AdRequest.Builder();
                String adUnitId = string;

                // The interstitial is loaded with a plain request, and its outcome goes to
                // CalculatorAdCloseHandler, which receives this activity.
                InterstitialAd.load(AP_calculator.this, adUnitId, builder.build(), new CalculatorAdCloseHandler(AP_calculator.this));
            }
        });

        //From Spinner
        ArrayAdapter<String> fromAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,units);
        fromAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        fromSpinner.setAdapter(fromAdapter);

        // A Spinner also reports its initial position once laid out, so fromUnit and the white 22
        // sp styling of child 0, the view showing the current choice, are set before any user
        // action.
        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //Change the text color.
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(22);
                fromUnit = position;
                // Any earlier figure is replaced with 0.00 because it was computed for the
                // previous unit pair.
                resultView.setText("0.00");
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        //To Spinner
        ArrayAdapter<String> toAdapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,units);
        fromAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        toSpinner.setAdapter(fromAdapter);

        // Mirrors the from listener but records the target unit; a change in either spinner resets
        // the result.
        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //Change the text color.
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(22);
                toUnit = position;
                resultView.setText("0.00");

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The steps run in order: validate the text, hide the keyboard, parse, then run
                // the single branch that matches the current pair.
                inputText = valueInput.getText().toString();
                // Empty text flags the field and leaves resultView unchanged.
                if(inputText.isEmpty()){
                    valueInput.setError("Please Enter Value");
                }
                else {
                    //Hide Soft keyboard.
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                    // Text that is not a number, such as "." or "-", is flagged like empty text.
                    try {
                        // Double.parseDouble also accepts surrounding spaces and exponent forms,
                        // so " 1e3 " converts as 1000.
                        inputValue = Double.parseDouble(inputText);
                    } catch (NumberFormatException e) {
                        valueInput.setError("Please Enter Value");
                        // Returning here skips every branch, so the previous result stays on
                        // screen.
                        return;
                    }

                    //Convert the Area
                    if (fromUnit == 0 && toUnit == 0) {
                        // Each same-unit pair uses factor 1, as the other diagonal branches do.
                        AppUtils.setConverted(inputValue, 1.0, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 0 && toUnit == 1) {
                        // 0.013889 is 1/72 (0.0138889) rounded to six places, the reciprocal of
                        // the Ankanam to Sq. Ft. factor.
                        AppUtils.setConverted(inputValue, 0.013889, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 0 && toUnit == 2) {
                        AppUtils.setConverted(inputValue, 0.000918, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 0 && toUnit == 3) {
                        AppUtils.setConverted(inputValue, 0.00023, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 0 && toUnit == 4) {
                        // 0.000023 is 1/43560 (0.00002296) rounded, the reciprocal of the Acre to
                        // Sq. Ft. factor below.
                        AppUtils.setConverted(inputValue, 0.000023, new DecimalFormat("#.######"), resultView);
                    }

                    if (fromUnit == 1 && toUnit == 0) {
                        // One Ankanam counts as 72 Sq. Ft. throughout this table.
                        AppUtils.setConverted(inputValue, 72, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 1 && toUnit == 1) {
                        AppUtils.setConverted(inputValue, 1, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 1 && toUnit == 2) {
                        // 0.066116 is 72/1089 (0.0661157) rounded, the share of one Guntha held by
                        // an Ankanam.
                        AppUtils.setConverted(inputValue, 0.066116, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 1 && toUnit == 3) {
                        AppUtils.setConverted(inputValue, 0.016530, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 1 && toUnit == 4) {
                        AppUtils.setConverted(inputValue, 0.001653, new DecimalFormat("#.######"), resultView);
                    }

                    if (fromUnit == 2 && toUnit == 0) {
                        // One Guntha is 1089 Sq. Ft. here, which together with 72 per Ankanam
                        // gives the next factor: 1089/72 = 15.125.
                        AppUtils.setConverted(inputValue, 1089, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 2 && toUnit == 1) {
                        AppUtils.setConverted(inputValue, 15.125, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 2 && toUnit == 2) {
                        AppUtils.setConverted(inputValue, 1, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 2 && toUnit == 3) {
                        // Four Guntha make one Kuncham, hence 0.25; ten Kuncham make one Acre,
                        // which gives 0.025 for Guntha to Acre.
                        AppUtils.setConverted(inputValue, 0.25, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 2 && toUnit == 4) {
                        AppUtils.setConverted(inputValue, 0.025, new DecimalFormat("#.######"), resultView);
                    }

                    if (fromUnit == 3 && toUnit == 0) {
                        // 4356 = 4 × 1089 Sq. Ft. per Kuncham, and 4356/72 = 60.5 Ankanam in the
                        // next branch.
                        AppUtils.setConverted(inputValue, 4356, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 3 && toUnit == 1) {
                        AppUtils.setConverted(inputValue, 60.5, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 3 && toUnit == 2) {
                        AppUtils.setConverted(inputValue, 4, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 3 && toUnit == 3) {
                        AppUtils.setConverted(inputValue, 1, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 3 && toUnit == 4) {
                        AppUtils.setConverted(inputValue, 0.1, new DecimalFormat("#.######"), resultView);
                    }

                    if (fromUnit == 4 && toUnit == 0) {
                        // 43560 = 10 × 4356. It agrees with 605 Ankanam (43560/72), 40 Guntha and
                        // 10 Kuncham in the branches below.
                        AppUtils.setConverted(inputValue, 43560, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 4 && toUnit == 1) {
                        AppUtils.setConverted(inputValue, 605, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 4 && toUnit == 2) {
                        AppUtils.setConverted(inputValue, 40, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 4 && toUnit == 3) {
                        AppUtils.setConverted(inputValue, 10, new DecimalFormat("#.######"), resultView);
                    }
                    if (fromUnit == 4 && toUnit == 4) {
                        AppUtils.setConverted(inputValue, 1, new DecimalFormat("#.######"), resultView);
                    }
                }
            }
        });
    }
}

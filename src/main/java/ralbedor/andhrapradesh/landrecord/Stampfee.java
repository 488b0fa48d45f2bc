/*
 * Computes land transfer charges from a value the user types and a transfer type picked in a
 * spinner. Each charge is a fixed share of the value, except for a flat 1000 registration fee
 * under Partition and Release. The share is picked by the spinner position saved in selectedType,
 * and the sum is shown as the total. Changing the type resets all four outputs to 0 until
 * Calculate is pressed again. Once MobileAds reports initialisation, an adaptive banner sized to
 * the screen width is loaded and an interstitial load is started with a StampfeeLoadCallback, and
 * onBackPressed shows interstitialAd when it is set.
 */
package ralbedor.andhrapradesh.landrecord;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.screens.StampfeeLoadCallback;

public class Stampfee extends AppCompatActivity {
    /**
     * Nothing in onCreate assigns this directly; InterstitialAd.load delivers its result through
     * the callback object passed to it.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public static final int INITIAL_INDEX = 0;
    public AdView adView;
    public FrameLayout adContainer;
    public TextView stampDutyView;
    public TextView regFeeView;
    public TextView transferFeeView;
    public TextView totalView;
    public String landValueText;
    public EditText landValueInput;
    public Button calculateButton;
    public double landValue;
    public int selectedType;
    public Spinner typeSpinner;
    /**
     * Spinner labels; their order fixes the positions the Calculate switch uses, so 0 is Sale and
     * 4 is Release.
     */
    public String[]transferTypes ={"Sale","Gift(Within the Family)","Exchange","Partition","Release"};
    @Override
    public void onBackPressed(){
        // The activity finishes here only when interstitialAd is null.
        if (interstitialAd != null){
            interstitialAd.show(this);
        }
        else {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stampfee);
        // When the keyboard opens, the window pans to keep the focused field in view instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        stampDutyView = findViewById(R.id.stampduty);
        regFeeView = findViewById(R.id.reg_fee);
        transferFeeView = findViewById(R.id.trnsferfee);
        totalView =findViewById(R.id.total);
        calculateButton = findViewById(R.id.calculate);
        typeSpinner = findViewById(R.id.spinner);
        landValueInput = findViewById(R.id.land_value);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                initializationStatus.getAdapterStatusMap();
                AdRequest.Builder testDeviceConfig = new AdRequest.Builder();
                testDeviceConfig.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                testDeviceConfig.build();

                // The banner is built in code only after initialisation completes, using the ad
                // unit id from resources.
                adView = new AdView(Stampfee.this);
                String adUnitId = getResources().getString(R.string.banner);
                adView.setAdUnitId(adUnitId);

                adContainer = findViewById(R.id.ad_view_container);
                // Clears whatever the layout placed in the container, so the new banner is its
                // only child.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Converts pixels to density-independent width, for example 1080 pixels at density
                // 2.75 gives 392 after truncation, which is the width the adaptive banner size is
                // computed for.
                int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Stampfee.this, adWidth);
                adView.setAdSize(adSize);
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                AdRequest adRequest = adBuilder.build();
                adView.loadAd(adRequest);

                String interststial = getString(R.string.intertial);
                AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
                AdRequest interstitialRequest = interstitialBuilder.build();

                InterstitialAd.load(Stampfee.this,interststial,interstitialRequest, new StampfeeLoadCallback(Stampfee.this));
            }
        });



        //set the adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(),
                android.R.layout.simple_spinner_item, transferTypes);
        // Dropdown rows use single-choice rows, so the current type is marked in the open list.
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        typeSpinner.setAdapter(adapter);

        //get the item position
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Clears the previous results so figures computed for one type never appear under
                // another; this also runs when the spinner first shows position 0.
                stampDutyView.setText("0");
                regFeeView.setText("0");
                transferFeeView.setText("0");
                totalView.setText("0");

                selectedType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float total;

                landValueText = landValueInput.getText().toString();
                // With an empty field an error is shown on the button and the outputs keep their
                // last values.
                if(landValueText.isEmpty()){
                    calculateButton.setError("Please Enter Value");
                }else {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    // Hides the keyboard so the results below the field can be seen.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    // Whole or decimal values of any size, such as "12.5" or "3000000000"
                    landValue = Double.parseDouble(landValueText);


                    switch (selectedType) {
                        case 0: //Sale
                            // For a value of 1000000, Sale gives 50000 stamp duty, 15000 transfer
                            // fee and 10000 registration fee, for a total of 75000.
                            stampDutyView.setText("" + landValue * 0.05);
                            transferFeeView.setText("" + landValue * 0.015);
                            regFeeView.setText("" + landValue * 0.01);
                            // The total is narrowed to float, whose text switches to exponent form
                            // from ten million on, so a value of 200000000 shows its total as
                            // 1.5E7; the part values are doubles, and their exact digits follow
                            // binary floating-point rounding.
                            total = (float) (landValue * 0.05 + landValue * 0.015 + landValue * 0.01);
                            totalView.setText("" + total);

                            break;

                            case 1://Gift

                            // Gift charges 2 percent stamp duty, no transfer fee and 0.5 percent
                            // registration, so 1000000 gives a total of 25000.
                            stampDutyView.setText("" + landValue * 0.02);
                            transferFeeView.setText("" + landValue * 0.0);
                            regFeeView.setText("" + landValue * 0.005);
                           total = (float) (landValue * 0.02 + landValue * 0.0 + landValue * 0.005);
                            totalView.setText("" + total);
                           break;


                        case 2://Exchange
                            // Exchange differs from Sale only in the 0.5 percent registration fee,
                            // so 1000000 gives 70000.
                            stampDutyView.setText("" + landValue * 0.05);
                            transferFeeView.setText("" + landValue * 0.015);
                            regFeeView.setText("" + landValue * 0.005);
                            total = (float) (landValue * 0.05 + landValue * 0.015 + landValue * 0.005);
                            totalView.setText("" + total);
                            break;

                        case 3://Partition
                            stampDutyView.setText("" + landValue * 0.02);
                            transferFeeView.setText("" + landValue * 0.0);
                            // The registration fee is a flat 1000 whatever the value, so 500000
                            // under Partition gives 10000 plus 1000, a total of 11000.
                            regFeeView.setText("1000.0");
                            total = (float) (landValue * 0.02 + landValue * 0 + 1000.0);
                            totalView.setText("" + total);
                            break;
                        case 4://Release
                            // Release adds the same flat 1000 to 3 percent stamp duty, so 500000
                            // gives 16000.
                            stampDutyView.setText("" + landValue * 0.03);
                            transferFeeView.setText("" + landValue * 0.0);
                            regFeeView.setText("1000.0");
                            total = (float) (landValue * 0.03 + landValue * 0 + 1000.0);
                            totalView.setText("" + total);

                            break;
                        // Positions beyond the five labels leave the outputs unchanged.
                        default:
                            return;
                    }
                }
                }

        });


    }


}

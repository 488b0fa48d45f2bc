/*
 * Shows a menu of six cards, each of which opens Record_activity with a page address and a numeric
 * type code in the intent extras. onCreate binds the cards, sets the action bar title and starts
 * ad setup, and the card click handlers share no state with each other. Ad setup runs inside the
 * Mobile Ads initialization callback: it starts an interstitial load and then builds an adaptive
 * banner sized to the screen width. Back presses check the interstitialAd field, and when it holds
 * an ad, that ad is shown instead of closing the screen.
 */
package ralbedor.andhrapradesh.landrecord;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.screens.OtherOptionsInterstitialCallback;
import app.screens.appserver.AppConfig;

public class Other_options extends AppCompatActivity {
    public CardView electronicsBook,waterSupply,revenueCourt,landDisputeVillage,courtDispute,compStatus;
    public com.google.android.gms.ads.AdView bannerAd;
    public FrameLayout adContainer;
    /**
     * Only read in onBackPressed. No code in this class assigns it, so it is non-null only if
     * another object sets this public field.
     */
    public InterstitialAd interstitialAd;


    public static final int ZERO = 0;
    /**
     * When an ad is present, showing it replaces the default back behavior and this method does
     * not call finish. When the field is null, the screen closes at once.
     */
    @Override
    public void onBackPressed( ) {
        if (interstitialAd != null) {
            interstitialAd.show(Other_options.this);
        } else {
            finish();
        }
    }
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_options);
        electronicsBook =  findViewById(R.id.electronics_book);
        waterSupply=findViewById(R.id.water_supply);
        revenueCourt= findViewById(R.id.revenue_court);
        landDisputeVillage= findViewById(R.id.land_dis_vil);
        courtDispute=findViewById(R.id.court_dispute);
        compStatus= findViewById(R.id.comp_sta);
        ProgressBar bar= findViewById(R.id.pgb);
        LinearLayout body= findViewById(R.id.body);
        getSupportActionBar().setTitle("Other Important Features");
        // Called before the click listeners are set, but the ad work happens later in an
        // asynchronous callback, so the cards respond without waiting for ads.
        InitializeAdMob();
        electronicsBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six cards launch the same activity and differ only in the url and type
                // extras they attach.
                Intent intent = new Intent(Other_options.this,Record_activity.class);
                intent.putExtra("url","http://ralbedor.ap.gov.in/VAdangal/PPRequest");
                // Type codes are written as sums. This one is 21, and the next four cards send 22,
                // 23, 24 and 25.
                intent.putExtra("type",20+1);
                startActivity(intent);
            }
        });
        waterSupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Other_options.this,Record_activity.class);
                intent.putExtra("url","http://ralbedor.ap.gov.in");
                intent.putExtra("type",20+2);
                startActivity(intent);
            }
        });
        revenueCourt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Other_options.this,Record_activity.class);
                intent.putExtra("url","http://ralbedor.ap.gov.in");
                intent.putExtra("type",20+3);
                startActivity(intent);
            }
        });
        landDisputeVillage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Other_options.this,Record_activity.class);
                intent.putExtra("url","http://ralbedor.ap.gov.in/VAdangal/DisputeVillageWiseReport");
                intent.putExtra("type",20+4);
                startActivity(intent);
            }
        });
        courtDispute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Other_options.this,Record_activity.class);
                intent.putExtra("url","http://ralbedor.ap.gov.in");
                intent.putExtra("type",20+5);
                startActivity(intent);
            }
        });
        compStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Other_options.this,Record_activity.class);
                intent.putExtra("url",AppConfig.complaintStatusUrl);
                // Complaint status uses type 12 (0 + 12) and takes its address from AppConfig
                // instead of a literal.
                intent.putExtra("type",0+12);
                startActivity(intent);
            }
        });


    }

    /**
     * Nothing is requested until the SDK reports that initialization is complete. The interstitial
     * load and the banner both run inside that callback, interstitial first.
     */
    private void InitializeAdMob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete( InitializationStatus initializationStatus) {
                initializationStatus.getAdapterStatusMap();
                AdRequest.Builder configBuilder = new AdRequest.Builder();
                configBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                configBuilder.build();

                String adUnitId = getString(R.string.intertial);
             AdRequest adRequest1 = new AdRequest.Builder().build();
                // The outcome of the load is delivered to OtherOptionsInterstitialCallback, which
                // is constructed with this activity.
                InterstitialAd.load(Other_options.this, adUnitId, adRequest1, new OtherOptionsInterstitialCallback(Other_options.this));
                createAndLoadBannerAd();
            }
        });
    }
    /**
     * Depends on setContentView having already run, because it looks up ad_view_container in the
     * current layout.
     */
    private void createAndLoadBannerAd() {

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.banner));
        adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
        // Clearing the container first keeps a single banner in it if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics =AppUtils.getDisplayMetrics(display);

        float density = outMetrics.density;

        // Converts the width from pixels to density-independent units, which the adaptive size
        // call expects. For example, 1080 px at density 2.75 gives 392.7, and the int cast
        // truncates it to 392.
        int adWidth = (int) (outMetrics.widthPixels / density);
        // The returned size uses that width and a height chosen for the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
        // The request is built by AppUtils from both the banner view and the computed size.
        AdRequest adRequest =AppUtils.bannerRequestBuilder(bannerAd,adSize).build();

        bannerAd.loadAd(adRequest);
    }
}

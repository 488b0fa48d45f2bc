/*
 * Menu of municipal service shortcuts: each of ten text views starts Municipality_recordview with
 * a fixed web address in its "url" extra, and several labels share one address. When the activity
 * is created, the Mobile Ads SDK is initialised, and once that completes an interstitial starts
 * loading (its result goes to a MunicipalityAdLoadListener built with this activity) and an
 * anchored adaptive banner sized to the screen width is put into the ad container. Back shows the
 * interstitial held in interstitialAd if that field is set, otherwise it finishes the activity.
 */
package ralbedor.andhrapradesh.landrecord;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.screens.MunicipalityAdLoadListener;

public class Municipality_services extends AppCompatActivity
{
    /**
     * Public and never assigned in this class, so it stays null, and back simply finishes, until
     * something outside the class sets it.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout adContainer;
    /**
     * Each of these views is bound from the layout in onCreate and given a click listener that
     * opens a service page.
     */
    public TextView propertytax_knowyourdues, propertytax_downloadbills, propertytax_applicationstatus, landtax_knowyourdues, landtax_downloadbills, watertax_knowyourdues, watertax_applicationstatus, tradelsc_knowyourdues, tradelsc_applicationstatus, tradelsc_downloadbills;
    public AdView adView;public static final int startIndex = 0;
    @Override
    public void onBackPressed()
    {
        // show the loaded interstitial ad before leaving, if there is one
        InterstitialAd ad = interstitialAd;
        if (ad != null)
        {
            // The activity is not finished in this branch; only the ad is shown.
            ad.show(this);
        }
        else
        {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_municipality_services);
        propertytax_knowyourdues = findViewById(R.id.propertytax_know_your_dues);
        propertytax_downloadbills = findViewById(R.id.propertytax_downloadbills);
        propertytax_applicationstatus = findViewById(R.id.propertytax_applicationstatus);
        landtax_knowyourdues = findViewById(R.id.landtax_know_your_dues);
        landtax_downloadbills = findViewById(R.id.landtax_downloadbills);
        watertax_knowyourdues = findViewById(R.id.watertax_know_your_dues);
        watertax_applicationstatus = findViewById(R.id.watertax_application_status);
        tradelsc_knowyourdues = findViewById(R.id.tradelsc_know_your_dues);
        tradelsc_applicationstatus = findViewById(R.id.tradelsc_application_status);
        tradelsc_downloadbills = findViewById(R.id.tradelsc_downloadbills);
//////// ads initialization ///////////////////
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(final InitializationStatus initializationStatus)
            {
                initializationStatus.getAdapterStatusMap();
                AdRequest.Builder testDeviceIds = new AdRequest.Builder();
                testDeviceIds.addTestDevice("YOUR_TEST_DEVICE_ID");
                testDeviceIds.build();
//////// interstial ///////////////////
                String adId = getString(R.string.intertial);
                // The interstitial is requested only after SDK initialisation completes, with a
                // plain ad request and the unit id from the string resources.
                InterstitialAd.load(Municipality_services.this, adId, new AdRequest.Builder().build(), new MunicipalityAdLoadListener(Municipality_services.this));
//////// banner ///////////////////
                // Initializing the AdView object
                adView = new AdView(Municipality_services.this);
                // Setting the ad unit ID
                adView.setAdUnitId(getResources().getString(R.string.banner));
                // The container is emptied before the new banner is added, so it never holds more
                // than one AdView from this code.
                adContainer = findViewById(R.id.ad_view_container);
                // Removing all views inside the ad container
                adContainer.removeAllViews();
                // Add the AdView to the ad container's
                adContainer.addView(adView);
                // Getting the Display object
                Display display = getWindowManager().getDefaultDisplay();
                // Getting the DisplayMetrics instance
                DisplayMetrics outMetrics = AppUtils.getDisplayMetrics(display);
                // Getting the screen density
                float density = outMetrics.density;
                float adWidthPixels = outMetrics.widthPixels;
                // Getting the adaptive AdSize
                int adWidth = (int) (adWidthPixels / density);
                // adWidth is the screen width in density-independent pixels, truncated by the
                // cast: 1080 pixels at density 2.75 gives 392.7, so 392. The anchored adaptive
                // size then picks a banner height that suits that width in the current
                // orientation.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Municipality_services.this, adWidth);
                // Requesting the ad
                AdRequest.Builder builder = AppUtils.bannerRequestBuilder(adView, adSize);
                AdRequest adRequest = builder.build();
                // The banner starts loading only after it is in the container and its size has
                // been worked out.
                adView.loadAd(adRequest);
            }});
//////// banner code ///////////////////
        propertytax_knowyourdues.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Every shortcut below follows this pattern and differs only in the address placed
                // in the "url" extra that the record view loads.
                Intent intent = new Intent(Municipality_services.this, Municipality_recordview.class);
                intent.putExtra("url", "https://cdma.ap.gov.in/en/knowyourpt");
                Municipality_services.this.startActivity(intent);
            }
        });
        propertytax_downloadbills.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Municipality_services.this, Municipality_recordview.class);
                intent.putExtra("url", "https://cdma.ap.gov.in/en/searchnotices");
                Municipality_services.this.startActivity(intent);
            }
        });
        propertytax_applicationstatus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Municipality_services.this, Municipality_recordview.class);
                intent.putExtra("url", "https://cdma.ap.gov.in/en/knowyourappstatus");
                Municipality_services.this.startActivity(intent);
            }
        });
        landtax_knowyourdues.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Land tax dues opens the same address as property tax dues.
                Intent intent = new Intent(Municipality_services.this, Municipality_recordview.class);
                intent.putExtra("url", "https://cdma.ap.gov.in/en/knowyourpt");
                Municipality_services.this.startActivity(intent);
            }
        });
        landtax_downloadbills.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Land tax bills opens the same address as property tax bills.
                Intent intent = new Intent(Municipality_services.this, Municipality_recordview.class);
                intent.putExtra("url", "https://cdma.ap.gov.in/en/searchnotices");
                Municipality_services.this.startActivity(intent);
            }
        });
        watertax_knowyourdues.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Municipality_services.this, Municipality_recordview.class);
                intent.putExtra("url", "https://cdma.ap.gov.in/en/knowyourwc");
                Municipality_services.this.startActivity(intent);
            }
        });
        watertax_applicationstatus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Water and trade licence application status both open the same address as
                // property tax application status.
                Intent intent = new Intent(Municipality_services.this, Municipality_recordview.class);
                intent.putExtra("url", "https://cdma.ap.gov.in/en/knowyourappstatus");
                Municipality_services.this.startActivity(intent);
            }
        });
        tradelsc_knowyourdues.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Municipality_services.this, Municipality_recordview.class);
                intent.putExtra("url", "https://cdma.ap.gov.in/en/knowyourtl");
                Municipality_services.this.startActivity(intent);
            }
        });
        tradelsc_applicationstatus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Municipality_services.this, Municipality_recordview.class);
                intent.putExtra("url", "https://cdma.ap.gov.in/en/knowyourappstatus");
                Municipality_services.this.startActivity(intent);
            }
        });
        tradelsc_downloadbills.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only this shortcut opens the certificate download page; downloads started there
                // are handled by the record view's download listener.
                Intent intent = new Intent(Municipality_services.this, Municipality_recordview.class);
                intent.putExtra("url", "https://cdma.ap.gov.in/en/downloadtlcertificate");
                Municipality_services.this.startActivity(intent);
            }
        });
    }
}

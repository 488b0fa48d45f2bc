/*
 * Shows a bundled HTML page in a WebView and loads a full-screen ad once the Mobile Ads SDK has
 * initialized; the ad is offered on back press.
 */
package ralbedor.andhrapradesh.landrecord;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.screens.AboutAdCloseHandler;

public class About_view extends AppCompatActivity {
    public WebView webView;
    public InterstitialAd interstitialAd;
    @Override
    public void onBackPressed() {

        // The load result goes to AboutAdCloseHandler with this activity; while no ad is held,
        // back press simply finishes the screen.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        else {
            About_view.this.finish();
        }
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_view);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                initializationStatus.getAdapterStatusMap();

                AdRequest.Builder configuration = new AdRequest.Builder();
                configuration.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                configuration.build();

                String string=About_view.this.getString(R.string.intertial);
                AdRequest.Builder builder = new AdRequest.Builder();
                String adUnitId = string;

                InterstitialAd.load(About_view.this, adUnitId, builder.build(), new AboutAdCloseHandler(About_view.this));
            }
        });
        webView = (WebView) findViewById(R.id.web);
        webView.loadUrl("file:///android_asset/about_ap.htm");
    }
}

package ralbedor.andhrapradesh.landrecord;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.e_2;
import c.d.b.b.a.w.b_2;
import c.d.b.b.a.w.c_2;
import c.d.b.b.a.x.a.f2;
import c.d.b.b.a.x.a.g2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.screens.AboutAdCloseHandler;

/**
 * Shows the about page bundled with the app. Back goes to interstitialAd while one is held,
 * otherwise the screen finishes.
 */
public class About_view extends AppCompatActivity {
    public WebView webView;
    public InterstitialAd interstitialAd;
    @Override
    public void onBackPressed() {

        if (interstitialAd != null) {
            interstitialAd.d(this);
        }
        else {
            About_view.this.finish();
        }
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_view);
        b.i.b.e_2.T(this, new c_2() {
            @Override
            public void a(@NonNull b_2 initializationStatus) {
                initializationStatus.a();

                f2 configuration = new f2();
                configuration.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                new g2(configuration);

                String string=About_view.this.getString(R.string.intertial);
                e_2.a_2 builder = new e_2.a_2();
                String adUnitId = string;

                InterstitialAd.a(About_view.this, adUnitId, new e_2(builder), new AboutAdCloseHandler(About_view.this));
            }
        });
        webView = (WebView) findViewById(R.id.web);
        webView.loadUrl("file:///android_asset/about_ap.htm");
    }
}

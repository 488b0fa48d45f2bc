/*
 * Entry screen that starts the configuration and ad loading, then hands off to Homescreen and
 * stays beneath it. onRestart runs whenever this screen comes back from being stopped, for example
 * after Homescreen closes, and it either shows the ad or finishes.
 */
package ralbedor.andhrapradesh.landrecord;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.screens.MainActivityAdLoadListener;
import app.screens.appserver.AppConfig;

/**
 * Launcher. It starts reading the URL configuration, loads an interstitial and opens Homescreen
 * (with the launching intent's extras). When the user comes back here from Homescreen, the
 * interstitial is shown if one is loaded (its dismissal finishes this screen), else it finishes.
 */
public class MainActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before Homescreen starts, so the URL fields begin loading as early as possible.
        AppConfig.loadUrls();
        InterstitialAd.load(this, getString(R.string.intertial), new AdRequest.Builder().build(),
                new MainActivityAdLoadListener(this));
        // Skipped on restore, so recreating this screen does not open a second Homescreen.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, Homescreen.class);
            // Copies every launch extra, such as a scheme name, on to Homescreen.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            finish();
        }
    }
}

/*
 * Main menu that routes each button to a screen, loads the remote configuration and an
 * interstitial, and handles the update and exit prompts. onCreate wires every entry to onClick,
 * reads the installed version and starts a one-time database read handled by HomeDataListener.
 * onClick sends tagged entries to Record_activity with a type and a URL, and untagged ones to a
 * screen chosen by view id. Back opens a rating or an exit dialog, depending on a flag stored in
 * the v_choice preferences.
 */
package ralbedor.andhrapradesh.landrecord;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.database.FirebaseDatabase;

import app.screens.ExitDialogClick;
import app.screens.HomeDataListener;
import app.screens.HomescreenClickListener;
import app.screens.HomescreenInterstitialListener;
import app.screens.HomescreenResultListener;
import app.screens.RateDialogClick;
import app.screens.RateLaterClick;
import app.screens.RateNowClick;
import app.screens.TelegramShareClick;
import app.screens.appserver.AppConfig;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;
import ralbedor.andhrapradesh.landrecord.map.Maphomepage;

/**
 * Main menu. The flash layout covers it until HomeDataListener has applied the remote
 * configuration (or failed to read it). A record-page entry carries its Record_activity "type" as
 * its tag; its "url" is the AppConfig field filled by the configuration.
 */
public class Homescreen extends AppCompatActivity implements View.OnClickListener {
    /** update_priority; the update dialog shows when it differs from alternateChoice. */
    public String updatePriority;
    public String updateChoice;
    /** The app's own version (its versionCode, as text). */
    public String alternateChoice;
    public View flashLayout, aboutButton, otherOptionsButton;
    public TextView noticeView;
    public int timerState = 0;
    /**
     * The onCreate bundle, kept so that code running after onCreate can still tell a fresh start
     * (null) from a restore.
     */
    public Bundle savedState;
    /**
     * Null until an ad has been kept here; onClick shows it only when it is not null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Editor for the v_choice preferences that onBackPressed reads rateflag from; changes take
     * effect only after apply or commit.
     */
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Created in onCreate; checkForUpdate uses it, so it must not be called before onCreate.
     */
    public AppUpdateManager updateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homescreen);
        savedState = savedInstanceState;
        flashLayout = findViewById(R.id.flashLayout);
        aboutButton = findViewById(R.id.aboutButton);
        otherOptionsButton = findViewById(R.id.otherOptionsButton);
        noticeView = findViewById(R.id.noticeView);
        // Every entry that onClick opens
        int[] entries = {
                R.id.yourAdangalButton, R.id.ror1bAdangalButton, R.id.deedButton, R.id.village1bButton,
                R.id.aadharButton, R.id.villageMapButton, R.id.villageAdangalButton, R.id.lpAdangalButton,
                R.id.landConversionButton, R.id.mobileLinkButton, R.id.marketValueButton,
                R.id.bhunakshaButton, R.id.appServerButton, R.id.fmbButton, R.id.mapButton, R.id.aboutButton,
                R.id.otherOptionsButton, R.id.municipalityButton, R.id.calculatorButton, R.id.stampfeeButton,
                R.id.filesButton, R.id.aboutViewButton};
        // findViewById returns null for an id missing from the layout, and the call here then
        // throws, so every listed id must exist in activity_homescreen.
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
        // The share button has its own listener, so it is kept out of entries and out of onClick.
        findViewById(R.id.telegramButton).setOnClickListener(new TelegramShareClick(this));
        preferencesEditor = getSharedPreferences("v_choice", MODE_PRIVATE).edit();
        try {
            // versionCode is turned into text so it can be compared with the update_priority
            // string; for example versionCode 42 gives "42".
            alternateChoice = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // With an empty version, any non-empty configured priority differs from it.
            alternateChoice = "";
        }
        // Until the configuration says otherwise, no update is pending.
        updatePriority = alternateChoice;
        updateManager = AppUpdateManagerFactory.create(this);

        // The configuration keys and the "notice" node are children of the database's root.
        FirebaseDatabase.getInstance("https://app-database.example").getReference("/").addListenerForSingleValueEvent(new HomeDataListener(this));
        // The interstitial loads alongside the configuration read, and either may finish first.
        InterstitialAd.load(this, getString(R.string.intertial), new AdRequest.Builder().build(),
                new HomescreenInterstitialListener(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent intent;
        // Any tag marks a record-page entry; this check runs before the id checks, so a tagged
        // view never reaches them.
        if (view.getTag() != null) {
            // The tag must be an integer string; for example tag "3" gives type 3 and the deedUrl
            // page, while a non-numeric tag throws NumberFormatException.
            int type = Integer.parseInt(view.getTag().toString());
            intent = new Intent(this, Record_activity.class);
            intent.putExtra("type", type);
            // The URL is read at click time, so it is whatever AppConfig holds at that moment.
            intent.putExtra("url", recordUrl(type));
            startActivity(intent);
            // Shown after the page is started so that it lies on top of it.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
            // Returning here keeps the id checks below from opening a second screen.
            return;
        }
        if (id == R.id.appServerButton) {
            intent = new Intent(this, AppServer.class);
        } else if (id == R.id.fmbButton) {
            intent = new Intent(this, AppSrvrDashboard.class);
            // Only this entry sets call_from, to 2.
            intent.putExtra("call_from", 2);
        } else if (id == R.id.mapButton) {
            intent = new Intent(this, Maphomepage.class);
        } else if (id == R.id.aboutButton) {
            intent = new Intent(this, All_schemes.class);
        } else if (id == R.id.otherOptionsButton) {
            intent = new Intent(this, Other_options.class);
        } else if (id == R.id.municipalityButton) {
            intent = new Intent(this, Municipality_services.class);
        } else if (id == R.id.calculatorButton) {
            intent = new Intent(this, AP_calculator.class);
        } else if (id == R.id.stampfeeButton) {
            intent = new Intent(this, Stampfee.class);
        } else if (id == R.id.filesButton) {
            intent = new Intent(this, filelist.class);
        } else {
            // Every id not matched above, including aboutViewButton, opens About_view; a new
            // untagged entry added to entries without its own branch lands here too.
            intent = new Intent(this, About_view.class);
        }
        startActivity(intent);
    }

    /** The page of a Record_activity type. Types 1, 2, 4, 7 and 8 start from the land-record site. */
    private static String recordUrl(int type) {
        // For example type 6 returns villageMapUrl, while types 1, 2, 4, 7 and 8 and any unlisted
        // number such as 12 fall through to your1bUrl.
        switch (type) {
            case 3:
                return AppConfig.deedUrl;
            case 5:
                return AppConfig.aadharUrl;
            case 6:
                return AppConfig.villageMapUrl;
            case 9:
                return AppConfig.landConversionUrl;
            case 10:
                return AppConfig.mobileLinkUrl;
            case 11:
                return AppConfig.marketValueUrl;
            case 13:
                return AppConfig.bhunakshaUrl;
            default:
                return AppConfig.your1bUrl;
        }
    }

    public void checkForUpdate() {
        // Only success is handled, so a failed query produces no prompt.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new HomescreenResultListener(this));
    }

    /** Shows the restart button, which installs the downloaded update. */
    public static void onUpdateDownloaded(Homescreen homescreen) {
        View restartButton = homescreen.findViewById(R.id.restartButton);
        restartButton.setOnClickListener(new HomescreenClickListener(homescreen));
        // The button is made visible only after its listener is set, so a tap never finds it
        // without one.
        restartButton.setVisibility(View.VISIBLE);
    }

    /** A "name" extra opens that scheme in All_schemes, once (not again when the screen is restored). */
    public void handleIntentExtras(Bundle savedState) {
        String name = getIntent().getStringExtra("name");
        // For example an intent with name "X" opens All_schemes on first creation; after a restore
        // savedState is non-null and nothing opens.
        if (savedState == null && name != null) {
            Intent intent = new Intent(this, All_schemes.class);
            intent.putExtra("name", name);
            startActivity(intent);
        }
    }

    /** Opens url in a Chrome custom tab, as Readscheme's portal button does. */
    public void openCustomTab(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle session = new Bundle();
        // The SESSION extra, present even with a null binder, is what marks the intent as a custom
        // tab request.
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(session);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                ActivityOptions.makeCustomAnimation(this, android.R.anim.fade_in,
                        android.R.anim.fade_out).toBundle());
        // With the package pinned, startActivity throws ActivityNotFoundException when that
        // package is not installed.
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /** Back asks for a rating until "Later" has been chosen once; after that it offers to exit. */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // rateflag defaults to 0, so the rating dialog shows until something stores 1.
        if (getSharedPreferences("v_choice", MODE_PRIVATE).getInt("rateflag", 0) == 1) {
            // Inflated with no parent because the dialog provides its own window; the view is
            // built again on every back press.
            View exitView = getLayoutInflater().inflate(R.layout.exit_dialog, null);
            builder.setView(exitView);
            AlertDialog exitDialog = builder.create();
            exitView.findViewById(R.id.exitButton).setOnClickListener(new ExitDialogClick(this, exitDialog));
            exitView.findViewById(R.id.rateButton).setOnClickListener(new RateDialogClick(this, exitDialog));
            exitDialog.show();
        } else {
            View rateView = getLayoutInflater().inflate(R.layout.rate_dialog, null);
            builder.setView(rateView);
            AlertDialog rateDialog = builder.create();
            rateView.findViewById(R.id.rateNowButton).setOnClickListener(new RateNowClick(this, rateDialog));
            rateView.findViewById(R.id.rateLaterButton).setOnClickListener(new RateLaterClick(this, rateDialog));
            rateDialog.show();
        }
    }
}

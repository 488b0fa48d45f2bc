/*
 * Displays one scheme's article. The scheme name from the launching intent selects a child under
 * Schemes in a Firebase Realtime Database, which is read once. The read fills three fields,
 * renders the information text as HTML and loads the image with Glide; the portal address is kept
 * for the floating card, which opens it in a browser tab using custom-tab extras. Ad setup waits
 * for Mobile Ads initialization and then loads a banner and an interstitial. Back presses show the
 * interstitial when the interstitialAd field holds one, and otherwise finish the activity.
 */
package ralbedor.andhrapradesh.landrecord;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.screens.ReadschemeInterstitialCallback;

public class Readscheme extends AppCompatActivity {
    public CardView fab;
    public ImageView imageView;
    public TextView article;
    /**
     * portalUrl stays null until the database read succeeds. The card's click handler relies on
     * that to do nothing before the data arrives.
     */
    public String schemeName,imageUrl,portalUrl,schemeInfo,databaseUrl;
    public FirebaseDatabase firebaseDatabase;
    public DatabaseReference schemeRef;
    public com.google.android.gms.ads.AdView bannerAd;
    public FrameLayout adContainer;
    /**
     * Not assigned anywhere in this class, so onBackPressed shows it only if another object has
     * set this public field.
     */
    public InterstitialAd interstitialAd;


    public static final int ZERO = 0;
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readscheme);
        Toolbar toolbar= (Toolbar)findViewById(R.id.toolbar);
        databaseUrl="https://scheme-records.example";
        article =(TextView)findViewById(R.id.article);
        imageView = (ImageView)findViewById(R.id.imageview);
        fab=(CardView) findViewById(R.id.fab);
        // The layout's toolbar becomes the action bar before the collapsing layout's title and
        // text styles are applied.
        setSupportActionBar(toolbar);

        InitializeAdMob();

        // The same string serves as the displayed title and as the database key, so it must match
        // a child name under Schemes exactly.
        schemeName =getIntent().getStringExtra("scheme_name");
        CollapsingToolbarLayout collapsingToolbarLayout =(CollapsingToolbarLayout)findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitle(schemeName);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

      // Passing a URL to getInstance selects that database instead of the project's default one.
      firebaseDatabase =FirebaseDatabase.getInstance(databaseUrl);
        schemeRef =firebaseDatabase
                .getReference("Schemes").child(schemeName);
        // A single-value listener fetches the data once; later changes to the scheme are not
        // delivered to this screen.
        schemeRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Children are looked up by exact key, including the spaces in their names.
                schemeInfo =snapshot.child("Scheme Information").getValue().toString();
                imageUrl =snapshot.child("Image_url").getValue().toString();
                portalUrl =snapshot.child("Official Web Portal").getValue().toString();
                // Html.fromHtml turns the stored markup into styled text for the TextView.
                article.setText(Html.fromHtml(schemeInfo));

                // Glide shows the placeholder drawable until the image arrives, and
                // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
                Glide.with(Readscheme.this).load(imageUrl).placeholder(R.drawable.loading_imge).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

            }

            @Override
            public void onCancelled( DatabaseError error) {
                // On a failed or refused read only a toast appears. The article stays empty and
                // portalUrl stays null, so the card keeps doing nothing.
                Toast.makeText(Readscheme.this, "Failed to retrieve", Toast.LENGTH_SHORT).show();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Read at click time rather than in onCreate, so it picks up whatever the data
                // callback has stored by then; before that there is nothing to open.
                String officialPortal=portalUrl;
                if (officialPortal == null) {
                    return;
                }
                Intent intent = new Intent( Intent.ACTION_VIEW );
                // a custom tab intent carries the session extra, even when it is null
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle session = new Bundle();
                    session.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(session);
                }
                // These keys come from the custom tabs protocol: instant apps are allowed, share
                // state 0 is the default, and title visibility 1 shows the page title in the
                // toolbar.
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Color.parseColor( "#FF0000" );
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                // exit animation to use when leaving custom tab
                Bundle options = ActivityOptions.makeCustomAnimation(
                        Readscheme.this, android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
                // The exit animation bundle makes the tab fade out when the user leaves it.
                intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                        ActivityOptions.makeCustomAnimation(Readscheme.this, android.R.anim.fade_in,
                                android.R.anim.fade_out).toBundle());
                // Restricts resolution to the one named package, so no other browser handles this
                // intent.
                intent.setPackage( "com.android.chrome" );
                intent.setData(Uri.parse(officialPortal));
                // Passing null options means the launch itself uses no extra activity options.
                ContextCompat.startActivity(Readscheme.this, intent, null);
            }
        });
    }
    /**
     * Both ad loads start only after initialization completes, with the banner first and then the
     * interstitial.
     */
    private void InitializeAdMob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete( InitializationStatus initializationStatus) {
                initializationStatus.getAdapterStatusMap();

                createAndLoadBannerAd();
                createAndLoadInterstial();
            }
        });
    }
    /**
     * Replaces whatever ad_view_container holds with a new adaptive banner. The width passed to
     * the size call is in dp: for example, 1440 px at density 3.5 gives 411.4, which truncates to
     * 411.
     */
    private void createAndLoadBannerAd() {

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.banner));
        adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics =AppUtils.getDisplayMetrics(display);

        float density = outMetrics.density;

        int adWidth = (int) (outMetrics.widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
        AdRequest adRequest =AppUtils.bannerRequestBuilder(bannerAd,adSize).build();

                bannerAd.loadAd(adRequest);
    }


    /**
     * A stored interstitial is shown in place of leaving, so the activity stays open. finish runs
     * only when no ad is stored.
     */
    @Override
    public void onBackPressed( ) {
        if (interstitialAd != null) {
            interstitialAd.show(Readscheme.this);
        } else {
            finish();
        }
    }

    private void createAndLoadInterstial() {


        String adUnitId = getString(R.string.intertial);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The outcome of the load is delivered to ReadschemeInterstitialCallback, which is
        // constructed with this activity.
        InterstitialAd.load(Readscheme.this, adUnitId, adRequest1, new ReadschemeInterstitialCallback(Readscheme.this));


    }
}

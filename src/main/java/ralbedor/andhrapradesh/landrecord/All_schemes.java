/*
 * Lists schemes stored under the Schemes node of a Firebase Realtime Database as a two-column
 * grid; each item is built from a child's key and its Image_url value. A persistent value listener
 * rebuilds both lists and the adapter on every change to that node. Separately, a three-second
 * timer closes the wait dialog and makes the grid visible, whether or not data has arrived. If the
 * screen was opened with a name extra, the first child whose key matches it opens SchemeList for
 * that scheme. Banner and interstitial ads are requested after the Mobile Ads SDK has initialized.
 */
package ralbedor.andhrapradesh.landrecord;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import app.helpers.AppUtils;
import app.screens.SchemeAdapter;
import app.screens.SchemesAdCloseHandler;

import java.util.ArrayList;

public class All_schemes extends AppCompatActivity {
    public AdView adView;
    /**
     * names and imageUrls are parallel lists: entry i of each comes from the same child, so they
     * are cleared and filled together.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> imageUrls = new ArrayList<>();
    public SchemeAdapter schemesAdapter;
    public ProgressDialog loadingDialog;
    /**
     * Holds the target scheme from the name extra; it is set to null after its first match, so
     * SchemeList opens only once.
     */
    public String schemeName;
    public FirebaseDatabase database;
    public DatabaseReference schemesRef;
    public RecyclerView recyclerView;

    public InterstitialAd interstitialAd;

    public FrameLayout adContainer;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_schemes);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pd);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayout linearLayout = findViewById(R.id.body);

        getSupportActionBar().setTitle("Various Schemes");
        String appid=All_schemes.this.getString(R.string.appid);
        Intent scheme_intent=getIntent();
        // getStringExtra returns null when no name was passed, which skips the matching below.
        schemeName=scheme_intent.getStringExtra("name");
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please Wait..");
        loadingDialog.show();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                initializationStatus.getAdapterStatusMap();
                String string=All_schemes.this.getString(R.string.intertial);
                AdRequest.Builder builder = new AdRequest.Builder();
                String adUnitId = string;

                // The interstitial and the banner are requested independently, the interstitial
                // first, with its result going to SchemesAdCloseHandler.
                InterstitialAd.load(All_schemes.this, adUnitId, builder.build(), new SchemesAdCloseHandler(All_schemes.this));
                adView = new AdView(All_schemes.this);
                adView.setAdUnitId(getResources().getString(R.string.banner));
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                adContainer.removeAllViews();
                adContainer.addView(adView);
                DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float widthPixels = (float) displayMetrics.widthPixels;
                float density = displayMetrics.density;
                int adWidth = (int)(widthPixels/density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(All_schemes.this, adWidth);
                AdRequest.Builder adRequest_Builder = AppUtils.bannerRequestBuilder(adView,adSize);
                AdRequest request = adRequest_Builder.build();
                adView.loadAd(request);
            }
        });
        // Because the tick interval equals the total time, only onFinish matters, and it runs
        // after three seconds.
        new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                recyclerView.setVisibility(View.VISIBLE);
                loadingDialog.hide();
            }
        }.start();

        database=FirebaseDatabase.getInstance("https://scheme-data.example");
        schemesRef = database.getReference("Schemes");
        // Ordering by key makes the grid follow the sort order of the child keys.
        Query schemesQuery= schemesRef.orderByKey();
        ValueEventListener schemesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The old adapter is detached before the lists it was given are cleared and
                // refilled.
                recyclerView.setAdapter(null);
                names.clear();
                imageUrls.clear();
                for (DataSnapshot uid : snapshot.getChildren()) {
                    names.add(uid.getKey());
                    imageUrls.add(uid.child("Image_url").getValue().toString());

                    // The comparison trims both sides. The first match starts its SchemeList once;
                    // later data changes start no other.
                    if(schemeName!=null) {
                        if (uid.getKey().trim().equals(schemeName.trim())) {
                            Intent scheme_intent = new Intent(All_schemes.this, SchemeList.class);
                            scheme_intent.putExtra("scheme_extra", schemeName);
                            startActivity(scheme_intent);
                            schemeName = null;
                        }
                    }
                }

                // A two-column layout and a new adapter over the refreshed lists are installed on
                // every data change.
                recyclerView.setLayoutManager(new GridLayoutManager(All_schemes.this, 2));
                recyclerView.setHasFixedSize(true);
                schemesAdapter = new SchemeAdapter(names,imageUrls,All_schemes.this);
                recyclerView.setAdapter(schemesAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On cancellation, such as a denied read, only a toast appears; the lists and grid
                // keep their last contents.
                Toast.makeText(All_schemes.this, "Failed to retrieving data", Toast.LENGTH_SHORT).show(); //Don't ignore errors!
            }
        };
        // addValueEventListener stays registered after the first result, so each later change to
        // the node reruns onDataChange.
        schemesQuery.addValueEventListener(schemesListener);
    }

    /**
     * This class never assigns interstitialAd; the close handler is given this activity at load
     * time, and while no ad is held, back press finishes the screen.
     */
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        else {
            All_schemes.this.finish();
        }
    }
}

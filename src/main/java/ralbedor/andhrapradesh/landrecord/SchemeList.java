/*
 * Lists the entries of one scheme. The scheme_extra string names a child under Schemes, whose keys
 * become row titles and whose values are kept alongside them. A progress dialog covers the screen
 * for a fixed three seconds while a single ordered read runs. When the read returns, the key and
 * value lists are filled in parallel, reversed and handed to the inner adapter, which binds only
 * the titles and gives each row a SchemeClickListener2 carrying the adapter and the row position.
 * Ads start after Mobile Ads initialization, with a banner and an interstitial.
 */
package ralbedor.andhrapradesh.landrecord;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.screens.SchemeListInterstitialCallback;
import app.screens.SchemeClickListener2;

import java.util.ArrayList;
import java.util.Collections;

public class SchemeList extends AppCompatActivity {
    public String schemeName, databaseUrl;
    public FirebaseDatabase firebaseDatabase;
    public DatabaseReference schemeQuery;
    public RecyclerView recyclerView;

    public LinearLayout body;
    /**
     * These are parallel lists: index i of titles and index i of infos come from the same database
     * child, and the adapter holds these same list objects.
     */
    public ArrayList<String> titles = new ArrayList<>(), infos = new ArrayList<String>();
    public SchemeAdapter adapter;

    public com.google.android.gms.ads.AdView bannerAd;
    public FrameLayout adContainer;
    public InterstitialAd interstitialAd;

    public ProgressDialog progressDialog;

    public static final int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_list);
        databaseUrl = "https://scheme-records.example";
        recyclerView = (RecyclerView) findViewById(R.id.listview);
        final ProgressBar bar = findViewById(R.id.pb);
        body = findViewById(R.id.body);
        // This extra is used both as the action bar title and as the database key under Schemes.
        schemeName = getIntent().getStringExtra("scheme_extra");
        getSupportActionBar().setTitle(schemeName);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();
        // The interval equals the total length, so only onFinish matters. After 3000 ms the body
        // is shown and the dialog hidden, whether or not the data has arrived.
        new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                body.setVisibility(View.VISIBLE);
                // hide keeps the dialog object instead of dismissing it.
                progressDialog.hide();
            }
        }.start();
        InitializeAdMob();
        firebaseDatabase = FirebaseDatabase.getInstance(databaseUrl);

        schemeQuery = firebaseDatabase.getReference("Schemes").child(schemeName);
        // orderByKey returns children in ascending key order, and the later reverse turns that
        // into descending order.
        schemeQuery.orderByKey().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Detaching the adapter first means the list shows nothing while the lists are
                // being filled.
                recyclerView.setAdapter(null);
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // Image_url holds the picture address rather than an entry, so it is left out
                    // of both lists. For example, keys Apply, Benefits and Image_url end up as
                    // titles [Benefits, Apply] after the reverse.
                    if (!ds.getKey().equals("Image_url")) {
                        titles.add(ds.getKey());
                        infos.add(ds.getValue().toString());
                    }
                }
                // Both lists are reversed together, which keeps titles and infos aligned by index.
                Collections.reverse(titles);
                Collections.reverse(infos);

                recyclerView.setLayoutManager(new LinearLayoutManager(SchemeList.this));
                // Fixed size tells the RecyclerView that changes to its items do not change its
                // own size.
                recyclerView.setHasFixedSize(true);
                adapter = new SchemeAdapter(titles, infos, SchemeList.this);
                recyclerView.setAdapter(adapter);
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On failure only a toast appears, and the list stays without an adapter.
                Toast.makeText(SchemeList.this, "Failed to retrieving data", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Banner and interstitial requests wait for initialization to finish, with the banner set up
     * first.
     */
    private void InitializeAdMob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                initializationStatus.getAdapterStatusMap();

                AdRequest.Builder configBuilder = new AdRequest.Builder();
                configBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                configBuilder.build();

                createAndLoadBannerAd();
                createAndLoadInterstial();
            }
        });
    }

    /**
     * Rebuilds ad_view_container with one adaptive banner, which needs the layout to be set first.
     */
    private void createAndLoadBannerAd() {

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.banner));
        adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AppUtils.getDisplayMetrics(display);

        float density = outMetrics.density;

        // Dividing the pixel width by density gives dp; for example, 720 px at density 2.0 gives
        // 360.
        int adWidth = (int) (outMetrics.widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest adRequest = AppUtils.bannerRequestBuilder(bannerAd, adSize).build();

        bannerAd.loadAd(adRequest);
    }

    private void createAndLoadInterstial() {

        String adUnitId = getString(R.string.intertial);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The outcome of the load is delivered to SchemeListInterstitialCallback, which is
        // constructed with this activity.
        InterstitialAd.load(SchemeList.this, adUnitId, adRequest1, new SchemeListInterstitialCallback(SchemeList.this));


    }

    /**
     * Holds the activity's lists by reference, so it sees exactly what onDataChange collected. The
     * binding code here reads only titles.
     */
    public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.SchemeViewHolder> {
        public ArrayList<String> titles,infos;

        public Context context;
        /**
         * Exposes the enclosing activity instance to whatever holds the adapter.
         */
        public final SchemeList schemeList = SchemeList.this;

        public SchemeAdapter(ArrayList<String> titles, ArrayList<String> infos, Context context) {
            this.titles = titles;
            this.infos = infos;
            this.context = context;
        }

        @Override
        public SchemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row view is inflated from the listview_items layout through AppUtils.
            View view = AppUtils.inflate(parent, R.layout.listview_items, parent, false);
            SchemeViewHolder schemeViewHolder = new SchemeViewHolder(view, titles, context);
            return schemeViewHolder;
        }

        @Override
        public void onBindViewHolder(SchemeViewHolder holder, int position) {
            String title = titles.get(position);

            holder.title.setText(title);
            // Each bind creates a new listener with the adapter and the bound position, so a
            // recycled row reports the position it was most recently bound to.
            holder.itemView.setOnClickListener(new SchemeClickListener2(this,position));
        }

        @Override
        public int getItemCount() {
            // Both branches return the list size, so an empty list gives zero rows.
            if (titles.size() == 0) {
                return 0;
            } else {
                return titles.size();
            }
        }


        /**
         * Keeps only the title view; the list and context passed to the constructor are not
         * stored.
         */
        public class SchemeViewHolder extends RecyclerView.ViewHolder {

            public TextView title;

            public SchemeViewHolder(View itemView, ArrayList<String> arrayList, Context context) {
                super(itemView);
                title = itemView.findViewById(R.id.title_name);
            }


        }

    }

}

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

import b.b.c.h;

import app.support.AppUtils;
import c.d.b.b.a.e_2;
import c.d.b.b.a.w.c_2;
import c.d.b.b.a.x.a.f2;
import c.d.b.b.a.x.a.g2;
import c.d.d.n.f;
import c.d.d.n.j;

import com.google.android.gms.ads.AdView;

import app.screens.SchemeListInterstitialCallback;
import app.screens.SchemeItemClickListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the entries under one scheme, skipping Image_url. The name comes from the "scheme_extra"
 * extra, a different key from the "scheme_name" that Readscheme reads.
 */
public class SchemeList extends h {
    public String schemeName, databaseUrl;
    public f firebaseDatabase;
    public c.d.d.n.d_2 schemeQuery;
    public RecyclerView recyclerView;

    public LinearLayout body;
    public ArrayList<String> titles = new ArrayList<>(), infos = new ArrayList<String>();
    public SchemeAdapter adapter;

    public com.google.android.gms.ads.AdView bannerAd;
    public FrameLayout adContainer;
    public c.d.b.b.a.y.a_2 interstitialAd;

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
        schemeName = getIntent().getStringExtra("scheme_extra");
        q().o(schemeName);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();
        // Interval equals the total, so onTick never has work to do and only onFinish matters. The
        // body is shown and the dialog hidden after a fixed 3 seconds, whether or not the data has
        // arrived.
        new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                body.setVisibility(View.VISIBLE);
                progressDialog.hide();
            }
        }.start();
        InitializeAdMob();
        firebaseDatabase = f.a(databaseUrl);

        schemeQuery = firebaseDatabase.b("Schemes").e(schemeName);
        schemeQuery.d().b(new j() {
            @Override
            public void b(c.d.d.n.a_2 dataSnapshot) {
                recyclerView.setAdapter(null);
                // Titles and infos grow in step, one pair per entry except Image_url, and are
                // reversed together, so index i still pairs a title with its info. Example:
                // entries A, Image_url, B, C give titles [A, B, C], shown as C, B, A.
                for (c.d.d.n.a_2 ds : dataSnapshot.b()) {
                    if (!ds.c().toString().equals("Image_url")) {
                        titles.add(ds.c().toString());
                        infos.add(ds.d().toString());
                    }
                }
                Collections.reverse(titles);
                Collections.reverse(infos);

                recyclerView.setLayoutManager(new LinearLayoutManager(SchemeList.this));
                recyclerView.setHasFixedSize(true);
                // The adapter keeps these same list objects, not copies, so it sees any later
                // change to them.
                adapter = new SchemeAdapter(titles, infos, SchemeList.this);
                recyclerView.setAdapter(adapter);
            }


            @Override
            public void a(c.d.d.n.b_2 databaseError) {
                Toast.makeText(SchemeList.this, "Failed to retrieving data", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void InitializeAdMob() {
        b.i.b.e_2.T(this, new c_2() {
            @Override
            public void a(c.d.b.b.a.w.b_2 initializationStatus) {
                initializationStatus.a();

                f2 configBuilder = new f2();
                configBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                new g2(configBuilder);

                createAndLoadBannerAd();
                // The interstitial request follows the banner, and both run only after
                // initialization reports back.
                createAndLoadInterstial();
            }
        });
    }

    private void createAndLoadBannerAd() {

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.banner));
        adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);
        // Clearing first keeps the container to a single banner if this runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AppUtils.getDisplayMetrics(display);

        float density = outMetrics.density;

        // Width in density-independent pixels, truncated by the cast: 720 px at density 2.0 gives
        // 360.
        int adWidth = (int) (outMetrics.widthPixels / density);
        c.d.b.b.a.f adSize = c.d.b.b.a.f.a(this, adWidth);
        e_2 adRequest = new e_2(AppUtils.bannerRequestBuilder(bannerAd, adSize));

        bannerAd.a(adRequest);
    }

    private void createAndLoadInterstial() {

        String adUnitId = getString(R.string.intertial);
        e_2 adRequest1 = new e_2(new e_2.a_2());
        c.d.b.b.a.y.a_2.a(SchemeList.this, adUnitId, adRequest1, new SchemeListInterstitialCallback(SchemeList.this));


    }

    public class SchemeAdapter extends RecyclerView.d_2<SchemeAdapter.SchemeViewHolder> {
        public ArrayList<String> titles,infos;

        public Context context;

        public SchemeAdapter(ArrayList<String> titles, ArrayList<String> infos, Context context) {
            this.titles = titles;
            this.infos = infos;
            this.context = context;
        }

        @Override
        public SchemeViewHolder d(ViewGroup parent, int viewType) {
            View view = AppUtils.inflate(parent, R.layout.listview_items, parent, false);
            SchemeViewHolder schemeViewHolder = new SchemeViewHolder(view, titles, context);
            return schemeViewHolder;
        }

        @Override
        public void c(SchemeViewHolder holder, int position) {
            String title = titles.get(position);

            holder.title.setText(title);
            // The listener receives this adapter and the position the row had when it was bound.
            holder.a.setOnClickListener(new SchemeItemClickListener(this,position));
        }

        @Override
        public int a() {
            if (titles.size() == 0) {
                return 0;
            } else {
                return titles.size();
            }
        }


        public class SchemeViewHolder extends RecyclerView.z {

            public TextView title;

            public SchemeViewHolder(View itemView, ArrayList<String> arrayList, Context context) {
                super(itemView);
                title = itemView.findViewById(R.id.title_name);
            }


        }

    }

}

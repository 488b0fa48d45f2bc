/*
 * Offers two cards that both open AppSrvrDashboard and tell it which card was tapped through the
 * integer extra call_from. It also shows an adaptive banner once the Mobile Ads SDK has
 * initialized.
 */
package ralbedor.andhrapradesh.landrecord;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

public class AppServer extends AppCompatActivity {

    public CardView adangalCard, onebCard;
    public FrameLayout adContainer;
    public AdView adView;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_server);
        adangalCard=findViewById(R.id.adangal);
        onebCard=findViewById(R.id.oneb);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                initializationStatus.getAdapterStatusMap();
                adView = new AdView(AppServer.this);
                adView.setAdUnitId(getResources().getString(R.string.banner));
                adContainer = findViewById(R.id.ad_view_container);
                // The container is emptied before the new AdView is added, so only one banner
                // occupies it.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float widthPixels = (float) displayMetrics.widthPixels;
                float density = displayMetrics.density;
                // The banner size expects density-independent pixels; for example, 720 px at
                // density 2.0 gives a width of 360.
                int adWidth = (int)(widthPixels/density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AppServer.this, adWidth);
                AdRequest.Builder adRequest_Builder = AppUtils.bannerRequestBuilder(adView,adSize);
                AdRequest request = adRequest_Builder.build();
                adView.loadAd(request);
            }
        });

        adangalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                Intent intent = new Intent(AppServer.this, AppSrvrDashboard.class);
                // The two launches differ only in this extra: call_from is 1 for the adangal card
                // and 0 for the oneb card.
                intent.putExtra("call_from",1);
                startActivity(intent);
            }
        });

        onebCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                Intent intent = new Intent(AppServer.this, AppSrvrDashboard.class);
                intent.putExtra("call_from",0);
                startActivity(intent);
            }
        });
    }
}

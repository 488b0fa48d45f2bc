package ralbedor.andhrapradesh.landrecord;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.e_2;
import c.d.b.b.a.f;
import c.d.b.b.a.w.b_2;
import c.d.b.b.a.w.c_2;

import com.google.android.gms.ads.AdView;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard;

/**
 * Menu with two cards, both opening AppSrvrDashboard. They differ only in the int "call_from"
 * extra.
 */
public class AppServer extends AppCompatActivity {

    public CardView adangalCard, onebCard;
    public FrameLayout adContainer;
    public AdView adView;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_server);
        adangalCard=findViewById(R.id.adangal);
        onebCard=findViewById(R.id.oneb);

        b.i.b.e_2.T(this, new c_2() {
            @Override
            public void a(@NonNull b_2 initializationStatus) {
                initializationStatus.a();
                adView = new AdView(AppServer.this);
                adView.setAdUnitId(getResources().getString(R.string.banner));
                adContainer = findViewById(R.id.ad_view_container);
                // Clears any earlier child so only this banner sits in the container.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                DisplayMetrics displayMetrics = AppUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
                float widthPixels = (float) displayMetrics.widthPixels;
                float density = displayMetrics.density;
                // Screen width in dp, truncated. For example, 720 px at density 2.0 gives 360.
                int adWidth = (int)(widthPixels/density);
                f adSize = f.a(AppServer.this, adWidth);
                e_2.a_2 adRequest_Builder = AppUtils.bannerRequestBuilder(adView,adSize);
                e_2 request = new e_2(adRequest_Builder);
                adView.a(request);
            }
        });

        adangalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                Intent intent = new Intent(AppServer.this, AppSrvrDashboard.class);
                // 1 marks the adangal card. The oneb card sends 0, so the two values must stay
                // distinct.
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

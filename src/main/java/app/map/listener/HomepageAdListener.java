package app.map.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ralbedor.andhrapradesh.landrecord.map.Maphomepage;

public class HomepageAdListener extends FullScreenContentCallback {
    public final Maphomepage.HomepageAdHelper helper;

    public HomepageAdListener(Maphomepage.HomepageAdHelper helper) {super(); this.helper = helper;}

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // When backPressedFlag is 1 the activity ends; otherwise the map opens with the stored
        // plotNo and gisCode. Either way another ad is loaded.
        if (this.helper.homepage.backPressedFlag==1) {
            this.helper.homepage.finish();
        }else {
            this.helper.homepage.openMapView(this.helper.homepage.plotNo, this.helper.homepage.gisCode);
        }
        this.helper.homepage.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // With interstitialAd null, PlotLookupListener opens the map directly; the map (or the
        // finish) this ad was shown before goes ahead as when it is dismissed.
        this.helper.homepage.interstitialAd = null;
        onAdDismissedFullScreenContent();
    }
}

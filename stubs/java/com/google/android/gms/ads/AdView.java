// Stand-in for play-services-ads' AdView (not served on Maven Central): a banner view that shows
// nothing. It keeps the unit id, size, listener and request it is given; no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.d.b.b.a.c_2;
import c.d.b.b.a.e_2;
import c.d.b.b.a.f;

public class AdView extends View {
    private String adUnitId;
    private f adSize;
    private c_2 adListener;
    private e_2 request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The banner shows nothing, so it takes no room from the screen around it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd: keeps the request; the banner stays empty. */
    public void a(e_2 request) {
        this.request = request;
    }
}

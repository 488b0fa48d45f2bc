// Stand-in for play-services-ads' AdSize (not served on Maven Central): a banner size of the given
// width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Context and width are ignored and the size holds no dimensions, whereas the library
        // computes an adaptive height for the width.
        return new AdSize();
    }
}

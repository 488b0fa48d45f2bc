// Stand-in for play-services-ads' OnInitializationCompleteListener (not served on Maven Central).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

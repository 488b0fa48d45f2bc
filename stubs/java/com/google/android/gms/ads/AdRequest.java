// Stand-in for play-services-ads' AdRequest (not served on Maven Central): a request built from
// its Builder. The test-device ids it is given change nothing here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

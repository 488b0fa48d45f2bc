// Stand-in for play-services-ads' LoadAdError (not served on Maven Central): the error handed to
// the "failed to load" callbacks. The callers read nothing from it.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

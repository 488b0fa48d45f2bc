// Stand-in for play-services-ads' AdError (not served on Maven Central): the error handed to the
// "failed to show" callback. The callers read nothing from it.
package com.google.android.gms.ads;

/**
 * Unlike the library's AdError, this one has no code, message or domain getters.
 */
public class AdError {
}

// Stand-in for Glide's RequestManagerRetriever (Glide needs AndroidX parts that are not served on
// Maven Central).
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    /** get(activity) */
    public RequestManager c(Context context) {
        return new RequestManager();
    }
}

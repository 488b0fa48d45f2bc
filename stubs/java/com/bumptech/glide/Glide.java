// Stand-in for Glide's Glide class (Glide needs AndroidX parts that are not served on Maven
// Central): starts image requests for a context.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        // The context is ignored here; Glide ties requests to its lifecycle.
        return new RequestManager();
    }
}

// Stand-in for Glide's RequestManager (Glide needs AndroidX parts that are not served on Maven
// Central): starts image requests.
package com.bumptech.glide;

import c.b.a.g;

public class RequestManager {
    /** load(url) */
    public g j(String url) {
        return new g(url);
    }
}

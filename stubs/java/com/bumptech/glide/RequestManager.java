// Stand-in for Glide's RequestManager (Glide needs AndroidX parts that are not served on Maven
// Central): starts image requests.
package com.bumptech.glide;

public class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}

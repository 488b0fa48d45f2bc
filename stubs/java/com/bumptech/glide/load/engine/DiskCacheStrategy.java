// Stand-in for Glide's DiskCacheStrategy (Glide needs AndroidX parts that are not served on Maven
// Central). The stand-in keeps no cache.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    /**
     * Only ALL is defined; Glide also has NONE, DATA, RESOURCE and AUTOMATIC.
     */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}

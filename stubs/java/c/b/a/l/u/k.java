// Stand-in for Glide's DiskCacheStrategy (Glide needs AndroidX parts that are not served on Maven
// Central), under the shrunk name the code uses. The stand-in keeps no cache.
package c.b.a.l.u;

public class k {
    /** ALL */
    public static final k a = new k();

    private k() {
    }
}

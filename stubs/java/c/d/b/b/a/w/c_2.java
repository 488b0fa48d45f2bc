// Stand-in for play-services-ads' OnInitializationCompleteListener (not served on Maven Central),
// under the shrunk name the code uses.
package c.d.b.b.a.w;

public interface c_2 {
    /** onInitializationComplete. */
    void a(b_2 initializationStatus);
}

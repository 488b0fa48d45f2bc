// Stand-in for play-services-ads' AdRequest (not served on Maven Central), under the shrunk name
// the code uses: a request built from its builder (a_2). No builder options are used.
package c.d.b.b.a;

public class e_2 {
    /** AdRequest.Builder. */
    public static class a_2 {
    }

    public e_2(a_2 builder) {
    }
}

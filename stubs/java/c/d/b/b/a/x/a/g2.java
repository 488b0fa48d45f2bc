// Stand-in for play-services-ads' internal built ad-request data (not served on Maven Central),
// under the shrunk name the code uses: made from the builder data f2.
package c.d.b.b.a.x.a;

public class g2 {
    public g2(f2 builderData) {
    }
}

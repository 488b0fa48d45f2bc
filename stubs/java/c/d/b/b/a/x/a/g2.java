// Stand-in for play-services-ads' internal built ad-request data (not served on Maven Central),
// under the shrunk name the code uses: made from the builder data f2.
package c.d.b.b.a.x.a;

import java.util.ArrayList;
import java.util.List;

public class g2 {
    private final List<String> testDevices;

    public g2(f2 builderData) {
        this.testDevices = new ArrayList<>(builderData.d);
    }
}

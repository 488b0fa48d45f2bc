// Stand-in for play-services-ads' internal ad-request builder data (not served on Maven Central),
// under the shrunk name the code uses: d holds the test-device ids added to it.
package c.d.b.b.a.x.a;

import java.util.ArrayList;
import java.util.List;

public class f2 {
    public final List<String> d = new ArrayList<>();
}

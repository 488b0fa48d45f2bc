// Stand-in for play-services-ads' InitializationStatus (not served on Maven Central), under the
// shrunk name the code uses. No mediation adapters exist here, so the status map is empty.
package c.d.b.b.a.w;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    /** getAdapterStatusMap. */
    public Map<String, Object> a() {
        return new HashMap<>();
    }
}

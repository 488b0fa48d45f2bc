// Stand-in for play-services-ads' InitializationStatus (not served on Maven Central). No mediation
// adapters exist here, so the status map is empty.
package com.google.android.gms.ads.initialization;

import java.util.HashMap;
import java.util.Map;

public class InitializationStatus {
    /**
     * Values are typed Object here, not AdapterStatus as in the library.
     */
    public Map<String, Object> getAdapterStatusMap() {
        return new HashMap<>();
    }
}

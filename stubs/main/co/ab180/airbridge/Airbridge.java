// Stand-in for Airbridge's SDK, which is not served: it logs each tracked event and its
// attributes to logcat under the tag "Airbridge".
package co.ab180.airbridge;

import android.util.Log;
import java.util.Map;
import java.util.TreeMap;

public final class Airbridge {
    public static void trackEvent(String category, Map<String, Object> attributes) {
        Log.d("Airbridge", "trackEvent " + category + " " + new TreeMap<>(attributes));
    }
}

/*
 * Builds a new mutable HashMap holding exactly one key-value pair.
 */
package app.callbacks;

import java.util.HashMap;

public final class MapUtils {

    public static HashMap singletonMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}

// Stands in for the Haxe Java runtime: Haxe's map keyed by strings.
package haxe.ds;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps entries in a Java HashMap.
 */
public class StringMap<T> {
    private final Map<String, T> items = new HashMap<>();

    public T get(String key) {
        return items.get(key);
    }

    public void set(String key, T value) {
        items.put(key, value);
    }
}

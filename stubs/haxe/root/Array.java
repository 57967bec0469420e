// Stands in for the Haxe Java runtime: Haxe's Array, with its length kept as a public field.
package haxe.root;

import java.util.ArrayList;
import java.util.List;

/**
 * Items sit in a Java list; __get past the end throws, unlike Haxe's Array, which gives null.
 */
public class Array<T> {
    private final List<T> items = new ArrayList<>();
    public int length;

    public int push(T x) {
        items.add(x);
        return length = items.size();
    }

    public T __get(int i) {
        return items.get(i);
    }

    public String join(String sep) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(i == 0 ? "" : sep).append(items.get(i));
        }
        return out.toString();
    }

    public boolean contains(T x) {
        return items.contains(x);
    }

    public boolean remove(T x) {
        boolean removed = items.remove(x);
        length = items.size();
        return removed;
    }
}

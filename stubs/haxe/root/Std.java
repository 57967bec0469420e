// Stands in for the Haxe Java runtime: Haxe's Std.
package haxe.root;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Offers parseFloat only, matched by a regular expression.
 */
public class Std {
    private static final Pattern LEADING_FLOAT = Pattern.compile("^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    // Parses the number that the string starts with; NaN when it starts with none.
    public static double parseFloat(String s) {
        Matcher m = LEADING_FLOAT.matcher(s);
        return m.find() ? Double.parseDouble(m.group().trim()) : Double.NaN;
    }
}

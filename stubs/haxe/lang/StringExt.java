// Stands in for the Haxe Java runtime: Haxe's String methods.
package haxe.lang;

import haxe.root.Array;

/**
 * Cuts at each delimiter, keeping empty pieces.
 */
public class StringExt {
    public static Array<String> split(String s, String delimiter) {
        Array<String> parts = new Array<>();
        int start = 0;
        int at;
        while ((at = s.indexOf(delimiter, start)) >= 0) {
            parts.push(s.substring(start, at));
            start = at + delimiter.length();
        }
        parts.push(s.substring(start));
        return parts;
    }
}

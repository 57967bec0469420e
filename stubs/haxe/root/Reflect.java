// Stands in for the Haxe Java runtime: Haxe's Reflect; a missing field reads as null.
package haxe.root;

/**
 * One method, passing throwErrors false.
 */
public class Reflect {
    public static Object field(Object o, String field) {
        return haxe.lang.Runtime.getField(o, field, false);
    }
}

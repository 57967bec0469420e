// Stands in for the Haxe Java runtime: Haxe's Type.
package haxe.root;

/**
 * An anonymous object gives DynamicObject's class here; Haxe's Type.getClass gives null for one.
 */
public class Type {
    public static Class<?> getClass(Object o) {
        return o == null ? null : o.getClass();
    }
}

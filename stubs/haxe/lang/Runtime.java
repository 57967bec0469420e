// Stands in for the Haxe Java runtime: the dynamic conversions and field access that generated code calls.
package haxe.lang;

import java.util.Objects;

/**
 * eq compares by Objects.equals, so Integer 1 and Double 1.0 differ, unlike Haxe's Runtime.
 */
public class Runtime {
    public static String toString(Object o) {
        return o == null ? null : o.toString();
    }

    public static boolean valEq(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean eq(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static double toDouble(Object o) {
        return ((Number) o).doubleValue();
    }

    public static boolean toBool(Boolean b) {
        return b != null && b;
    }

    public static Object getField(Object o, String field, boolean throwErrors) {
        return ((HxObject) o).__hx_getField(field, throwErrors, false, false);
    }
}

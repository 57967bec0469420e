// Stands in for the Haxe Java runtime: a method bound to its object, as a field read gives it.
package haxe.lang;

/**
 * Stores only the object and field name; unlike Haxe's Closure, it cannot be invoked.
 */
public class Closure {
    public final Object obj;
    public final String field;

    public Closure(Object obj, String field) {
        this.obj = obj;
        this.field = field;
    }
}

// Stands in for the Haxe Java runtime: the marker that builds an object without its Haxe constructor body.
package haxe.lang;

/**
 * A single-value enum.
 */
public enum EmptyObject {
    EMPTY
}

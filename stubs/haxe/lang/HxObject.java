// Stands in for the Haxe Java runtime: the base class of generated classes, whose field access
// falls back here for names that the class does not handle.
package haxe.lang;

import haxe.root.Array;

/**
 * Fallbacks for unknown names: reads give null or throw, and writes and calls throw.
 */
public class HxObject {
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (throwErrors) {
            throw new RuntimeException("Field not found: " + field);
        }
        return null;
    }

    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        throw new RuntimeException("Cannot set field: " + field);
    }

    public Object __hx_invokeField(String field, Object[] dynargs) {
        throw new RuntimeException("Method not found: " + field);
    }

    public void __hx_getFields(Array<String> baseArr) {
    }
}

// Stands in for the Haxe Java runtime: an anonymous object, as Haxe's JSON parser gives one.
package haxe.lang;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields live in one map; unlike Haxe's anonymous objects, setting a field throws.
 */
public class DynamicObject extends HxObject {
    private final Map<String, Object> fields = new HashMap<>();

    public DynamicObject(String[] names, Object[] values, String[] floatNames, double[] floatValues) {
        for (int i = 0; i < names.length; i++) {
            fields.put(names[i], values[i]);
        }
        for (int i = 0; i < floatNames.length; i++) {
            fields.put(floatNames[i], floatValues[i]);
        }
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (fields.containsKey(field)) {
            return fields.get(field);
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }
}

// A caller's part: named filters read from JSON objects, resolved against an environment's properties.
import com.apptimize.filter.ABTFilterEnvironment;
import com.apptimize.filter.ABTNamedFilter;
import haxe.ds.StringMap;
import haxe.lang.DynamicObject;
import haxe.root.Array;

/**
 * Builds three named filters from JSON-shaped objects, registers them in one map and resolves each
 * through the environment's calculator. The third filter only refers to the other two by name. The
 * environment has os "ios" and appVersion "2.0.5". String equality ignores case, so isIos prints
 * ABTFilterResultTrue. 2.0.5 is below 2.1, so newApp prints ABTFilterResultFalse, and newIosApp,
 * the AND of both references, prints ABTFilterResultFalse too.
 */
public class Example {
    // A JSON object as Haxe's JSON parser gives it.
    static DynamicObject json(String[] names, Object... values) {
        // The two empty arrays are the float-typed fields, so every value here, numbers included,
        // is stored as a plain Object.
        return new DynamicObject(names, values, new String[]{}, new double[]{});
    }

    static DynamicObject condition(String property, String operator, String type, Object value) {
        return json(new String[]{"property", "operator", "type", "value"}, property, operator, type, value);
    }

    static ABTNamedFilter namedFilter(String name, DynamicObject... filters) {
        Array<Object> list = new Array<>();
        for (DynamicObject f : filters) list.push(f);
        return new ABTNamedFilter(json(new String[]{"filterName", "trueIsSticky", "filters"}, name, true, list));
    }

    public static void main(String[] args) {
        ABTNamedFilter[] filters = {
            namedFilter("isIos", condition("os", "ABTFilterOperatorEquals", "string", "iOS")),
            namedFilter("newApp", condition("appVersion", "ABTFilterOperatorGreaterThanOrEqual", "version", "2.1")),
            namedFilter("newIosApp",
                json(new String[]{"namedFilter"}, "isIos"),
                json(new String[]{"namedFilter"}, "newApp")),
        };
        StringMap<ABTNamedFilter> all = new StringMap<>();
        for (ABTNamedFilter f : filters) all.set(f.filterName, f);

        StringMap<Object> properties = new StringMap<>();
        properties.set("os", "ios");
        properties.set("appVersion", "2.0.5");
        ABTFilterEnvironment env = new ABTFilterEnvironment(properties, all);

        for (ABTNamedFilter f : filters) {
            System.out.println(f.filterName + ": " + env.namedFilterCalculator.resolve(f.filterName, env));
        }
    }
}

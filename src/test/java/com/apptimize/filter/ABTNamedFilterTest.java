/*
 * Turns hand-built JSON objects into ABTNamedFilters, puts them into an environment's map by name
 * and resolves them through its calculator. Each test builds a fresh environment, so stored
 * evaluations never reach another test.
 */
package com.apptimize.filter;

import static com.apptimize.filter.ABTFilterResult.*;
import static org.junit.Assert.*;

import haxe.ds.StringMap;
import haxe.lang.DynamicObject;
import haxe.root.Array;
import org.junit.Test;

public class ABTNamedFilterTest {
    // A JSON object as Haxe's parser gives it, from alternating names and values.
    private static DynamicObject json(Object... kv) {
        // Names sit at even positions and values at odd ones; an odd trailing argument is dropped
        // by the integer division.
        String[] names = new String[kv.length / 2];
        Object[] values = new Object[kv.length / 2];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String) kv[2 * i];
            values[i] = kv[2 * i + 1];
        }
        return new DynamicObject(names, values, new String[]{}, new double[]{});
    }

    private static ABTNamedFilter named(String name, DynamicObject... filters) {
        Array<Object> list = new Array<>();
        for (DynamicObject f : filters) list.push(f);
        // No sticky keys are given, so these filters keep their default flags.
        return new ABTNamedFilter(json("filterName", name, "filters", list));
    }

    private static DynamicObject ref(String name) {
        return json("namedFilter", name);
    }

    private static ABTFilterEnvironment env(StringMap<Object> properties, ABTNamedFilter... filters) {
        StringMap<ABTNamedFilter> all = new StringMap<>();
        // Keyed by the parsed filterName; a repeated name keeps only the later filter.
        for (ABTNamedFilter f : filters) all.set(f.filterName, f);
        return new ABTFilterEnvironment(properties, all);
    }

    @Test
    public void readsNameAndStickyFlagsFromJson() {
        ABTNamedFilter f = new ABTNamedFilter(json("filterName", "ios", "trueIsSticky", true, "falseIsSticky", false));
        // Reads go through dynamic field access by name; absent keys give false for nullIsSticky
        // and an empty list for filters.
        assertEquals("ios", f.__hx_getField("filterName", true, false, false));
        assertEquals(true, f.__hx_getField("trueIsSticky", true, false, false));
        assertEquals(false, f.__hx_getField("falseIsSticky", true, false, false));
        assertEquals(false, f.__hx_getField("nullIsSticky", true, false, false));
        assertEquals(0, f.filters.length);
        // A dynamic write must land in the Java field.
        f.__hx_setField("nullIsSticky", true, false);
        assertTrue(f.nullIsSticky);
    }

    @Test
    public void resolvesConditionsAgainstProperties() {
        ABTNamedFilter f = named("newIos",
            json("property", "os", "operator", "ABTFilterOperatorEquals", "type", "string", "value", "iOS"),
            json("property", "appVersion", "operator", "ABTFilterOperatorGreaterThanOrEqual", "type", "version", "value", "2.1"));
        StringMap<Object> properties = new StringMap<>();
        properties.set("os", "ios");
        // 2.10.0 >= 2.1 when parts compare as numbers, and "ios" matches "iOS" ignoring case, so
        // the AND is True.
        properties.set("appVersion", "2.10.0");
        ABTFilterEnvironment env = env(properties, f);
        assertEquals(ABTFilterResultTrue, env.namedFilterCalculator.resolve("newIos", env));
        assertEquals(ABTFilterResultTrue, env.namedFilterCalculator.evaluations.get("newIos"));
        // The environment holds this same map, so the next resolve sees 2.0.9 < 2.1, returns False
        // and replaces the stored True.
        properties.set("appVersion", "2.0.9");
        assertEquals(ABTFilterResultFalse, env.namedFilterCalculator.resolve("newIos", env));
        assertEquals(ABTFilterResultFalse, env.namedFilterCalculator.evaluations.get("newIos"));
    }

    @Test
    public void referenceTakesTheReferredFiltersResult() {
        StringMap<Object> properties = new StringMap<>();
        properties.set("beta", true);
        ABTFilterEnvironment env = env(properties,
            named("a", ref("b")),
            named("b", json("property", "beta", "operator", "ABTFilterOperatorEquals", "type", "bool", "value", false)));
        // a holds only a reference to b, so it takes b's result: true == false fails, and b's
        // result is stored under its own name too.
        assertEquals(ABTFilterResultFalse, env.namedFilterCalculator.resolve("a", env));
        assertEquals(ABTFilterResultFalse, env.namedFilterCalculator.evaluations.get("b"));
    }

    @Test
    public void unknownNameResolvesUnknownAndIsNotStored() {
        ABTFilterEnvironment env = env(new StringMap<>());
        // An absent name gives Unknown and stores nothing, so reading it back gives null.
        assertEquals(ABTFilterResultUnknown, env.namedFilterCalculator.resolve("missing", env));
        assertNull(env.namedFilterCalculator.evaluations.get("missing"));
    }

    @Test
    public void circularReferenceResolvesUnknownAndEmptiesTheStack() {
        ABTFilterEnvironment env = env(new StringMap<>(), named("a", ref("b")), named("b", ref("a")));
        // a and b refer to each other; resolving ends in Unknown instead of recursing without end,
        // and the empty stack shows each pushed name was removed again.
        assertEquals(ABTFilterResultUnknown, env.namedFilterCalculator.resolve("a", env));
        assertEquals(0, env.namedFilterCalculator.evaluationStack.length);
    }

    @Test
    public void resolveByNameThroughInvokeField() {
        StringMap<Object> properties = new StringMap<>();
        // Property and value are both Integers, and 12 > 10 holds.
        properties.set("sessions", 12);
        ABTFilterEnvironment env = env(properties,
            named("loyal", json("property", "sessions", "operator", "ABTFilterOperatorGreaterThan", "type", "number", "value", 10)));
        // Calls resolve by name with boxed arguments, as dynamic Haxe code reaches it.
        assertEquals(ABTFilterResultTrue, env.namedFilterCalculator.__hx_invokeField("resolve", new Object[]{"loyal", env}));
    }
}

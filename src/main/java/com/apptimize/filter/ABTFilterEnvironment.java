/*
 * Bundles the property map that conditions read with the one ABTNamedFilterCalculator that
 * named-filter references resolve through; ABTFilterableObject reaches both via this object.
 */
package com.apptimize.filter;

import haxe.ds.StringMap;
import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * The properties that filters are matched against, and the one calculator that resolves named
 * filters for them.
 */
public class ABTFilterEnvironment  extends HxObject
{
	public     ABTFilterEnvironment(StringMap<java.lang.Object> properties, StringMap<com.apptimize.filter.ABTNamedFilter> namedFilters)
	{
		com.apptimize.filter.ABTFilterEnvironment.__hx_ctor_apptimize_filter_ABTFilterEnvironment(this, properties, namedFilters);
	}
	
	
	protected static void __hx_ctor_apptimize_filter_ABTFilterEnvironment(com.apptimize.filter.ABTFilterEnvironment __hx_this, StringMap<java.lang.Object> properties, StringMap<com.apptimize.filter.ABTNamedFilter> namedFilters)
	{
		// Stored by reference, so later sets on the map, as the tests make, are seen by the next
		// match.
		__hx_this.properties = properties;
		// Each environment gets its own fresh result map and empty name array, so stored results
		// are not shared between environments.
		__hx_this.namedFilterCalculator = new com.apptimize.filter.ABTNamedFilterCalculator(namedFilters, new StringMap<ABTFilterResult>(), new Array<java.lang.String>());
	}
	
	
	public  StringMap<java.lang.Object> properties;
	
	public  com.apptimize.filter.ABTNamedFilterCalculator namedFilterCalculator;
	
}

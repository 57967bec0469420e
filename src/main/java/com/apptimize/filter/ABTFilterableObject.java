/*
 * Reduces a JSON list of filter objects to one three-valued result for an environment. References
 * go back through the calculator, so matching can recurse across filters. The list must be set by
 * the initializer or by fromJSON before matching reads it.
 */
package com.apptimize.filter;

import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Reflect;

/**
 * An object that carries a list of filters, read from JSON, and matches them against an
 * environment.
 */
public class ABTFilterableObject  extends HxObject
{
	/**
	 * Sets nothing, so filters is null until __hx_ctor_apptimize_filter_ABTFilterableObject or
	 * fromJSON assigns it.
	 */
	public     ABTFilterableObject(EmptyObject empty)
	{
	}
	
	
	protected static void __hx_ctor_apptimize_filter_ABTFilterableObject(com.apptimize.filter.ABTFilterableObject __hx_this)
	{
		// An empty list matches as True, since the AND below starts there.
		__hx_this.filters = new Array<java.lang.Object>();
	}
	
	
	public static  java.lang.String kABTFilterableObjectKeyFilters = "filters";
	
	/**
	 * The filter JSON objects, all of which must match.
	 */
	public  Array<java.lang.Object> filters;
	
	public  void fromJSON(java.lang.Object json)
	{
		// A missing key keeps the current list; a present one is used uncopied and must be a Haxe
		// Array or the cast throws.
		java.lang.Object filters = Reflect.field(json, com.apptimize.filter.ABTFilterableObject.kABTFilterableObjectKeyFilters);
		if ( ( filters != null ) )
		{
			this.filters = ((Array<java.lang.Object>) (filters) );
		}
		
	}
	
	
	/**
	 * ANDs the filters in order, starting from True. A filter either names another named filter,
	 * resolved through the environment's calculator, or compares the environment's property with
	 * a value by the given type and operator.
	 */
	public  java.lang.Object performFilterMatchingWithEnvironment(com.apptimize.filter.ABTFilterEnvironment env)
	{
		// By the AND table in the tests, an empty list gives True, [True, Unknown] gives Unknown,
		// and any False fixes the result at False.
		ABTFilterResult result = ABTFilterResult.ABTFilterResultTrue;
		for (int i = 0; ( i < this.filters.length ); i++)
		{
			java.lang.Object filter = this.filters.__get(i);
			// toString keeps null, so only objects lacking namedFilter reach the property
			// comparison.
			java.lang.String namedFilter = haxe.lang.Runtime.toString(Reflect.field(filter, "namedFilter"));
			ABTFilterResult r = null;
			if ( ( namedFilter != null ) )
			{
				r = env.namedFilterCalculator.resolve(namedFilter, env);
			}
			else
			{
				java.lang.Object current = env.properties.get(haxe.lang.Runtime.toString(Reflect.field(filter, "property")));
				// valueOf throws for a missing or misspelled operator, and a missing type makes
				// the switch throw, so such a filter aborts the whole match instead of giving
				// Unknown.
				ABTFilterOperator op = ABTFilterOperator.valueOf(haxe.lang.Runtime.toString(Reflect.field(filter, "operator")));
				java.lang.Object value = Reflect.field(filter, "value");
				java.lang.String type = haxe.lang.Runtime.toString(Reflect.field(filter, "type"));
				switch ( type )
				{
					case "string":
					{
						r = ABTFilterUtils.ABTEvaluateString(current, op, value);
						break;
					}
					
					case "number":
					{
						r = ABTFilterUtils.ABTEvaluateNumber(current, op, value);
						break;
					}
					
					case "bool":
					{
						// A missing property or value becomes false through toBool, so it compares
						// as false rather than Unknown; a non-Boolean fails the cast.
						r = ABTFilterUtils.ABTEvaluateBool(haxe.lang.Runtime.toBool(((java.lang.Boolean) (current) )), op, haxe.lang.Runtime.toBool(((java.lang.Boolean) (value) )));
						break;
					}
					
					case "version":
					{
						r = ABTFilterUtils.ABTEvaluateVersionString(current, op, value);
						break;
					}
					
					default:
					{
						r = ABTFilterResult.ABTFilterResultUnknown;
						break;
					}
					
				}
				
			}
			
			result = ABTFilterUtils.ABTFilterAnd(result, r);
		}
		
		// The result is wrapped in an anonymous object under the key result.
		return new DynamicObject(new String[]{"result"}, new java.lang.Object[]{result}, new String[]{}, new double[]{});
	}
	
	
}

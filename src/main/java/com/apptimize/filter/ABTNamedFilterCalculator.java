/*
 * Resolves named filters by name against a filter environment, records each computed result and
 * guards against filters that refer to each other in a cycle. The constructor stores three
 * collaborators it is given: the map of all named filters, the results map it writes to, and the
 * stack of names being resolved. resolve looks up the filter and refuses names already on the
 * stack. Otherwise it pushes the name, runs the filter's matching, records the result and pops the
 * name. The __hx_ methods expose the fields and resolve to the Haxe runtime's reflection.
 */
package com.apptimize.filter;

import com.apptimize.ABTLogger;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class ABTNamedFilterCalculator  extends HxObject
{
	public     ABTNamedFilterCalculator(EmptyObject empty)
	{
	}
	
	
	/**
	 * The maps and the array are stored by reference. Results written to evaluations and names
	 * pushed on evaluationStack are therefore visible to whoever passed them in.
	 */
	public     ABTNamedFilterCalculator(StringMap<com.apptimize.filter.ABTNamedFilter> allNamedFilters, StringMap<ABTFilterResult> evaluations, Array<java.lang.String> evaluationStack)
	{
		com.apptimize.filter.ABTNamedFilterCalculator.__hx_ctor_apptimize_filter_ABTNamedFilterCalculator(this, allNamedFilters, evaluations, evaluationStack);
	}
	
	
	protected static void __hx_ctor_apptimize_filter_ABTNamedFilterCalculator(com.apptimize.filter.ABTNamedFilterCalculator __hx_this, StringMap<com.apptimize.filter.ABTNamedFilter> allNamedFilters, StringMap<ABTFilterResult> evaluations, Array<java.lang.String> evaluationStack)
	{
		__hx_this.allNamedFilters = allNamedFilters;
		__hx_this.evaluations = evaluations;
		__hx_this.evaluationStack = evaluationStack;
	}
	
	
	/**
	 * All available named filters
	 */
	public  StringMap<com.apptimize.filter.ABTNamedFilter> allNamedFilters;
	
	/**
	 * Cache of all filter evaluations
	 */
	public  StringMap<ABTFilterResult> evaluations;
	
	/**
	 * The current filter evaluation stack.  It is built up while resolving a given named
	 * filter and is used to detect circular references between named filters.
	 */
	public  Array<java.lang.String> evaluationStack;
	
	/**
	 * Match the named filter given the ABTFilterEnvironment and store the result in evaluations.
	 * Unknown named filters and named filters that are already included in the evaluation stack
	 * (cycle detected) return Unknown.
	 */
	public  ABTFilterResult resolve(java.lang.String filterName, ABTFilterEnvironment env)
	{
		// A name missing from allNamedFilters logs an error and returns Unknown without touching
		// evaluations or the stack.
		com.apptimize.filter.ABTNamedFilter f = this.allNamedFilters.get(filterName);
		if ( ( f == null ) )
		{
			ABTLogger.e(("Failed to resolve filter " + filterName), new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.filter.ABTNamedFilterCalculator", "src/apptimize/filter/ABTFilterEnvironment.hx", "resolve"}, new String[]{"lineNumber"}, new double[]{217.0}));
			return ABTFilterResult.ABTFilterResultUnknown;
		}
		
		// A name already on the stack means its own evaluation led back to it. Example: A's
		// matching resolves B through this calculator, and B's resolves A. The stack is then [A,
		// B], so the inner call returns Unknown. B is cached with whatever its filter makes of
		// that Unknown, and A after it.
		if ( this.evaluationStack.contains(filterName) )
		{
			ABTLogger.e(("Found a circular reference on resolving " + filterName), new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.filter.ABTNamedFilterCalculator", "src/apptimize/filter/ABTFilterEnvironment.hx", "resolve"}, new String[]{"lineNumber"}, new double[]{228.0}));
			return ABTFilterResult.ABTFilterResultUnknown;
		}
		
		// The push must come before matching so that any nested resolve of the same name sees it.
		this.evaluationStack.push(filterName);
		// The result is read dynamically from the "result" field of the object the match returns.
		ABTFilterResult result = ((ABTFilterResult) (haxe.lang.Runtime.getField(f.performFilterMatchingWithEnvironment(env), "result", true)) );
		// resolve writes to evaluations but never reads it, so resolving a name again re-runs the
		// match and overwrites the stored result.
		this.evaluations.set(filterName, result);
		// The name was pushed only after the contains check failed, so it occurs once on the
		// stack. remove takes exactly that entry, restoring the stack to its state before this
		// call.
		this.evaluationStack.remove(filterName);
		return result;
	}
	
	
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		if ( ( field != null ) )
		{
			switch ( field )
			{
				case "allNamedFilters":
				{
					this.allNamedFilters = ((StringMap<com.apptimize.filter.ABTNamedFilter>) (value) );
					return value;
				}
				
				case "evaluations":
				{
					this.evaluations = ((StringMap<ABTFilterResult>) (value) );
					return value;
				}
				
				case "evaluationStack":
				{
					this.evaluationStack = ((Array<java.lang.String>) (value) );
					return value;
				}
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if ( ( field != null ) )
		{
			switch ( field )
			{
				case "allNamedFilters":
				{
					return this.allNamedFilters;
				}
				
				case "evaluations":
				{
					return this.evaluations;
				}
				
				case "resolve":
				{
					return new Closure(this, "resolve");
				}
				
				case "evaluationStack":
				{
					return this.evaluationStack;
				}
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Dynamic call path for resolve: dynargs[0] is converted to the filter name and dynargs[1] is
	 * cast to ABTFilterEnvironment. Other names go to the parent.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, java.lang.Object[] dynargs)
	{
		if ( ( field != null ) )
		{
			switch ( field )
			{
				case "resolve":
				{
					return this.resolve(haxe.lang.Runtime.toString(dynargs[0]), ((ABTFilterEnvironment) (dynargs[1]) ));
				}
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Lists this class's field names ahead of the parent's.
	 */
	@Override public  void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("evaluationStack");
		baseArr.push("evaluations");
		baseArr.push("allNamedFilters");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}

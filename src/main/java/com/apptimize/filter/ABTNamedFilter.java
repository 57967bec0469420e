/*
 * Holds a named filter read from a JSON-like object. The base filterable fields come from the
 * parent's fromJSON, and this class adds a name plus three flags saying whether a true, false or
 * null match result is sticky. The json constructor runs the parent's initializer and then
 * fromJSON, so the parent's state exists before the subclass fields are read. The __hx_ overrides
 * expose the four fields to the Haxe runtime's reflection by name and pass any other name to the
 * parent.
 */
package com.apptimize.filter;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Reflect;

/**
 * A filter identified by name, carrying flags that mark its true, false and null
 * match results as sticky.
 */
public class ABTNamedFilter extends ABTFilterableObject
{
	/**
	 * Lets the Haxe runtime allocate an instance without reading any JSON; the four fields keep
	 * Java defaults (null and false).
	 */
	public     ABTNamedFilter(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}
	
	
	/**
	 * super(EmptyObject.EMPTY) skips the parent's constructor body.
	 * __hx_ctor_apptimize_filter_ABTNamedFilter then runs that body explicitly before fromJSON.
	 */
	public     ABTNamedFilter(java.lang.Object json)
	{
		super(EmptyObject.EMPTY);
		com.apptimize.filter.ABTNamedFilter.__hx_ctor_apptimize_filter_ABTNamedFilter(this, json);
	}
	
	
	protected static void __hx_ctor_apptimize_filter_ABTNamedFilter(com.apptimize.filter.ABTNamedFilter __hx_this, java.lang.Object json)
	{
		com.apptimize.filter.ABTFilterableObject.__hx_ctor_apptimize_filter_ABTFilterableObject(__hx_this);
		__hx_this.fromJSON(json);
	}
	
	
	/**
	 * These constants are the JSON keys that fromJSON reads, and they match the reflected field
	 * names.
	 */
	public static  java.lang.String kABTNamedFilterKeyFilterName = "filterName";
	
	public static  java.lang.String kABTNamedFilterKeyTrueIsSticky = "trueIsSticky";
	
	public static  java.lang.String kABTNamedFilterKeyFalseIsSticky = "falseIsSticky";
	
	public static  java.lang.String kABTNamedFilterKeyNullIsSticky = "nullIsSticky";
	
	/**
	 * The name of the named filter
	 */
	public  java.lang.String filterName;
	
	/**
	 * Whether a true match result is sticky.
	 */
	public  boolean trueIsSticky;
	
	/**
	 * Whether a false match result is sticky.
	 */
	public  boolean falseIsSticky;
	
	/**
	 * Whether a null (unknown) match result is sticky.
	 */
	public  boolean nullIsSticky;
	
	/**
	 * super.fromJSON runs first so the inherited fields are populated before the named-filter keys
	 * are read. Each sticky flag is cast to java.lang.Boolean, so a present value of another type,
	 * such as the string "true", throws ClassCastException.
	 */
	@Override public  void fromJSON(java.lang.Object json)
	{
		super.fromJSON(json);
		this.filterName = haxe.lang.Runtime.toString(Reflect.field(json, com.apptimize.filter.ABTNamedFilter.kABTNamedFilterKeyFilterName));
		this.trueIsSticky = haxe.lang.Runtime.toBool(((java.lang.Boolean) (Reflect.field(json, com.apptimize.filter.ABTNamedFilter.kABTNamedFilterKeyTrueIsSticky)) ));
		this.falseIsSticky = haxe.lang.Runtime.toBool(((java.lang.Boolean) (Reflect.field(json, com.apptimize.filter.ABTNamedFilter.kABTNamedFilterKeyFalseIsSticky)) ));
		this.nullIsSticky = haxe.lang.Runtime.toBool(((java.lang.Boolean) (Reflect.field(json, com.apptimize.filter.ABTNamedFilter.kABTNamedFilterKeyNullIsSticky)) ));
	}
	
	
	/**
	 * Reflective setter: the four named fields are assigned with the same conversions as fromJSON,
	 * and the incoming value is returned. Any other name, or a null name, goes to the parent.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		if ( ( field != null ) )
		{
			switch ( field )
			{
				case "filterName":
				{
					this.filterName = haxe.lang.Runtime.toString(value);
					return value;
				}
				
				case "trueIsSticky":
				{
					this.trueIsSticky = haxe.lang.Runtime.toBool(((java.lang.Boolean) (value) ));
					return value;
				}
				
				case "nullIsSticky":
				{
					this.nullIsSticky = haxe.lang.Runtime.toBool(((java.lang.Boolean) (value) ));
					return value;
				}
				
				case "falseIsSticky":
				{
					this.falseIsSticky = haxe.lang.Runtime.toBool(((java.lang.Boolean) (value) ));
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
				case "filterName":
				{
					return this.filterName;
				}
				
				// fromJSON is exposed as a Closure bound to this instance, so a dynamic caller can
				// invoke it by name.
				case "fromJSON":
				{
					return new Closure(this, "fromJSON");
				}
				
				case "trueIsSticky":
				{
					return this.trueIsSticky;
				}
				
				case "nullIsSticky":
				{
					return this.nullIsSticky;
				}
				
				case "falseIsSticky":
				{
					return this.falseIsSticky;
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
	 * Appends this class's field names before the parent's, so the array lists subclass fields
	 * first.
	 */
	@Override public  void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("nullIsSticky");
		baseArr.push("falseIsSticky");
		baseArr.push("trueIsSticky");
		baseArr.push("filterName");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}

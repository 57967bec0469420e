/*
 * Evaluates filter comparisons into three-valued results (True, False, Unknown) and combines those
 * results. ABTFilterAnd and ABTFilterOr merge two results. The four evaluators compare a left
 * value with a right value under an operator, for strings, booleans, numbers and dotted version
 * strings. The evaluators fall back to Unknown when they cannot compare: null string or number
 * inputs, version values that are not strings, versions that fail to parse, or an operator the
 * type does not support. Most of these paths log a warning. All methods are static and keep no
 * state; the constructors and metadata block serve the Haxe runtime's reflection.
 */
package com.apptimize.filter;

import com.apptimize.ABTLogger;

import haxe.NativeStackTrace;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;
import haxe.root.Type;

import thx.semver._Version.Version_Impl_;

public class ABTFilterUtils  extends HxObject
{
	/**
	 * Reflection metadata read through the Haxe runtime. It is a "statics" object mapping each
	 * listed evaluator name to an object whose single "static" tag has a null value. It is set
	 * once in the static initializer.
	 */
	public static java.lang.Object __meta__;
	
	// Haxe metadata: the evaluate functions are tagged as static
	static
	{
		DynamicObject stringMeta = new DynamicObject(new String[]{"static"}, new java.lang.Object[]{null}, new String[]{}, new double[]{});
		DynamicObject boolMeta = new DynamicObject(new String[]{"static"}, new java.lang.Object[]{null}, new String[]{}, new double[]{});
		DynamicObject numberMeta = new DynamicObject(new String[]{"static"}, new java.lang.Object[]{null}, new String[]{}, new double[]{});
		// Only ABTEvaluateBool, ABTEvaluateNumber and ABTEvaluateString get an entry; the other
		// static methods carry no metadata.
		DynamicObject statics = new DynamicObject(new String[]{"ABTEvaluateBool", "ABTEvaluateNumber", "ABTEvaluateString"}, new java.lang.Object[]{boolMeta, numberMeta, stringMeta}, new String[]{}, new double[]{});
		com.apptimize.filter.ABTFilterUtils.__meta__ = new DynamicObject(new String[]{"statics"}, new java.lang.Object[]{statics}, new String[]{}, new double[]{});
	}
	
	
	/**
	 * Lets the Haxe runtime create an instance without running
	 * __hx_ctor_apptimize_filter_ABTFilterUtils. The class has no instance fields, so both
	 * constructors leave the object in the same state.
	 */
	public     ABTFilterUtils(EmptyObject empty)
	{
	}
	
	
	public     ABTFilterUtils()
	{
		com.apptimize.filter.ABTFilterUtils.__hx_ctor_apptimize_filter_ABTFilterUtils(this);
	}
	
	
	protected static void __hx_ctor_apptimize_filter_ABTFilterUtils(com.apptimize.filter.ABTFilterUtils __hx_this)
	{
	}
	
	
	/**
	 * Three-valued AND: with the order False < Unknown < True it returns the lower of the two
	 * inputs. The three explicit branches cover the pairs where rhs is the lower one, and every
	 * other pair returns lhs. Example: (True, Unknown) gives Unknown, (Unknown, False) gives
	 * False, and (False, Unknown) falls through and returns lhs, False.
	 */
	public static  ABTFilterResult ABTFilterAnd(ABTFilterResult lhs, ABTFilterResult rhs)
	{
		if ( ( lhs == ABTFilterResult.ABTFilterResultTrue ) && ( rhs == ABTFilterResult.ABTFilterResultUnknown ) )
		{
			return ABTFilterResult.ABTFilterResultUnknown;
		}
		else
		{
			if ( ( lhs == ABTFilterResult.ABTFilterResultTrue ) && ( rhs == ABTFilterResult.ABTFilterResultFalse ) )
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			else
			{
				if ( ( lhs == ABTFilterResult.ABTFilterResultUnknown ) && ( rhs == ABTFilterResult.ABTFilterResultFalse ) )
				{
					return ABTFilterResult.ABTFilterResultFalse;
				}
				else
				{
					
						// Reached when lhs is already the lower or an equal result, e.g. (Unknown,
						// True) returns Unknown and (True, True) returns True.
						return lhs;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Three-valued OR, the mirror of ABTFilterAnd: under False < Unknown < True it returns the
	 * higher input. The explicit branches handle the pairs where lhs is higher, and all remaining
	 * pairs return rhs. Example: (Unknown, False) gives Unknown, (False, Unknown) falls through to
	 * rhs, Unknown, and (Unknown, True) gives True.
	 */
	public static  ABTFilterResult ABTFilterOr(ABTFilterResult lhs, ABTFilterResult rhs)
	{
		if ( ( lhs == ABTFilterResult.ABTFilterResultUnknown ) && ( rhs == ABTFilterResult.ABTFilterResultFalse ) )
		{
			return ABTFilterResult.ABTFilterResultUnknown;
		}
		else
		{
			if ( ( lhs == ABTFilterResult.ABTFilterResultTrue ) && ( rhs == ABTFilterResult.ABTFilterResultFalse ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				if ( ( lhs == ABTFilterResult.ABTFilterResultTrue ) && ( rhs == ABTFilterResult.ABTFilterResultUnknown ) )
				{
					return ABTFilterResult.ABTFilterResultTrue;
				}
				else
				{
					
						return rhs;
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Case-insensitive string comparison that supports only Equals and NotEquals. A null side is
	 * checked before the operator, so null input with any operator yields Unknown with the null
	 * warning. Example: "iOS" Equals "ios" lowercases both to "ios" and returns True.
	 */
	public static  ABTFilterResult ABTEvaluateString(java.lang.Object lhs, ABTFilterOperator op, java.lang.Object rhs)
	{
		// Both start empty, so a side whose converted form is not a String compares as the empty
		// string.
		java.lang.String l_str = "";
		java.lang.String r_str = "";
		if ( ( lhs == null ) || ( rhs == null ) )
		{
			{
				ABTLogger.w("String comparison attempted with null string. Filter match is unknown.", new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.filter.ABTFilterUtils", "src/apptimize/filter/ABTFilter.hx", "ABTEvaluateString"}, new String[]{"lineNumber"}, new double[]{703.0}));
				return ABTFilterResult.ABTFilterResultUnknown;
			}
			
		}
		
		{
			// The value is only copied in when the Haxe runtime's string conversion yields a
			// java.lang.String.
			if ( ( Type.getClass(haxe.lang.Runtime.toString(lhs)) == String.class ) )
			{
				l_str = haxe.lang.Runtime.toString(lhs);
			}
			
		}
		
		{
			if ( ( Type.getClass(haxe.lang.Runtime.toString(rhs)) == String.class ) )
			{
				r_str = haxe.lang.Runtime.toString(rhs);
			}
			
		}
		
		// Lowercasing both sides makes the comparison ignore case. It runs after the null check
		// and after the empty defaults, so neither string is null here.
		l_str = l_str.toLowerCase();
		r_str = r_str.toLowerCase();
		if ( ( op == ABTFilterOperator.ABTFilterOperatorEquals ) )
		{
			if ( haxe.lang.Runtime.valEq(l_str, r_str) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorNotEquals ) )
		{
			if ( ! ( haxe.lang.Runtime.valEq(l_str, r_str) ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		{
			// Any operator other than Equals or NotEquals lands here, including the ordering
			// operators.
			ABTLogger.w("String comparison attempted with an invalid operator. Filter match is unknown.", new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.filter.ABTFilterUtils", "src/apptimize/filter/ABTFilter.hx", "ABTEvaluateString"}, new String[]{"lineNumber"}, new double[]{723.0}));
			return ABTFilterResult.ABTFilterResultUnknown;
		}
		
	}
	
	
	/**
	 * Boolean comparison on primitives, so there is no null case. Equals and NotEquals are the
	 * only supported operators; anything else logs a warning and returns Unknown.
	 */
	public static  ABTFilterResult ABTEvaluateBool(boolean lhs, ABTFilterOperator op, boolean rhs)
	{
		if ( ( op == ABTFilterOperator.ABTFilterOperatorEquals ) )
		{
			if ( ( lhs == rhs ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorNotEquals ) )
		{
			if ( ( lhs != rhs ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		{
			ABTLogger.w("Bool comparison attempted with an invalid operator. Filter match is unknown.", new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.filter.ABTFilterUtils", "src/apptimize/filter/ABTFilter.hx", "ABTEvaluateBool"}, new String[]{"lineNumber"}, new double[]{732.0}));
			return ABTFilterResult.ABTFilterResultUnknown;
		}
		
	}
	
	
	/**
	 * Numeric comparison supporting Equals, NotEquals and the four ordering operators. Either side
	 * may be a numeric string or a number, and both end up as doubles. Example: lhs "10" and rhs 9
	 * with GreaterThan parse to 10.0 and 9.0 and return True, a numeric rather than textual
	 * ordering.
	 */
	public static  ABTFilterResult ABTEvaluateNumber(java.lang.Object lhs, ABTFilterOperator op, java.lang.Object rhs)
	{
		double l_val = 0;
		double r_val = 0;
		// Unlike the string evaluator, a null side returns Unknown without logging anything.
		if ( ( ( lhs == null ) || ( rhs == null ) ) )
		{
			return ABTFilterResult.ABTFilterResultUnknown;
		}
		
		{
			if ( ( Type.getClass(haxe.lang.Runtime.toString(lhs)) == String.class ) )
			{
				l_val = Std.parseFloat(haxe.lang.Runtime.toString(lhs));
			}
			else
			{
				l_val = haxe.lang.Runtime.toDouble(lhs);
			}
			
		}
		
		{
			if ( ( Type.getClass(haxe.lang.Runtime.toString(rhs)) == String.class ) )
			{
				r_val = Std.parseFloat(haxe.lang.Runtime.toString(rhs));
			}
			else
			{
				r_val = haxe.lang.Runtime.toDouble(rhs);
			}
			
		}
		
		// Comparisons follow Java double semantics. If either side is NaN, as unparseable text can
		// produce, every branch returns False except NotEquals, which returns True.
		if ( ( op == ABTFilterOperator.ABTFilterOperatorEquals ) )
		{
			if ( ( l_val == r_val ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorNotEquals ) )
		{
			if ( ( l_val != r_val ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorGreaterThan ) )
		{
			if ( ( l_val > r_val ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorGreaterThanOrEqual ) )
		{
			if ( ( l_val >= r_val ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorLessThan ) )
		{
			if ( ( l_val < r_val ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorLessThanOrEqual ) )
		{
			if ( ( l_val <= r_val ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		{
			// Reached only when op matches none of the six operators above.
			ABTLogger.w("Number comparison attempted with an invalid operator. Filter match is unknown.", new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.filter.ABTFilterUtils", "src/apptimize/filter/ABTFilter.hx", "ABTEvaluateNumber"}, new String[]{"lineNumber"}, new double[]{764.0}));
			return ABTFilterResult.ABTFilterResultUnknown;
		}
		
	}
	
	
	/**
	 * Compares dotted version strings as semantic versions; per the warning texts, lhs is the
	 * current version and rhs the filter's. Each side is padded to at least three parts and parsed
	 * with thx.semver. Any failure returns Unknown before the operator is looked at. Example:
	 * "1.2" LessThan "1.10" becomes 1.2.0 against 1.10.0; the parts are compared numerically, so
	 * the result is True.
	 */
	public static  ABTFilterResult ABTEvaluateVersionString(java.lang.Object lhs, ABTFilterOperator op, java.lang.Object rhs)
	{
		// Null and empty both map to "0", which the padding below turns into 0.0.0, so a missing
		// version compares as 0.0.0.
		if ( ( ( lhs == null ) || haxe.lang.Runtime.eq(lhs, "") ) )
		{
			lhs = "0";
		}
		
		if ( ( ( rhs == null ) || haxe.lang.Runtime.eq(rhs, "") ) )
		{
			rhs = "0";
		}
		
		// Declared outside the block so the parsed versions stay in scope for the operator checks
		// below. They are only read once both parses have succeeded.
		Object cmp_l_v = null;
		Object cmp_r_v = null;
		{
			// The then-branch is empty. Execution continues only when both sides convert to a
			// String; otherwise the method logs and returns Unknown.
			if ( ( ( Type.getClass(haxe.lang.Runtime.toString(lhs)) == String.class ) && ( Type.getClass(haxe.lang.Runtime.toString(rhs)) == String.class ) ) )
			{
			}
			else
			{
				ABTLogger.w("Unable to compare versions as values are not strings. Filter match is unknown.", new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.filter.ABTFilterUtils", "src/apptimize/filter/ABTFilter.hx", "ABTEvaluateVersionString"}, new String[]{"lineNumber"}, new double[]{782.0}));
				return ABTFilterResult.ABTFilterResultUnknown;
			}
			
			java.lang.String l_str = haxe.lang.Runtime.toString(lhs);
			java.lang.String r_str = haxe.lang.Runtime.toString(rhs);
			// Splitting on "." yields the parts; a value without dots gives one part, e.g. "3"
			// becomes ["3"].
			Array<java.lang.String> l_split = StringExt.split(l_str, ".");
			Array<java.lang.String> r_split = StringExt.split(r_str, ".");
			// pad both versions to major.minor.patch
			while ( ( l_split.length < 3 ) )
			{
				l_split.push("0");
			}
			
			while ( ( r_split.length < 3 ) )
			{
				r_split.push("0");
			}
			
			// Rejoining gives the strings passed to the parser, e.g. ["2","0","0"] becomes
			// "2.0.0"; the same strings appear in the parse warnings.
			java.lang.String cmp_l = l_split.join(".");
			java.lang.String cmp_r = r_split.join(".");
			try
			{
				cmp_l_v = Version_Impl_.stringToVersion(cmp_l);
			}
			catch ( java.lang.Throwable exc )
			{
				// Stores the caught throwable in the Haxe runtime's exception slot before the
				// warning is logged and Unknown returned.
				NativeStackTrace.exception.set(exc);
				{
					ABTLogger.w(("Unable to validate left (current) version: " + cmp_l) + ". Filter match is unknown.", new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.filter.ABTFilterUtils", "src/apptimize/filter/ABTFilter.hx", "ABTEvaluateVersionString"}, new String[]{"lineNumber"}, new double[]{822.0}));
					return ABTFilterResult.ABTFilterResultUnknown;
				}
				
			}
			
			try
			{
				cmp_r_v = Version_Impl_.stringToVersion(cmp_r);
			}
			catch ( java.lang.Throwable exc )
			{
				NativeStackTrace.exception.set(exc);
				{
					ABTLogger.w(("Unable to validate right (filter) version: " + cmp_r) + ". Filter match is unknown.", new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.filter.ABTFilterUtils", "src/apptimize/filter/ABTFilter.hx", "ABTEvaluateVersionString"}, new String[]{"lineNumber"}, new double[]{828.0}));
					return ABTFilterResult.ABTFilterResultUnknown;
				}
				
			}
			
		}
		
		// Operators are tested in the same order as in ABTEvaluateNumber. Each one delegates to
		// the matching thx.semver comparison on the parsed versions.
		if ( ( op == ABTFilterOperator.ABTFilterOperatorEquals ) )
		{
			if ( Version_Impl_.equals(cmp_l_v, cmp_r_v) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorNotEquals ) )
		{
			if ( ! ( Version_Impl_.equals(cmp_l_v, cmp_r_v) ) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorGreaterThan ) )
		{
			if ( Version_Impl_.greaterThan(cmp_l_v, cmp_r_v) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorGreaterThanOrEqual ) )
		{
			if ( Version_Impl_.greaterThanOrEqual(cmp_l_v, cmp_r_v) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorLessThan ) )
		{
			if ( Version_Impl_.lessThan(cmp_l_v, cmp_r_v) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		if ( ( op == ABTFilterOperator.ABTFilterOperatorLessThanOrEqual ) )
		{
			if ( Version_Impl_.lessThanOrEqual(cmp_l_v, cmp_r_v) )
			{
				return ABTFilterResult.ABTFilterResultTrue;
			}
			else
			{
				return ABTFilterResult.ABTFilterResultFalse;
			}
			
		}
		
		{
			// Reached when op is none of the six supported operators; unparseable versions have
			// already returned before this point.
			ABTLogger.w("Version comparison attempted with an invalid operator. Filter match is unknown.", new DynamicObject(new String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.filter.ABTFilterUtils", "src/apptimize/filter/ABTFilter.hx", "ABTEvaluateVersionString"}, new String[]{"lineNumber"}, new double[]{840.0}));
			return ABTFilterResult.ABTFilterResultUnknown;
		}
		
	}
	
}

/*
 * Three-valued match result; Unknown marks a comparison that could not be decided.
 */
package com.apptimize.filter;

public enum ABTFilterResult
{
	ABTFilterResultTrue,
	ABTFilterResultFalse,
	ABTFilterResultUnknown
}

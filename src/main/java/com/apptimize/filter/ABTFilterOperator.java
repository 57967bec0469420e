/*
 * Operator names that filter JSON must spell exactly, since ABTFilterableObject parses them with
 * valueOf.
 */
package com.apptimize.filter;

public enum ABTFilterOperator
{
	ABTFilterOperatorEquals,
	ABTFilterOperatorNotEquals,
	ABTFilterOperatorGreaterThan,
	ABTFilterOperatorGreaterThanOrEqual,
	ABTFilterOperatorLessThan,
	ABTFilterOperatorLessThanOrEqual
}

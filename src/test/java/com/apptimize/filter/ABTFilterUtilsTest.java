/*
 * Checks the three-valued AND and OR over all nine input pairs, then samples each typed comparison
 * with matching, failing, missing and unsupported inputs. Strings compare ignoring case, numbers
 * compare by value even as text, and versions compare part by part.
 */
package com.apptimize.filter;

import static com.apptimize.filter.ABTFilterOperator.*;
import static com.apptimize.filter.ABTFilterResult.*;
import static com.apptimize.filter.ABTFilterUtils.*;
import static org.junit.Assert.assertEquals;

import java.util.function.BinaryOperator;
import org.junit.Test;

public class ABTFilterUtilsTest {
    private static final ABTFilterResult[] VALUES = {ABTFilterResultTrue, ABTFilterResultFalse, ABTFilterResultUnknown};

    // Rows and columns of the expected table are in the order of VALUES: T, F, U.
    private static void assertTable(ABTFilterResult[][] expected, BinaryOperator<ABTFilterResult> combine) {
        // The message names the failing pair, e.g. "ABTFilterResultUnknown, ABTFilterResultFalse",
        // so a broken cell is found without counting indexes.
        for (int l = 0; l < 3; l++)
            for (int r = 0; r < 3; r++)
                assertEquals(VALUES[l] + ", " + VALUES[r], expected[l][r], combine.apply(VALUES[l], VALUES[r]));
    }

    @Test
    public void andOverThreeValues() {
        // False decides an AND whatever the other side, so the middle row and column are all
        // False; Unknown AND True stays Unknown.
        ABTFilterResult[][] expected = {
            {ABTFilterResultTrue, ABTFilterResultFalse, ABTFilterResultUnknown},
            {ABTFilterResultFalse, ABTFilterResultFalse, ABTFilterResultFalse},
            {ABTFilterResultUnknown, ABTFilterResultFalse, ABTFilterResultUnknown}};
        assertTable(expected, ABTFilterUtils::ABTFilterAnd);
    }

    @Test
    public void orOverThreeValues() {
        // True decides an OR, so the first row and column are all True; False OR Unknown stays
        // Unknown.
        ABTFilterResult[][] expected = {
            {ABTFilterResultTrue, ABTFilterResultTrue, ABTFilterResultTrue},
            {ABTFilterResultTrue, ABTFilterResultFalse, ABTFilterResultUnknown},
            {ABTFilterResultTrue, ABTFilterResultUnknown, ABTFilterResultUnknown}};
        assertTable(expected, ABTFilterUtils::ABTFilterOr);
    }

    @Test
    public void stringComparison() {
        assertEquals(ABTFilterResultTrue, ABTEvaluateString("iOS", ABTFilterOperatorEquals, "ios"));
        assertEquals(ABTFilterResultTrue, ABTEvaluateString("ios", ABTFilterOperatorNotEquals, "android"));
        // NotEquals negates the case-ignoring Equals, so "ios" is not unequal to "IOS".
        assertEquals(ABTFilterResultFalse, ABTEvaluateString("ios", ABTFilterOperatorNotEquals, "IOS"));
        // A null left side, as a missing property gives, yields Unknown rather than False.
        assertEquals(ABTFilterResultUnknown, ABTEvaluateString(null, ABTFilterOperatorEquals, "ios"));
        // Ordering operators give Unknown for strings, even equal ones.
        assertEquals(ABTFilterResultUnknown, ABTEvaluateString("ios", ABTFilterOperatorGreaterThan, "ios"));
    }

    @Test
    public void boolComparison() {
        assertEquals(ABTFilterResultTrue, ABTEvaluateBool(true, ABTFilterOperatorEquals, true));
        assertEquals(ABTFilterResultFalse, ABTEvaluateBool(true, ABTFilterOperatorEquals, false));
        assertEquals(ABTFilterResultTrue, ABTEvaluateBool(true, ABTFilterOperatorNotEquals, false));
        // Bool supports only Equals and NotEquals.
        assertEquals(ABTFilterResultUnknown, ABTEvaluateBool(true, ABTFilterOperatorLessThan, true));
    }

    @Test
    public void numberComparison() {
        // Text is read as a number and integers mix with doubles: "10" > 9 holds, 10 <= 9.5 fails.
        assertEquals(ABTFilterResultTrue, ABTEvaluateNumber("10", ABTFilterOperatorGreaterThan, 9));
        assertEquals(ABTFilterResultFalse, ABTEvaluateNumber(10, ABTFilterOperatorLessThanOrEqual, 9.5));
        assertEquals(ABTFilterResultUnknown, ABTEvaluateNumber(10, ABTFilterOperatorEquals, null));
        // Non-numeric text is unequal even to the same text: NotEquals 10 holds, Equals "ten"
        // fails.
        assertEquals(ABTFilterResultTrue, ABTEvaluateNumber("ten", ABTFilterOperatorNotEquals, 10));
        assertEquals(ABTFilterResultFalse, ABTEvaluateNumber("ten", ABTFilterOperatorEquals, "ten"));
    }

    @Test
    public void versionComparison() {
        // Missing trailing parts count as zero, and parts compare as numbers: 1.2 < 1.10, though
        // "1.2" sorts after "1.10" as text.
        assertEquals(ABTFilterResultTrue, ABTEvaluateVersionString("1.4", ABTFilterOperatorEquals, "1.4.0"));
        assertEquals(ABTFilterResultTrue, ABTEvaluateVersionString("1.2", ABTFilterOperatorLessThan, "1.10"));
        assertEquals(ABTFilterResultFalse, ABTEvaluateVersionString("1.10", ABTFilterOperatorLessThanOrEqual, "1.2"));
        // Unlike strings, null compares as 0 here, and "" as lower than 0.0.1.
        assertEquals(ABTFilterResultTrue, ABTEvaluateVersionString(null, ABTFilterOperatorEquals, "0"));
        assertEquals(ABTFilterResultTrue, ABTEvaluateVersionString("", ABTFilterOperatorLessThan, "0.0.1"));
        // A non-numeric part on either side gives Unknown.
        assertEquals(ABTFilterResultUnknown, ABTEvaluateVersionString("1.x", ABTFilterOperatorEquals, "1.0"));
        assertEquals(ABTFilterResultUnknown, ABTEvaluateVersionString("1.0", ABTFilterOperatorGreaterThan, "1.x"));
    }
}

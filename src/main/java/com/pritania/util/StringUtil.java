/*
 * Formats scores without trailing zeros. toPlainString keeps 100.0 as "100" instead of the "1E+2"
 * that stripping alone gives.
 */
package com.pritania.util;

import java.math.BigDecimal;

public class StringUtil {

    /**
     * The number without trailing zeros: 25.0 -> "25", 15.50 -> "15.5".
     */
    public static String getNoZeroScoreStr(double score) {
        return BigDecimal.valueOf(score).stripTrailingZeros().toPlainString();
    }
}

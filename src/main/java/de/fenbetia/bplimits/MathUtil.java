/*
 * Rounds doubles and divides longs using decimal half-up rounding.
 */
package de.fenbetia.bplimits;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {

    public static double round(double number, int decimalPlaces) {
        final BigDecimal bd = BigDecimal.valueOf(number).setScale(decimalPlaces, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static int divide(long nominator, long denominator) {
        // The quotient keeps scale zero, so 7/2 gives 4 and -7/2 gives -4, while a zero
        // denominator throws.
        return BigDecimal.valueOf(nominator).divide(BigDecimal.valueOf(denominator), RoundingMode.HALF_UP).intValue();
    }
}

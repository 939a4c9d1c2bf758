package com.example.dpnmt.tools;

import java.math.BigDecimal;

/** Exact decimal sums and products of money amounts. */
public class Arith {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** v1 / v2, rounded half up to two decimals. */
    public static double div(double v1, int v2) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(v2), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}

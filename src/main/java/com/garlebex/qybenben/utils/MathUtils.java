/*
 * Provides a shared random integer source and subtraction of money amounts through BigDecimal,
 * treating empty strings and null Doubles as zero.
 */
package com.garlebex.qybenben.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Random;

/**
 * 金额计算（BigDecimal，空值按0计）
 */
public class MathUtils {

    private static final Random random = new Random();

    /**
     * [min, max] 之间的随机整数
     */
    public static int randomInt(int min, int max) {
        // Requires max >= min, otherwise the bound is not positive and nextInt throws
        // IllegalArgumentException; randomInt(1, 6) draws nextInt(6) and returns 1..6.
        return min + random.nextInt(max - min + 1);
    }

    /**
     * a - b，参数为金额字符串
     */
    public static double subtract(String a, String b) {
        // Exact decimal subtraction followed by conversion to double; toDecimal throws
        // NumberFormatException for non-numeric text.
        return toDecimal(a).subtract(toDecimal(b)).doubleValue();
    }

    public static double subtractStrings(String a, String b) {
        return subtract(a, b);
    }

    /**
     * a - b，保留两位小数
     */
    public static Double subtract2(Double a, Double b) {
        BigDecimal x = a == null ? BigDecimal.ZERO : BigDecimal.valueOf(a);
        BigDecimal y = b == null ? BigDecimal.ZERO : BigDecimal.valueOf(b);
        // BigDecimal.valueOf goes through Double.toString, so 0.3 - 0.1 yields 0.2 rather than
        // 0.19999999999999998; the result is then rounded half-up to two decimals, so 1.005 - 0
        // gives 1.01.
        return x.subtract(y).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static BigDecimal toDecimal(String value) {
        // Null and "" become zero; whitespace-only text passes this check, is trimmed to "" below
        // and then fails to parse.
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }
}

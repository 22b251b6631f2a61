/*
 * Formats a distance given in kilometres, with a negative value meaning no distance.
 */
package com.garlebex.qybenben.utils;

import java.util.Locale;

/**
 * 距离显示：参数单位为公里，负数表示没有距离（返回 ""）
 */
public class AmountFormatter {

    public static String formatAmount(double km) {
        if (km < 0) {
            return "";
        }
        if (km < 1) {
            // Example: 0.4567 km rounds 456.7 to "457m"; 0.9996 km gives "1000m" rather than
            // "1.0km".
            return Math.round(km * 1000) + "m";
        }
        return String.format(Locale.CHINA, "%.1fkm", km);
    }
}

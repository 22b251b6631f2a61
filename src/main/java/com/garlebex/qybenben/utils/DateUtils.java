/*
 * Reformats date strings for display by parsing with one SimpleDateFormat pattern and printing
 * with another, returning "" for null and the input unchanged when it can't be parsed.
 */
package com.garlebex.qybenben.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期显示格式化，无法解析时原样返回（null 返回 ""）
 */
public class DateUtils {

    /**
     * "2015-04-01 12:00:00" → "2015-04-01"
     */
    public static String formatDate(String date) {
        return format(date, "yyyy-MM-dd", "yyyy-MM-dd");
    }

    /**
     * "2015-04-01 12:30:45" → "2015-04-01 12:30"
     */
    public static String formatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    /**
     * New formatters are built on each call, so none is shared between threads. parse reads only
     * the leading part that fits inPattern and ignores the rest, which is how "yyyy-MM-dd" accepts
     * a full timestamp; it is lenient by default, so "2015-13-01" becomes "2016-01-01".
     */
    private static String format(String value, String inPattern, String outPattern) {
        if (value == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(outPattern, Locale.CHINA)
                    .format(new SimpleDateFormat(inPattern, Locale.CHINA).parse(value.trim()));
        } catch (ParseException e) {
            // The original untrimmed value is returned on failure.
            return value;
        }
    }
}

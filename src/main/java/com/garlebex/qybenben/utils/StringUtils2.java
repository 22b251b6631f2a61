/*
 * Null-safe display helpers for strings: empty fallbacks, a loose image-URL check, colored HTML
 * text, phone masking, suffix extraction and comma-list splitting, mostly delegating to
 * commons-lang3 StringUtils.
 */
package com.garlebex.qybenben.utils;

import android.text.Html;
import android.text.TextUtils;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;

/**
 * 字符串显示工具
 */
public class StringUtils2 {

    public static String defaultIfEmpty(String str, String defaultStr) {
        // Only null and "" fall back to defaultStr; a whitespace-only string is returned as is.
        return StringUtils.defaultIfEmpty(str, defaultStr);
    }

    /**
     * 为空时返回 "暂无"
     */
    public static String orNoData(String str) {
        return StringUtils.defaultIfEmpty(str, "暂无");
    }

    /**
     * 是否像一个图片地址（http开头或图片后缀）
     */
    public static boolean containsImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        // Either test is enough, so any http(s) address passes even without an image suffix, and a
        // bare "a.png" passes without a scheme.
        return lower.startsWith("http://") || lower.startsWith("https://")
                || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif");
    }

    /**
     * 带颜色的文字，\n 换行
     */
    public static CharSequence colorHtml(String color, String text) {
        // The text is HTML-escaped before "\n" becomes <br>, so any markup in it is shown
        // literally; null text becomes "". The color string is inserted as given, e.g. "#FF0000".
        String html = TextUtils.htmlEncode(StringUtils.defaultString(text)).replace("\n", "<br>");
        return Html.fromHtml("<font color='" + color + "'>" + html + "</font>");
    }

    /**
     * 手机号中间四位打码：138****1234
     */
    public static String maskPhone(String phone) {
        // Null returns "", and shorter numbers are returned unmasked.
        if (phone == null || phone.length() < 11) {
            return StringUtils.defaultString(phone);
        }
        // Keeps the first 3 and last 4 characters, so a 12-character input loses 5 middle
        // characters to the four asterisks.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 末尾 n 个字符
     */
    public static String lastChars(String str, int n) {
        // right returns null for null input, which becomes "" here; n larger than the length
        // returns the whole string, and negative n returns "".
        return StringUtils.defaultString(StringUtils.right(str, n));
    }

    /**
     * "a,b,c" 拆成列表，空串返回空列表
     */
    public static ArrayList<String> splitCommaList(String str) {
        ArrayList<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        // Items are trimmed and blank ones skipped: " a, ,b " gives [a, b].
        for (String item : str.split(",")) {
            if (!TextUtils.isEmpty(item.trim())) {
                result.add(item.trim());
            }
        }
        return result;
    }
}

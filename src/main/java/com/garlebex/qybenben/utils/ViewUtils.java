/*
 * Small TextView and layout helpers: a strike-through text style, and margin setting on views
 * whose layout params support margins.
 */
package com.garlebex.qybenben.utils;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View 小工具
 */
public class ViewUtils {

    /**
     * 文字加中划线
     */
    public static void strikeThrough(TextView textView) {
        // OR-ing into the current flags keeps existing paint flags such as underline; because the
        // Paint is changed directly, invalidate is needed to redraw.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.invalidate();
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views without MarginLayoutParams, including those with no layout params yet, are left
        // unchanged; values are in pixels, and requestLayout applies them.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}

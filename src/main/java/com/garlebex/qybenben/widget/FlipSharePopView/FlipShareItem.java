/*
 * Immutable data for one FlipShareView row: title and titleColor feed the text, bgColor the row
 * background, and icon the image.
 */
package com.garlebex.qybenben.widget.FlipSharePopView;

import android.graphics.Bitmap;

/**
 * 弹出菜单的一项：标题、标题颜色、背景色、图标
 */
public class FlipShareItem {

    public final String title;
    public final int titleColor;
    public final int bgColor;
    public final Bitmap icon;

    public FlipShareItem(String title, int titleColor, int bgColor, Bitmap icon) {
        this.title = title;
        this.titleColor = titleColor;
        this.bgColor = bgColor;
        this.icon = icon;
    }
}

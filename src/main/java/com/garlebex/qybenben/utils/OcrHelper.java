/*
 * Offers an OCR initialization entry point whose method body performs no work.
 */
package com.garlebex.qybenben.utils;

import android.content.Context;

/**
 * 文字识别（OCR）初始化入口。
 * 应用目前没有接入任何OCR SDK，也没有任何页面使用识别功能，所以这里没有需要初始化的内容。
 */
public class OcrHelper {

    public static void initOcr(Context context) {
    }
}

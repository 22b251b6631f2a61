// Stand-in for the zxing scanner library (com.uuzuche.lib_zxing): only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    /** The stand-in scanner draws no camera preview, so it needs no display sizes. */
    public static void initDisplayOpinion(Context context) {
    }
}

// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** The stand-in map needs no native engine or key, so there is nothing to set up. */
    public static void initialize(Context context) {
    }
}

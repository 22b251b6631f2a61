// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

import android.view.View;

public abstract class Overlay {

    final BaiduMap map;
    /** The view that shows this overlay inside the MapView. */
    View view;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}

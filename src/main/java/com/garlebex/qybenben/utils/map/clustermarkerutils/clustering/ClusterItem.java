/*
 * Represents a map item that can be clustered, giving its position and the icon used when it
 * stands alone.
 */
package com.garlebex.qybenben.utils.map.clustermarkerutils.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 可聚合的地图标记
 */
public interface ClusterItem {

    LatLng getPosition();

    BitmapDescriptor getIcon();
}

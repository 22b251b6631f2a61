/*
 * Represents a group of map items drawn as one marker, exposing its position, its members and
 * their count.
 */
package com.garlebex.qybenben.utils.map.clustermarkerutils.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * 一组相近的标记，显示为一个点
 */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}

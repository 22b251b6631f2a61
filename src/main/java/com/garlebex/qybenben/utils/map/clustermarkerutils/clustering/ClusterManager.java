/*
 * Groups map items into clusters by distance and draws one marker per cluster on a BaiduMap.
 * Callers add items and then call cluster(), which removes the old markers, groups the items for
 * the current zoom and records each new marker with its cluster. The caller must also register the
 * manager as the map's status-change and marker-click listener. It then re-clusters when a gesture
 * ends at a new zoom and routes marker clicks to the item or cluster listener. Items, markers and
 * the last clustered zoom are the shared state.
 */
package com.garlebex.qybenben.utils.map.clustermarkerutils.clustering;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 标记聚合：在当前缩放级别下，相距不到 CLUSTER_DISTANCE 个地图单位（256 单位 = 0 级时的整个世界宽）
 * 的标记合为一个点。每组以最先加入的标记为中心，中心附近尚未分组的标记都归入该组。
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /**
     * Threshold in map units at the current zoom, turned into meters in group().
     */
    private static final double CLUSTER_DISTANCE = 100;
    /** 0 级时赤道上一个地图单位的米数 */
    private static final double METERS_PER_UNIT_AT_ZOOM0 = 156543.03;

    private final Context context;
    private final BaiduMap baiduMap;
    private final List<T> items = new ArrayList<>();
    /**
     * Links each marker placed by cluster() to its cluster so that onMarkerClick can find it.
     */
    private final Map<Marker, StaticCluster<T>> markers = new HashMap<>();
    /**
     * NaN until the first cluster() call; the empty-markers check in onMapStatusChangeFinish keeps
     * gestures from clustering before that.
     */
    private float clusteredZoom = Float.NaN;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;
    private OnMapStatusListener mapStatusListener;

    public ClusterManager(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.baiduMap = baiduMap;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public void setOnMapStatusListener(OnMapStatusListener listener) {
        mapStatusListener = listener;
    }

    /**
     * Only the item list is cleared; markers already on the map stay until the next cluster().
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Duplicates are kept, and new items show up on the map only after cluster().
     */
    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    /**
     * 按当前缩放级别重新分组，并替换地图上的标记
     */
    public void cluster() {
        // Old markers are removed before regrouping so that each item appears in only one marker.
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        clusteredZoom = baiduMap.getMapStatus().zoom;
        for (StaticCluster<T> cluster : group(clusteredZoom)) {
            // A single-item cluster shows the item's own icon; larger ones show a drawn count
            // badge.
            BitmapDescriptor icon = cluster.getSize() == 1 ? cluster.items.get(0).getIcon() : clusterIcon(cluster.getSize());
            // addOverlay returns an Overlay, and for MarkerOptions that overlay is a Marker, hence
            // the cast.
            Marker marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(cluster.getPosition()).icon(icon));
            markers.put(marker, cluster);
        }
    }

    /**
     * Greedy grouping: the first ungrouped item becomes a center, and every remaining item within
     * maxMeters of it joins. The center item itself joins at distance 0, so each pass removes at
     * least one item and the loop ends. Centers stay at the first item's position, and the result
     * depends on insertion order.
     */
    private List<StaticCluster<T>> group(float zoom) {
        List<StaticCluster<T>> clusters = new ArrayList<>();
        List<T> left = new ArrayList<>(items);
        while (!left.isEmpty()) {
            StaticCluster<T> cluster = new StaticCluster<>(left.get(0).getPosition());
            // 100 units × 156543.03 m × cos(latitude) / 2^zoom: at zoom 15 on the equator this is
            // about 477.7 m, half that at latitude 60°, and about 15.3 km at zoom 10.
            double maxMeters = CLUSTER_DISTANCE * METERS_PER_UNIT_AT_ZOOM0
                    * Math.cos(Math.toRadians(cluster.position.latitude)) / Math.pow(2, zoom);
            for (Iterator<T> it = left.iterator(); it.hasNext(); ) {
                T item = it.next();
                if (distanceMeters(cluster.position, item.getPosition()) <= maxMeters) {
                    cluster.items.add(item);
                    it.remove();
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private BitmapDescriptor clusterIcon(int size) {
        // Renders the count into an off-screen TextView that is turned into a bitmap; the padding
        // is in raw pixels.
        TextView view = new TextView(context);
        view.setText(String.valueOf(size));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF3F51B5);
        view.setPadding(16, 8, 16, 8);
        return BitmapDescriptorFactory.fromView(view);
    }

    private static double distanceMeters(LatLng a, LatLng b) {
        // Flat approximation with 111320 m per degree, longitude scaled by the cosine of the mean
        // latitude: a 0.001° latitude difference gives about 111.3 m.
        double north = (a.latitude - b.latitude) * 111320;
        double east = (a.longitude - b.longitude) * 111320 * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return Math.sqrt(north * north + east * east);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        if (mapStatusListener != null) {
            mapStatusListener.onMapStatusChangeStart(status);
        }
    }

    /**
     * Intermediate changes are neither acted on nor forwarded.
     */
    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Panning at the same zoom keeps the current grouping, and nothing is grouped before the
        // first cluster() call has placed markers.
        if (status.zoom != clusteredZoom && !markers.isEmpty()) {
            cluster();
        }
        if (mapStatusListener != null) {
            mapStatusListener.onMapStatusChangeFinish(status);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StaticCluster<T> cluster = markers.get(marker);
        if (cluster == null) {
            // Markers not created by this manager are left unhandled, and false is returned.
            return false;
        }
        if (cluster.getSize() == 1) {
            // Without a registered listener the click returns false.
            return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(cluster.items.get(0));
        }
        return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnMapStatusListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /**
     * Fixed-center cluster built by group(); getItems returns the backing list itself.
     */
    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {

        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}

/*
 * Checks the station, map and city screens from a location fix set before every test. The tests
 * cover the nearby-station list and its map, the clustered marker map and its info windows, and
 * ClusterManager alone on a bare MapView. They also cover the point picker's geocoding and result,
 * and the city choice reaching the home screen and the static Constants.selectedCity and
 * selectedArea. One test empties the server's stations table and clears the fix, restoring both in
 * a finally block. Helpers build the next started activity, lay out a RecyclerView to get its row
 * views, and read row texts through adapters.
 */
package com.garlebex.qybenben;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.PcaModel;
import com.garlebex.qybenben.ui.activitys.CityListActivity;
import com.garlebex.qybenben.ui.activitys.MainActivity;
import com.garlebex.qybenben.ui.activitys.baidumap.ChoosePointMapActivity;
import com.garlebex.qybenben.ui.activitys.baidumap.LocationMapActivity;
import com.garlebex.qybenben.ui.activitys.baidumap.MarkerListMapActivity;
import com.garlebex.qybenben.utils.map.clustermarkerutils.clustering.Cluster;
import com.garlebex.qybenben.utils.map.clustermarkerutils.clustering.ClusterItem;
import com.garlebex.qybenben.utils.map.clustermarkerutils.clustering.ClusterManager;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 J27 J28 J30: petrol stations near the (stand-in) location, on a clustered map, picking a point, choosing the city. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    /**
     * Station names in the order the nearby list must show them for the fix set in
     * locateInZhengzhou; the marker tests use only their count, five.
     */
    private static final String[] NEAREST_FIRST = {"中石化金水路加油站", "壳牌东风路加油站", "中石化农业路加油站",
            "中石油经三路加油站", "中石油花园路加油站"};

    @Before
    public void locateInZhengzhou() throws Exception {
        TestSupport.server();
        TestSupport.logout();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Runs before each test, so a fix changed or cleared by one test does not carry into the
        // next.
        LocationClient.setLocation(34.78, 113.742, 30f, "郑州市", "金水区");
    }

    @Test
    public void j26NearbyStationsAreListedNearestFirstAndARowOpensItsMap() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        ((RadioGroup) main.findViewById(R.id.rg_tabbar)).getChildAt(1).performClick();
        TestSupport.idle();
        RecyclerView list = recycler(main.findViewById(R.id.erv_localoilstation_list));
        // Rows arrive only after idling, so the wait polls the adapter count until all five
        // expected names can be checked.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() >= NEAREST_FIRST.length);
        List<View> rows = rows(list);
        for (int i = 0; i < NEAREST_FIRST.length; i++) {
            assertEquals(NEAREST_FIRST[i], text(rows.get(i), R.id.tv_localoilstation_item_name));
        }
        // The nearest station shows its distance in whole metres, the next one in kilometres with
        // one decimal.
        assertEquals("612m", text(rows.get(0), R.id.tv_localoilstation_item_distance));
        assertEquals("3.0km", text(rows.get(1), R.id.tv_localoilstation_item_distance));
        assertEquals("92#:6.85;95#:7.30", text(rows.get(0), R.id.tv_localoilstation_item_price));

        rows.get(1).performClick();
        Activity map = next(main, LocationMapActivity.class);
        TestSupport.idle();
        assertEquals("壳牌东风路加油站", text(map.getWindow().getDecorView(), R.id.tv_locationmap_name));
        assertEquals("郑州市金水区东风路", text(map.getWindow().getDecorView(), R.id.tv_locationmap_address));
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.baidumap_locationmap_map)).getMap();
        // The map centres on the tapped station, while its location data keeps the member's own
        // fix, latitude 34.78.
        assertEquals(new LatLng(34.805, 113.73).toString(), baiduMap.getMapStatus().target.toString());
        assertEquals(34.78, baiduMap.getLocationData().latitude, 1e-9);
    }

    @Test
    public void j27StationsShowAsClusteredMarkersAndAStationsInfoWindowOpensItsMap() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        ((RadioGroup) main.findViewById(R.id.rg_tabbar)).getChildAt(1).performClick();
        TestSupport.idle();
        main.findViewById(R.id.iv_local_markerlistmap).performClick();
        Activity markerMap = next(main, MarkerListMapActivity.class);
        MapView mapView = markerMap.findViewById(R.id.baidumap_markerlistmap_map);
        // zoom 14: the five stations lie farther apart than a cluster spans, one marker each
        TestSupport.idleUntil(() -> mapView.getChildCount() == NEAREST_FIRST.length);
        // The marker map opens at zoom 14, centred on the fix.
        assertEquals(14f, mapView.getMap().getMapStatus().zoom, 0f);
        assertEquals(34.78, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        // Markers are child views of the MapView here; tapping a single marker adds its info
        // window as the last child.
        mapView.getChildAt(0).performClick();
        View infoWindow = mapView.getChildAt(mapView.getChildCount() - 1);
        String station = text(infoWindow, R.id.tv_baidumap_infowindowpop_name);
        // Which station sits at child 0 is not fixed, so only membership is checked, with the name
        // as the failure message.
        assertTrue(station, Arrays.asList(NEAREST_FIRST).contains(station));
        infoWindow.performClick();
        Activity map = next(markerMap, LocationMapActivity.class);
        assertEquals(station, text(map.getWindow().getDecorView(), R.id.tv_locationmap_name));
        // Back to five children: the info window that was tapped is no longer among them.
        assertEquals(NEAREST_FIRST.length, mapView.getChildCount());

        // zoomed out to the city, all five merge into one marker; its tap tells their number
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(10f));
        TestSupport.idleUntil(() -> mapView.getChildCount() == 1);
        mapView.getChildAt(0).performClick();
        assertEquals("有5个点", TestSupport.toast());
    }

    @Test
    public void clusteringMergesNearbyMarkersOnlyAndRegroupsOnZoom() throws Exception {
        // A plain Activity and an unattached MapView give ClusterManager a map with no app screen
        // around it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        BaiduMap map = mapView.getMap();
        // The zoom is set before the manager exists, so the first cluster() groups at zoom 15.
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(15f));
        final ClusterManager<Point> manager = new ClusterManager<>(activity, map);
        // As status listener the manager regroups on each later zoom change; as marker click
        // listener it routes taps to the two listeners below.
        map.setOnMapStatusChangeListener(manager);
        map.setOnMarkerClickListener(manager);
        // Records the size of each tapped marker: a cluster's item count, or 1 for a single item.
        final List<Integer> clicked = new ArrayList<>();
        manager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<Point>() {
            @Override
            public boolean onClusterClick(Cluster<Point> cluster) {
                clicked.add(cluster.getSize());
                return true;
            }
        });
        manager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<Point>() {
            @Override
            public boolean onClusterItemClick(Point item) {
                clicked.add(1);
                return true;
            }
        });
        // 100 m apart, and 3 km away from both; a cluster spans about 390 m at zoom 15, 50 m at zoom 18, 6 km at zoom 11
        manager.addItems(Arrays.asList(new Point(34.78, 113.742), new Point(34.7809, 113.742), new Point(34.807, 113.742)));
        // At zoom 15 the first two points, 0.0009 degrees of latitude apart, merge into one
        // marker, and the third, 0.027 degrees away, stays alone: two markers.
        manager.cluster();
        assertEquals(2, mapView.getChildCount());
        mapView.getChildAt(0).performClick();
        mapView.getChildAt(1).performClick();
        // Child 0 is the two-point cluster and child 1 the lone point, so the taps record 2, then
        // 1.
        assertEquals(Arrays.asList(2, 1), clicked);

        map.setMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        // Regrouping runs through the status listener after idling; at zoom 18 the 100 m gap
        // exceeds the span, so each point gets its own marker.
        TestSupport.idle();
        assertEquals(3, mapView.getChildCount());
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(11f));
        TestSupport.idle();
        // At zoom 11 all three lie within one span and merge into a single marker.
        assertEquals(1, mapView.getChildCount());
    }

    @Test
    public void j28PickedPointIsGeocodedAndReturnedOnConfirm() throws Exception {
        // No screen of the app reads ChoosePointMapActivity's result, so it is opened as a caller would open it.
        GeoCoder.addPlace(34.7625, 113.6501, "郑州市中原区建设路88号", "建设路");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePointMapActivity.class)
                .putExtra("currentLat", 34.7620).putExtra("currentLon", 113.6500);
        ChoosePointMapActivity choose = Robolectric.buildActivity(ChoosePointMapActivity.class, intent).setup().get();
        View root = choose.getWindow().getDecorView();
        // Once the answer arrives, the name line shows the full address and the address line is
        // built from the second string passed to addPlace.
        TestSupport.idleUntil(() -> "郑州市中原区建设路88号".equals(text(root, R.id.tv_choosepointmap_name)));
        assertEquals("在建设路附近", text(root, R.id.tv_choosepointmap_address));

        // dragged to a point the geocoder does not know: no result, and confirm is hidden
        MapView mapView = choose.findViewById(R.id.baidumap_choosepointmap_map);
        // Moving the map centre geocodes again; no registered place lies near this point, so the
        // picker reports no result and hides confirm.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(30.0, 100.0)));
        TestSupport.idleUntil(() -> "抱歉，未能找到结果".equals(TestSupport.toast()));
        assertEquals(View.GONE, choose.findViewById(R.id.btn_choosepointmap_confirm).getVisibility());

        // This centre lies near the registered place, so a result comes back and confirm shows
        // again.
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(34.7630, 113.6510)));
        TestSupport.idleUntil(() -> choose.findViewById(R.id.btn_choosepointmap_confirm).getVisibility() == View.VISIBLE);
        choose.findViewById(R.id.btn_choosepointmap_confirm).performClick();
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        Intent result = shadowOf(choose).getResultIntent();
        // The result carries the dragged centre, 34.7630 and 113.6510, not the registered place's
        // 34.7625 and 113.6501.
        assertEquals(34.7630, result.getDoubleExtra("currentLat", 0), 1e-9);
        assertEquals(113.6510, result.getDoubleExtra("currentLon", 0), 1e-9);
    }

    /** J30, and the EventBus tag delivery: the city list's result makes MainActivity post "event_slectcitylist", which HomeView receives. */
    @Test
    public void j30ChosenCityAreaIsShownOnHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView cityName = main.findViewById(R.id.tv_home_cityName);
        RecyclerView shops = recycler(main.findViewById(R.id.erv_home_oilstation_list));
        // the located area's shops first: their answer must not come after the chosen area's
        TestSupport.idleUntil(() -> "金水区".equals(cityName.getText().toString()) && TestSupport.shows(laidOut(shops), "便民生活超市"));
        cityName.performClick();
        // Tapping the city name starts CityListActivity for a result; its intent is reused both to
        // build that screen and to hand the result back.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CityListActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(Constants.RequestCode_SlectCityList, forResult.requestCode);
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, forResult.intent).setup().get();
        ListView list = cities.findViewById(R.id.lv_citylist_list);
        GridView hot = cities.findViewById(R.id.gv_citylist_hotcity);
        // Both adapters are set only after idling, so the wait polls them before any label is
        // read.
        TestSupport.idleUntil(() -> list.getAdapter() != null && hot.getAdapter() != null);
        assertEquals("当前定位：金水区", text(cities.getWindow().getDecorView(), R.id.tv_citylist_location));
        assertEquals(Arrays.asList("北京市", "郑州市"), labels(list, R.id.qy_citylist_item_name));
        assertEquals(Arrays.asList("郑州市", "北京市"), labels(hot, R.id.tv_citylist_gridview_cityName));

        // Tapping the first hot city swaps the list to that city's areas; names polls until the
        // list holds them.
        hot.performItemClick(null, 0, 0);
        TestSupport.idleUntil(() -> names(list).contains("二七区"));
        assertEquals(Arrays.asList("中原区", "二七区", "管城回族区", "金水区", "惠济区"), labels(list, R.id.qy_pca_list_areaName));
        // Position 1 picks the second area, which finishes the screen with RESULT_OK.
        list.performItemClick(null, 1, 1);
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // Robolectric does not deliver the result by itself; receiveResult passes it to
        // MainActivity, which then posts the event HomeView receives.
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        TestSupport.idle();
        assertEquals("二七区", cityName.getText().toString());
        assertEquals("郑州市", Constants.selectedCity.ap_name);
        // the home shop list is searched again in the chosen area
        TestSupport.idleUntil(() -> TestSupport.shows(laidOut(shops), "老郑州烩面馆(二七店)")
                && !TestSupport.shows(shops, "老郑州烩面馆"));
    }

    @Test
    public void citySearchByPinyinAndTheLocatedAreaAreChosenToo() throws Exception {
        // Replaces the default fix before MainActivity is built, so the located area is the
        // district named here.
        LocationClient.setLocation(34.75, 113.66, 30f, "郑州市", "二七区");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Building MainActivity stores the located area in Constants.selectedArea; the wait polls
        // for it.
        TestSupport.idleUntil(() -> Constants.selectedArea != null && "二七区".equals(Constants.selectedArea.ap_name));
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
        ListView list = cities.findViewById(R.id.lv_citylist_list);
        TextView search = cities.findViewById(R.id.et_citylist_search);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        search.setText("nowhere");
        // Text matching nothing empties the list; a pinyin spelling then narrows it to the one
        // matching area.
        TestSupport.idleUntil(() -> names(list).isEmpty());
        search.setText("chaoyang");
        TestSupport.idleUntil(() -> names(list).equals(Arrays.asList("朝阳区")));
        list.performItemClick(null, 0, 0);
        assertTrue(cities.isFinishing());
        // Choosing from the search result sets both statics: the area and the city it belongs to.
        assertEquals("朝阳区", Constants.selectedArea.ap_name);
        assertEquals("北京市", Constants.selectedCity.ap_name);

        CityListActivity located = Robolectric.buildActivity(CityListActivity.class).setup().get();
        TestSupport.idle();
        // Tapping the current-location label chooses the located area again, with its city and
        // that city's code.
        located.findViewById(R.id.tv_citylist_location).performClick();
        TestSupport.idleUntil(located::isFinishing);
        assertEquals("二七区", Constants.selectedArea.ap_name);
        assertEquals("410100", Constants.selectedCity.ap_code);
    }

    @Test
    public void withoutAFixOrStationsTheScreensSaySo() throws Exception {
        // MainActivity is built while the fix still exists; the fix is cleared only afterwards, so
        // it is the nearby tab's own locate that fails.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        LocationClient.clearLocation();
        JsonArray stations = TestSupport.server().state().table("stations");
        JsonArray saved = stations.deepCopy();
        try {
            ((RadioGroup) main.findViewById(R.id.rg_tabbar)).getChildAt(1).performClick();
            TestSupport.idleUntil(() -> "定位失败".equals(TestSupport.toast()));
            // The array is emptied in place under the state lock because it is the server's own
            // table object; dropping the local reference would leave the server's rows untouched.
            synchronized (TestSupport.server().state()) {
                while (stations.size() > 0) stations.remove(0);
            }
            Robolectric.buildActivity(MarkerListMapActivity.class).setup();
            TestSupport.idleUntil(() -> "暂无油站数据".equals(TestSupport.toast()));
        } finally {
            synchronized (TestSupport.server().state()) {
                // Restores the saved rows and the default fix whether or not the waits above
                // succeed.
                stations.addAll(saved);
            }
            LocationClient.setLocation(34.78, 113.742, 30f, "郑州市", "金水区");
        }
    }

    /** A station-like marker for the clustering rule. */
    private static class Point implements ClusterItem {
        private final LatLng position;

        Point(double lat, double lon) {
            position = new LatLng(lat, lon);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public BitmapDescriptor getIcon() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.qy_localmarkerlist_oilmarker_icon);
        }
    }

    /**
     * Consumes the next started intent, fails if it targets another class, and builds and sets up
     * that activity with the intent.
     */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first RecyclerView at or below v, returning null if there is
     * none.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A RecyclerView attaches row views only when laid out; exact specs of 1080 by 4000 pixels
     * give it room for the rows read here, and returning the list lets callers nest this inside
     * conditions.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The laid-out row views of the list. */
    private static List<View> rows(RecyclerView list) {
        laidOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text each row of the list shows in the view with this id. */
    private static List<String> labels(android.widget.AdapterView<?> list, int id) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Asks the adapter for each position's row with no view to reuse, so every row is read
            // whether or not it is on screen.
            labels.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return labels;
    }

    private static List<String> names(android.widget.AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        // A missing adapter yields an empty list, so the waits can poll before the adapter is set;
        // every item must be a PcaModel.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add(((PcaModel) list.getAdapter().getItem(i)).ap_name);
        }
        return names;
    }
}

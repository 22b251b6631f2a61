/*
 * Shows one target place, such as an oil station or a shop, on a Baidu map, centred at zoom 16
 * with a marker. When a location fix arrives, the device's own position is added as a location
 * layer. The target's name, address and coordinates come from Intent extras read in initView. The
 * activity forwards onPause, onResume and onDestroy to the MapView, and it switches the location
 * layer off before the map view is destroyed.
 */
package com.garlebex.qybenben.ui.activitys.baidumap;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.utils.map.BaiduLocationHelper;

/**
 * Description: 目标位置地图（油站、店铺），同时显示我的位置
 * extras: targetName, targetAddress, targetLat, targetLon
 */
public class LocationMapActivity extends BaseActivity {

    @BindView(R.id.baidumap_locationmap_map)
    MapView baidumapView;
    @BindView(R.id.tv_locationmap_name)
    TextView tv_name;
    @BindView(R.id.tv_locationmap_address)
    TextView tv_address;
    /**
     * Map controller taken from the MapView in initView. It is used again in onDestroy, so
     * initView must have run first.
     */
    BaiduMap baiduMap;

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.baidumap_locationmap;
    }

    @Override
    protected void initView() {
        // getExtras is used without a null check, so the caller has to pass the extras. A missing
        // coordinate key reads as 0.0.
        Bundle extras = getIntent().getExtras();
        tv_name.setText(extras.getString("targetName"));
        tv_address.setText(extras.getString("targetAddress"));
        LatLng target = new LatLng(extras.getDouble("targetLat"), extras.getDouble("targetLon"));

        baiduMap = baidumapView.getMap();
        // Centre and zoom are applied in one status update, and the marker is then placed at the
        // same point.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(16f).build()));
        baiduMap.addOverlay(new MarkerOptions().position(target)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qy_baidumap_choose_changefinished_icon)));
        // Turns on the layer that setMyLocationData draws into; onDestroy turns it off again.
        baiduMap.setMyLocationEnabled(true);

        // Only a successful result updates the my-location point. A failed one leaves the map
        // showing just the target marker.
        BaiduLocationHelper.getInstance().startLocation(this, 1, new BaiduLocationHelper.LocationCallback() {
            @Override
            public void onLocationResult(boolean success, BDLocation location) {
                if (success) {
                    // The fix's radius is passed as the accuracy drawn around the position.
                    baiduMap.setMyLocationData(new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build());
                }
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.iv_locationmap_back})
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onPause() {
        // The MapView is paused with the activity and resumed with it below, so the map follows
        // the screen's visibility.
        baidumapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        baidumapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The location layer is disabled while the map is still alive, before the view is
        // destroyed.
        baiduMap.setMyLocationEnabled(false);
        baidumapView.onDestroy();
        // Dropped after destroy so this activity holds no reference to the destroyed view.
        baidumapView = null;
        super.onDestroy();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}

/*
 * Map screen for picking a location. It opens at zoom 15, centered on the "currentLat" and
 * "currentLon" extras. Each time the map stops moving, it reverse-geocodes the map center and
 * shows the returned address and nearby description. The location in a successful result becomes
 * the chosen point, and the confirm button is shown only after such a lookup. Confirm returns that
 * point to the caller with RESULT_OK under the same two keys. A BaseActivity progress dialog spans
 * each lookup, and the MapView follows the activity's pause, resume and destroy callbacks.
 */
package com.garlebex.qybenben.ui.activitys.baidumap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;

/**
 * Description: 选择地址点地图
 */
public class ChoosePointMapActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {
    private static final String TAG = ChoosePointMapActivity.class.getSimpleName();

    @BindView(R.id.baidumap_choosepointmap_map)
    MapView baidumapView;
    @BindView(R.id.tv_choosepointmap_name)
    TextView tv_name;
    @BindView(R.id.tv_choosepointmap_address)
    TextView tv_address;
    @BindView(R.id.btn_choosepointmap_confirm)
    Button btn_confirm;
    @BindView(R.id.iv_choosepointmap_marker)
    ImageView iv_marker;
    BaiduMap baiduMap;
    private GeoCoder geoCoder;
    private ReverseGeoCodeOption reverseGeoCodeOption;
    /**
     * Both start as the Intent values and are overwritten only by successful lookups. They are
     * what confirm sends back.
     */
    private Double latitude;         //选中的纬度
    private Double longitude;        //选中的经度
    private Bundle extras;

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.baidumap_choosepointmap;
    }

    @Override
    protected void initView() {
        extras = getIntent().getExtras();
        // getDouble returns 0.0 for a missing key, so absent extras center the map at 0,0.
        latitude = extras.getDouble("currentLat");
        longitude = extras.getDouble("currentLon");
        initMap();
    }

    private void initMap() {
        baiduMap = baidumapView.getMap();
        // Zoom is applied as its own status update; the later newLatLng update changes only the
        // center.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
        baiduMap.setMapStatus(msu);
        baiduMap.setOnMapStatusChangeListener(this);
        geoCoder = GeoCoder.newInstance();
        reverseGeoCodeOption = new ReverseGeoCodeOption();
        // The result listener is set before searchAddress sends its first request, so the answer
        // for the starting point is received.
        geoCoder.setOnGetGeoCodeResultListener(this);
        LatLng latLng = new LatLng(latitude, longitude);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        // The first lookup fills the labels for the starting point before the user moves the map.
        searchAddress(latLng);
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.iv_choosepointmap_back, R.id.btn_choosepointmap_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choosepointmap_back:
                ChoosePointMapActivity.this.finish();
                break;
            case R.id.btn_choosepointmap_confirm://回传选中的经纬度
                Intent intent = new Intent();
                // Returns the point from the latest successful lookup, or the Intent values if
                // none has succeeded yet.
                intent.putExtra("currentLat", latitude);
                intent.putExtra("currentLon", longitude);
                setResult(RESULT_OK, intent);
                this.finish();
                break;
        }
    }

    private void searchAddress(LatLng latLng) {
        showProgress("检索地址...");
        // One ReverseGeoCodeOption is reused, with its location replaced on each call. The answer
        // arrives in onGetReverseGeoCodeResult, which dismisses the progress shown above.
        geoCoder.reverseGeoCode(reverseGeoCodeOption.location(latLng));//反向地理编码请求
    }

    @Override
    public void onMapStatusChangeStart(MapStatus arg0) {
        // The marker image changes when a move starts and is set back when it finishes.
        iv_marker.setBackgroundResource(R.mipmap.qy_baidumap_choose_changeing_icon);
    }

    @Override
    public void onMapStatusChange(MapStatus arg0) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus arg0) {
        iv_marker.setBackgroundResource(R.mipmap.qy_baidumap_choose_changefinished_icon);
        // arg0.target is the new map center, so every finished pan or zoom triggers a new lookup.
        searchAddress(arg0.target);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // This class sends only reverse lookups, so this callback just closes the progress dialog.
        dismisProgress();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        dismisProgress();
        // A null result or any error code hides confirm, and latitude and longitude keep the last
        // successful point.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // The point comes from the result's location, so the returned coordinates are the ones
            // the shown address belongs to.
            latitude = result.getLocation().latitude;
            longitude = result.getLocation().longitude;
            btn_confirm.setVisibility(View.VISIBLE);
            tv_name.setText(result.getAddress());
            tv_address.setText("在" + result.getSematicDescription() + "附近");
        } else {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            btn_confirm.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onPause() {
        // The MapView is paused and resumed together with the activity, as the map SDK requires
        // for its view.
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
        baidumapView.onDestroy();
        baidumapView = null;
        // The null check covers the case where initMap never ran, leaving no GeoCoder to release.
        if (null != geoCoder) {
            geoCoder.destroy();
        }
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

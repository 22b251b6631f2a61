/*
 * Shows a map centred on the device's location and draws nearby oil stations on it as clustered
 * markers. A successful location fix stores the coordinates, shows the location point and asks the
 * presenter for stations. Only the first fix recentres the map. Each finished pan or zoom,
 * reported through the cluster manager, asks for stations around the new centre. handleMsg
 * receives the station list and rebuilds the cluster items. Tapping a single marker opens an info
 * window, and tapping that window opens LocationMapActivity for the station. Orientation sensor
 * readings, registered in onResume and removed in onStop, turn the location arrow.
 */
package com.garlebex.qybenben.ui.activitys.baidumap;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.RouteContract;
import com.garlebex.qybenben.domain.LocalOilStationModel;
import com.garlebex.qybenben.presenter.OilStationPresenter;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.map.BaiduLocationHelper;
import com.garlebex.qybenben.utils.map.clustermarkerutils.clustering.Cluster;
import com.garlebex.qybenben.utils.map.clustermarkerutils.clustering.ClusterItem;
import com.garlebex.qybenben.utils.map.clustermarkerutils.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Overview: 搜索定位和标记列表功能的地图
 */

public class MarkerListMapActivity extends BaseActivity < RouteContract.Presenter > implements SensorEventListener, BaiduMap.OnMapLoadedCallback, RouteContract.View2 , ClusterManager.OnMapStatusListener {

	private final static String TAG = MarkerListMapActivity.class.getSimpleName();

	/**
	 * Kept for the life of the activity. initMap sets zoom 14 and overlook 0 on it, the first
	 * location fix adds the target, and onMapLoaded applies it again.
	 */
	MapStatus.Builder mapStatusBuilder;
	BaiduMap baiduMap;

	private String city;
	private LatLng target;
	private float radius;
	private MyLocationData locationData;
	private boolean located = false;
	/**
	 * These stay 0.0 until the first successful fix. onSensorChanged builds location data from
	 * them as they stand.
	 */
	private Double latitude = 0.0, longitude = 0.0;

	/**
	 * Cleared on the first successful fix, so later fixes update the location point but do not
	 * move the map.
	 */
	boolean firstLocate = true;

	/**
	 * Nothing in this class changes these, so every request asks for page 1 with 10 items.
	 */
	private int pageIndex = 1;  //页码值
	private int pageSize = 10;  //页容量

	private SensorManager sensorManager;
	/**
	 * The heading from the previous sensor event. onSensorChanged compares each new reading
	 * against it.
	 */
	private Double lastSensorValue = 0.0;
	private int direction = 0;

	@BindView ( R.id.baidumap_markerlistmap_map ) MapView baidumapView;
	@BindView ( R.id.iv_markerlistmap_marker ) ImageView iv_LocationMarker;
	private InfoWindow infoWindow;
	private ClusterManager<OilStationMarker> clusterManager;
	/**
	 * Collects stations across all responses. clearItems empties the cluster manager but not this
	 * list, so each refresh adds back every station seen so far.
	 */
	private List<OilStationMarker> markers;
	List < LocalOilStationModel > oilStations;

	public void bindPresenter ( RouteContract.Presenter presenter ) {

	}

	@Override
	public void setPresenter ( RouteContract.Presenter presenter ) {
		// Hands off to bindPresenter, whose body is empty. The presenter this class uses is the
		// one set in initView.
		bindPresenter ( ( RouteContract.Presenter ) presenter );
	}

	@Override protected String initTitle () {
		return null;
	}

	@Override protected int getLayout () {
		return R.layout.baidumap_markerlistmap;
	}

	@Override protected void initView () {
		// Created before initLocation because the location callback calls mPresenter.planRoute.
		mPresenter = new OilStationPresenter (this );

		markers = new ArrayList<> ();

		// Runs before initLocation because the location callback uses baiduMap and
		// mapStatusBuilder, which are created here.
		initMap ();

		initLocation ();

	}

	private void initMap () {

		baiduMap = baidumapView.getMap ();
		// Kept in a field so that onResume can register the orientation listener and onStop can
		// remove it.
		sensorManager = ( SensorManager ) getSystemService ( Context.SENSOR_SERVICE );

		//设置默认地图样式
		baiduMap.setMyLocationConfiguration ( new MyLocationConfiguration ( MyLocationConfiguration.LocationMode.NORMAL , true , null ) );

		//地图状态控制者
		mapStatusBuilder = new MapStatus.Builder ();
		//地图缩放层级
		mapStatusBuilder = mapStatusBuilder.zoom ( 14f );
		//地图俯仰角
		mapStatusBuilder = mapStatusBuilder.overlook ( 0f );

		//初始化地图显示
		baiduMap.setMapStatus ( MapStatusUpdateFactory.newMapStatus ( mapStatusBuilder.build () ) );

		//设置marker
		clusterManager = new ClusterManager<OilStationMarker> ( this , baiduMap );
		// The cluster manager receives both pan/zoom changes and marker taps, and passes taps on
		// to the cluster and item listeners set below.
		baiduMap.setOnMapStatusChangeListener ( clusterManager );
		baiduMap.setOnMarkerClickListener ( clusterManager );

		clusterManager.setOnClusterClickListener ( new ClusterManager.OnClusterClickListener <OilStationMarker> () {
			@Override public boolean onClusterClick ( Cluster < OilStationMarker > cluster ) {
				// Shows how many stations are grouped in the tapped cluster, for example "有3个点"
				// for three.
				Toast.makeText ( MarkerListMapActivity.this , "有" + cluster.getSize () + "个点" , Toast.LENGTH_SHORT ).show ();
				return false;
			}
		});

		clusterManager.setOnClusterItemClickListener ( new ClusterManager.OnClusterItemClickListener <OilStationMarker> () {
			@Override public boolean onClusterItemClick ( OilStationMarker markerItem ) {
				LocalOilStationModel station = markerItem.getStation ();
				// The info window is anchored at the marker's own position, not at the station's
				// raw lat/lon fields.
				showInfoWindow ( station , markerItem.getPosition () );

				return false;
			}
		});

		// Sends the cluster manager's status start and finish events to onMapStatusChangeStart and
		// onMapStatusChangeFinish below.
		clusterManager.setOnMapStatusListener ( this );

		//显示定位
		baiduMap.setMyLocationEnabled ( true );

		//add the callback of loaded
		baiduMap.setOnMapLoadedCallback ( this );

	}

	@Override protected void initEvent () {

	}

	@OnClick ( { R.id.iv_markerlistmap_back } )
	public void onClick ( View view ) {
		switch ( view.getId () ) {
			case R.id.iv_markerlistmap_back:
				finish ();
				break;
		}
	}

	@Override
	public < V > void handleMsg ( int what , V data ) {
		// The progress indicator is dismissed for every message code, including codes this switch
		// ignores.
		dismisProgress ();
		switch ( what ) {
			case 110037:
				//油站列表数据
				oilStations = ( List < LocalOilStationModel > ) data;
				// A null or empty list leaves the current markers on the map and only shows a
				// toast.
				if ( oilStations != null && oilStations.size () > 0 ) {
					clusterManager.clearItems ();
					for ( LocalOilStationModel item : oilStations ) {
						OilStationMarker marker = new OilStationMarker ( new LatLng ( item.lat , item.lon ) , item );
						// contains relies on OilStationMarker.equals, so a station with the same
						// exact coordinates, or the same name object, as one already listed is
						// skipped.
						if ( ! markers.contains ( marker ) ){
							markers.add ( marker );
						}
					}
					// The whole collected list is passed in after clearItems, and cluster() then
					// redraws the groups.
					clusterManager.addItems ( markers );
					clusterManager.cluster ();
				}else{
					ToastUtils.showToast ( this , "暂无油站数据" );
				}

				break;
			case 110038:
				// For code 110038, data is expected to be a String message. Any other code does
				// nothing after the progress indicator is dismissed.
				ToastUtils.showToast ( this , ( String ) data );
				break;
		}
	}

	private void initLocation () {
		// A failed result is ignored, so no fields are set and no stations are requested.
		BaiduLocationHelper.getInstance ().requestLocation ( this , 1 , new BaiduLocationHelper.LocationCallback () {

			@Override public void onLocationResult ( boolean isSuccess , BDLocation location ) {
				if ( isSuccess ) {

					located = true;

					//地址名称
					city = location.getCity ();
					//经度 纬度
					latitude = location.getLatitude ();
					longitude = location.getLongitude ();
					radius = location.getRadius ();

					//设置当前位置
					locationData = new MyLocationData.Builder ()//
							.accuracy (location.getRadius () )//
							.direction (direction )//
							.latitude ( location.getLatitude () )//
							.longitude ( location.getLongitude () )//
							.build ();

					// The arrow uses the most recent heading saved by onSensorChanged.
					baiduMap.setMyLocationData ( locationData );
					//  请求油站接口
					mPresenter.planRoute ( latitude , longitude , pageIndex , pageSize );

					//第一次需要
					if ( firstLocate ) {

						// The flag is cleared before the map is recentred, so only this first fix
						// moves the camera.
						firstLocate = false;

						//坐标
						target = new LatLng ( latitude , longitude );
						//修改地图状态控制者的位置
						mapStatusBuilder = mapStatusBuilder.target ( target );
						//设置地图中心点
						baiduMap.setMapStatus ( MapStatusUpdateFactory.newMapStatus ( mapStatusBuilder.build () ) );

					}


				}
			}
		});
	}

	private void showInfoWindow ( final LocalOilStationModel station , LatLng latLng ) {

		// The listener keeps a reference to station. A tap passes the station's name, address, lat
		// and lon to LocationMapActivity under the keys below, and then closes the window.
		InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener () {
			@Override public void onInfoWindowClick () {

				Bundle bundle = new Bundle ();
				bundle.putString ( "targetName" , station.name );
				bundle.putString ( "targetAddress" , station.address );
				bundle.putDouble ( "targetLat" , station.lat );
				bundle.putDouble ( "targetLon" , station.lon );

				ActivityNavigator.getInstance (MarkerListMapActivity.this )
						.startActivity ( LocationMapActivity.class , bundle );

				baiduMap.hideInfoWindow ();
			}
		};

		//创建InfoWindow展示的view
		View view = LayoutInflater.from ( this ).inflate ( R.layout.baidumap_infowindow_pop , null );

		//需要将view转换为bitmap
		TextView tv_name = ( TextView ) view.findViewById ( R.id.tv_baidumap_infowindowpop_name );
		// The view is inflated with no parent and turned into a bitmap by fromView. The window
		// therefore shows a static image of this text, and widgets inside it do not receive taps.
		tv_name.setText ( station.name );

		//创建InfoWindow ， 传入 view， 地理坐标， y 轴偏移量
		infoWindow = new InfoWindow ( BitmapDescriptorFactory.fromView ( view ) , latLng , -27 , listener );

		//显示InfoWindow
		baiduMap.showInfoWindow ( infoWindow );

	}

	/***
	 *
	 * 地图状态监听
	 *
	 */
	@Override
	public void onMapStatusChangeStart ( MapStatus mapStatus ) {
		//地图状态正在改变
		iv_LocationMarker.setBackgroundResource ( R.mipmap.qy_baidumap_choose_changeing_icon );
	}

	/**
	 * Fires after any camera change, including the recentring on the first fix. Each call sends
	 * another station request for the new centre.
	 */
	@Override
	public void onMapStatusChangeFinish ( MapStatus mapStatus ) {
		//地图状态改变完成
		target = mapStatus.target;
		iv_LocationMarker.setBackgroundResource ( R.mipmap.qy_baidumap_choose_changefinished_icon );

		mPresenter.planRoute ( target.latitude , target.longitude , pageIndex , pageSize );
	}

	@Override public void onSensorChanged ( SensorEvent event ) {

		double currentValue = event.values[ 0 ];
		// Only a change of more than 1 degree updates the arrow. For example, going from 10.0 to
		// 10.8 changes nothing on the map, but 10.8 is still saved as the last value.
		if ( Math.abs ( currentValue - lastSensorValue ) > 1.0 ) {

			// The cast drops the fraction, so 123.9 becomes 123.
			direction = ( int ) currentValue;

			//设置当前位置
			locationData = new MyLocationData.Builder ()
					.accuracy ( radius )
					.direction ( direction )
					.latitude ( latitude )
					.longitude ( longitude )
					.build ();

			baiduMap.setMyLocationData ( locationData );

		}
		// Saved on every event, even when the arrow is not redrawn. A slow turn of under 1 degree
		// per event therefore never moves the arrow.
		lastSensorValue = currentValue;
	}

	@Override public void onAccuracyChanged ( Sensor sensor , int accuracy ) {

	}

	@Override public void onMapLoaded () {
		// Applies the builder again once the map has loaded, so the zoom, overlook and any target
		// set earlier take effect.
		baiduMap.setMapStatus ( MapStatusUpdateFactory.newMapStatus ( mapStatusBuilder.build () ) );
	}

	@Override protected void onPause () {
		baidumapView.onPause ();
		super.onPause ();
	}

	@Override protected void onResume () {
		baidumapView.onResume ();
		super.onResume ();

		// Paired with unregisterListener in onStop. Events arrive at the UI rate.
		sensorManager.registerListener ( this ,

				sensorManager.getDefaultSensor ( Sensor.TYPE_ORIENTATION ) ,

				SensorManager.SENSOR_DELAY_UI );

	}

	@Override protected void onStop () {
		sensorManager.unregisterListener ( this );
		super.onStop ();
	}

	@Override protected void onDestroy () {
		//停止定位
		baiduMap.setMyLocationEnabled ( false );
		// The map view is destroyed before the field is cleared. After this point the field is
		// null.
		baidumapView.onDestroy ();
		baidumapView = null;
		super.onDestroy ();
	}

	@Override protected boolean toggleOverridePendingTransition () {
		return true;
	}

	@Override protected TransitionMode getOverridePendingTransitionMode () {
		return TransitionMode.RIGHT;
	}

	/***
	 *
	 * 地图标记类(实现ClusterItem接口)
	 *
	 */
	public class OilStationMarker implements ClusterItem {

		private final LatLng position;

		public LocalOilStationModel getStation () {
			return station;
		}

		private LocalOilStationModel station;

		public OilStationMarker ( LatLng latLng , LocalOilStationModel station ) {
			position = latLng;
			this.station = station;
		}

		@Override public LatLng getPosition () {
			return position;
		}

		@Override public BitmapDescriptor getIcon () {
			return BitmapDescriptorFactory.fromResource ( R.mipmap.qy_localmarkerlist_oilmarker_icon );
		}

		/**
		 * Two markers are equal when both coordinates match exactly, or when their station names
		 * are the same String object, because == compares references.
		 */
		@Override public boolean equals ( Object obj ) {

			boolean isEqualed = false;

			if ( obj instanceof OilStationMarker ) {

				OilStationMarker tmp = ( OilStationMarker ) obj;

				if ( ( ( this.position.latitude == tmp.getPosition ().latitude ) && ( this.position.longitude == tmp.getPosition ().longitude ) ) || ( this.station.name == tmp.station.name ) ) {

					isEqualed = true;

				}

			} else {

				// Any object that is not an OilStationMarker falls back to Object identity.
				isEqualed = super.equals ( obj );

			}
			return isEqualed;

		}

	}

}

/*
 * Runs one-shot Baidu location requests. Each request creates its own LocationClient on the
 * application context, configured for a single fix, plus a listener that unregisters itself and
 * stops the client on the first result. That listener then updates Constants.baiduLocation on
 * success and reports to the caller. The helper keeps no state besides the lazily created
 * singleton.
 */
package com.garlebex.qybenben.utils.map;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garlebex.qybenben.base.Constants;

/**
 * 百度定位：单次定位（bd09ll，带地址），结果在主线程回调，成功时存入 Constants.baiduLocation
 */
public class BaiduLocationHelper {

    private static BaiduLocationHelper instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized BaiduLocationHelper getInstance() {
        if (instance == null) {
            instance = new BaiduLocationHelper();
        }
        return instance;
    }

    public interface LocationCallback {
        void onLocationResult(boolean success, BDLocation location);
    }

    /**
     * Alias of requestLocation.
     */
    public void startLocation(Context context, int fixCount, LocationCallback callback) {
        requestLocation(context, fixCount, callback);
    }

    /**
     * fixCount: callers all ask for one fix; the client is stopped after it.
     */
    public void requestLocation(Context context, int fixCount, final LocationCallback callback) {
        final LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // A scan span of 0 asks the SDK for a single location instead of periodic updates.
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Unregistering and stopping first means the client delivers no further results to
                // this listener.
                client.unRegisterLocationListener(this);
                client.stop();
                // Only network and GPS fixes count as success; any other type, such as an error
                // code, reports false while still passing the location object, which may be null.
                boolean success = location != null && (location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeGpsLocation);
                if (success) {
                    Constants.baiduLocation = location;
                }
                callback.onLocationResult(success, location);
            }
        });
        client.start();
    }
}

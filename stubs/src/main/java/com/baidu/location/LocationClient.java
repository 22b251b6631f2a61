// Stand-in for the Baidu Location SDK (com.baidu.location): only the members this app calls.
// The device position is a stand-in setting (setLocation); with none set, the fix reports
// TypeCriteriaException. start() delivers one fix to the listeners on the main looper; city and
// district come only when the option asks for the address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation position;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Stand-in setting: where the device is. radius is the accuracy in meters. */
    public static synchronized void setLocation(double latitude, double longitude, float radius, String city, String district) {
        position = new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, radius, city, district);
    }

    /** Stand-in setting: the device cannot be located. */
    public static synchronized void clearLocation() {
        position = null;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        // This delivers one fix only, whatever scan span the option sets; the real client keeps
        // reporting when the span is at least 1000 ms.
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation fix = currentFix();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    /** A fix not yet delivered is dropped. */
    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation currentFix() {
        BDLocation p;
        synchronized (LocationClient.class) {
            p = position;
        }
        if (p == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, 0f, null, null);
        }
        return new BDLocation(p.getLocType(), p.getLatitude(), p.getLongitude(), p.getRadius(),
                option.isNeedAddress ? p.getCity() : null, option.isNeedAddress ? p.getDistrict() : null);
    }
}

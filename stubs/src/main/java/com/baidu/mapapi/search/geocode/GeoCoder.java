// Stand-in for the Baidu Map SDK search module (com.baidu.mapapi.search): only the members this app calls.
// Reverse geocoding answers from a list of places set by addPlace (a stand-in setting): the place
// nearest to the given point, within PLACE_RADIUS_METERS, names it; with none the result is
// RESULT_NOT_FOUND. The answer keeps the given point and comes on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    static final double PLACE_RADIUS_METERS = 5000;
    private static final List<ReverseGeoCodeResult> places = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    /** Stand-in setting: a place the reverse geocoder knows, e.g. ("金水区花园路1号", "花园路") at its point. */
    public static synchronized void addPlace(double latitude, double longitude, String address, String sematicDescription) {
        places.add(new ReverseGeoCodeResult(new LatLng(latitude, longitude), address, sematicDescription));
    }

    /** Stand-in setting: forgets every place added. */
    public static synchronized void clearPlaces() {
        places.clear();
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng point = option.location;
        ReverseGeoCodeResult nearest = null;
        double nearestMeters = PLACE_RADIUS_METERS;
        synchronized (GeoCoder.class) {
            for (ReverseGeoCodeResult place : places) {
                double meters = distanceMeters(point, place.getLocation());
                if (meters <= nearestMeters) {
                    nearest = place;
                    nearestMeters = meters;
                }
            }
        }
        final ReverseGeoCodeResult result = nearest == null ? new ReverseGeoCodeResult(point, null, null)
                : new ReverseGeoCodeResult(point, nearest.getAddress(), nearest.getSematicDescription());
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Results not yet delivered are dropped. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static double distanceMeters(LatLng a, LatLng b) {
        double northMeters = (a.latitude - b.latitude) * 111320;
        double eastMeters = (a.longitude - b.longitude) * 111320 * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return Math.sqrt(northMeters * northMeters + eastMeters * eastMeters);
    }
}

/*
 * Pairs a station presenter with its view; the presenter searches by radius, type and position,
 * pages through stations, or matches a name and a phone.
 */
package com.garlebex.qybenben.contract;

import android.app.Activity;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface StationContract {

    interface Presenter extends BasePresenter {

        void searchStations(int radius, String type, Double lon, Double lat, int page, int pageCount);

        void loadStations(int page, int pageCount);

        void searchByName(String name, String phone);
    }

    interface View2 extends BaseView<Presenter> {

        /**
         * The view's only member beyond BaseView; it is the one place this contract uses an
         * Android type.
         */
        void setActivity(Activity getActivity);
    }
}

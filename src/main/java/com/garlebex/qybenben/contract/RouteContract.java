/*
 * Pairs a route-planning presenter with its view; planRoute takes two boxed Double arguments
 * followed by two int arguments.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface RouteContract {

    interface Presenter extends BasePresenter {

        void planRoute(Double slat, Double slon, int dlat, int elat);
    }

    interface View2 extends BaseView<Presenter> {

    }
}

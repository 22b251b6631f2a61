/*
 * Holds two presenter and view pairs: Presenter with View2 for a paged location share by keyword
 * and coordinates, and Presenter2 with View3 for loading share info.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface ShareContract {

    interface Presenter extends BasePresenter {

        void shareLocation(int type, String keyword, Double slat,Double slon,int pageNo,int pageCount);
    }

    interface View2 extends BaseView<Presenter> {

    }
    interface Presenter2 extends BasePresenter {

        void loadShareInfo();

    }

    interface View3 extends BaseView<Presenter2> {

    }
}

/*
 * Pairs a presenter that loads one item by id, and submits it with a delivery type, ucardValue and
 * ids, with a view.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface OrderContract {

    interface Presenter extends BasePresenter {

        void submitItem(int id, String deliveryType, String ucardValue, String ids);

        void loadItem(int id);
    }

    interface View2 extends BaseView<Presenter> {

    }
}

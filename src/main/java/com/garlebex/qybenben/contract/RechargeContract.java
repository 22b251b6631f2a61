/*
 * Pairs a presenter that recharges a card id using a pay password and a price, all passed as
 * strings, with its view.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface RechargeContract {

    interface Presenter extends BasePresenter {

        void recharge(String cardId, String payPassword, String price);

    }

    interface View2 extends BaseView<Presenter> {

    }
}

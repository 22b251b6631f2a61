/*
 * Pairs a presenter that only refreshes the cart with a view typed to that presenter.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface CartContract {
    interface Presenter extends BasePresenter {
        void refreshCart();
    }
    interface View2 extends BaseView<Presenter> {

    }
}

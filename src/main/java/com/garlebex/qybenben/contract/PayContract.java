/*
 * The presenter adds nothing to BasePresenter; the view adds one hook, showPayResult, which takes
 * no arguments.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface PayContract {

    interface Presenter extends BasePresenter {

    }

    interface View2 extends BaseView<Presenter> {

        void  showPayResult();
    }
}

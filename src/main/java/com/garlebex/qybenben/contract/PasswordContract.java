/*
 * Pairs a presenter that checks a motion password string with a view typed to that presenter.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface PasswordContract {
    interface Presenter extends BasePresenter {
        void checkPassword(String motionPassword);
    }

    interface View2 extends BaseView<Presenter> {

    }
}

/*
 * Pairs a presenter whose single request loads user info with a view typed to it.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface LogoutContract {

    interface Presenter extends BasePresenter {

        void loadUserInfo();

    }

    interface View2 extends BaseView<Presenter> {

    }
}

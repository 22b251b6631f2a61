/*
 * Pairs a presenter that logs in with a phone number and a password with a view typed to it.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface LoginContract {

    interface Presenter extends BasePresenter {

        void login(String phoneNumber, String password);

    }

    interface View2 extends BaseView<Presenter> {

    }

}

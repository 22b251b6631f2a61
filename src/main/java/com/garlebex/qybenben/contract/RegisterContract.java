/*
 * Pairs a registration presenter with its view; sendVerifyCode takes a mobile number, and register
 * takes the validation code alongside the username and password.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface RegisterContract {

    interface Presenter extends BasePresenter {

        void sendVerifyCode(String mobile);

        void register(String username, String password, String validateCode);
    }

    // 传入View的BaseView需要传入其Presenter的泛型
    interface View2 extends BaseView<Presenter> {

    }
}

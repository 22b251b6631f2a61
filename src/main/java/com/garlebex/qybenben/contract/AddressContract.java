package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

/**
 * Groups the password presenter and its view so they are wired as a pair.
 */
public interface AddressContract {

    interface Presenter extends BasePresenter {

        void changePayPwd(String oldPwd, String newPwd, String smCode);

        void changeLoginPwd(String oldPwd, String newPwd);

        void getPayPwdSmCode();
    }

    interface View2 extends BaseView<Presenter> {

    }
}

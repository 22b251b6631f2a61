package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

/**
 * Groups the address presenter and its view so they are wired as a pair.
 */
public interface AddressContract {

    interface Presenter extends BasePresenter {

        void saveAddress(String name, String phone, String address);

        /**
         * Takes an id and a pay password, unlike saveAddress which takes name, phone and address.
         */
        void updateAddress(String id, String payPwd);

        void loadAddresses();
    }

    interface View2 extends BaseView<Presenter> {

    }
}

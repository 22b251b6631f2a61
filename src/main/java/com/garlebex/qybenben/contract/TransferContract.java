/*
 * Pairs a transfer presenter with its view; ids are passed as strings, and confirmTransfer and
 * loadTransferPage also take an int.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface TransferContract {

    interface Presenter extends BasePresenter {

        void loadTransfers(String sn);

        void confirmTransfer(String mugId,int identify);

        void cancelTransfer(String usgId);

        void loadTransferPage(String id, int type);
    }

    interface View2 extends BaseView<Presenter> {

    }
}

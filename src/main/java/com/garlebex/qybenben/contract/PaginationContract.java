/*
 * Pairs a presenter that loads a page chosen by an identifier and a type with its view.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface PaginationContract {
    interface Presenter extends BasePresenter {

        void loadPage(int identifier,int type);
    }

    interface View2 extends BaseView<Presenter> {

    }
}

/*
 * Pairs a search presenter with its view; it offers a plain title search and a search with sort
 * and brand filters, all taking strings.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface SearchContract {

    interface Presenter extends BasePresenter {

        void search(String searchTitle);

        void searchWithFilter(String sort, String brand, String title);
    }

    interface View2 extends BaseView<Presenter> {

    }
}

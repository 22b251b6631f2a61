/*
 * Pairs a presenter and a view that add nothing to BasePresenter and BaseView.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;

public interface CommentContract {

    interface Presenter extends BasePresenter {
    }

    interface View2 extends BaseView<Presenter> {

    }
}

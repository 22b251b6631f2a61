/*
 * Connects a comment-contract view to this presenter: a null view fails checkNotNull, otherwise
 * the presenter registers itself with setPresenter and sends no requests.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.CommentContract;

public class HomePresenter extends RxPresenter implements CommentContract.Presenter{

    private static final String TAG = HomePresenter.class.getSimpleName();
    CommentContract.View2 view;

    public HomePresenter(CommentContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }
}

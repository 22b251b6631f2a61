/*
 * Wires a coupon-contract view to this presenter: a null view fails checkNotNull, otherwise the
 * presenter registers itself through setPresenter and makes no requests.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.CouponContract;

public class AppPresenter extends RxPresenter implements CouponContract.Presenter{

    private static final String TAG = AppPresenter.class.getSimpleName();
    CouponContract.View2 view;

    public AppPresenter(CouponContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }
}

/*
 * Waits a fixed delay after construction and then tells a PayContract.View2 to show its pay
 * result. The timer starts inside the constructor, after the view is stored and given this
 * presenter. Creating the presenter is therefore enough to schedule the callback.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.network.rx.RxUtils;
import com.garlebex.qybenben.contract.PayContract;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class SplashPresenter extends RxPresenter implements PayContract.Presenter {
    private static final String TAG = SplashPresenter.class.getSimpleName();
    PayContract.View2 view;

    public SplashPresenter(PayContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
        // The view must already be assigned here, because the timer callback dereferences it.
        startCountdown();
    }

    public void startCountdown() {
        // notify the view once 2200 ms have passed
        addSubscrebe(Observable.timer(2200L, TimeUnit.MILLISECONDS)
                .compose(RxUtils.handleRxThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        onCountdownDone(aLong);
                    }

                    // Observable.timer emits a single 0L, so aLong carries no information and only
                    // the timing matters.
                    public void onCountdownDone(Long aLong) {
                        view.showPayResult();
                    }
                }));
    }
}

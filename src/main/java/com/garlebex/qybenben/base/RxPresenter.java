/*
 * Presenter base that holds its view between attachView and detachView and collects RxJava
 * subscriptions in one composite, created lazily on the first addSubscrebe and unsubscribed on
 * detach.
 */
package com.garlebex.qybenben.base;

import android.util.Log;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter的基类
 */

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected CompositeSubscription mCompositeSubscription;
    protected T mView;

    private static final String TAG = RxPresenter.class.getSimpleName();

    /**
     * 添加订阅
     *
     * @param subscription
     */
    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消订阅
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            // RxJava at once unsubscribes any subscription added to a composite after this call,
            // and the composite is not recreated, so subscriptions added after detachView are
            // cancelled immediately.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(T view) {
        Log.i(TAG, "attachView: ===============================");
        mView = view;
    }

    @Override
    public void detachView() {
        Log.i(TAG, "detachView: ===============================");
        mView = null;
        unSubscribe();
    }

}

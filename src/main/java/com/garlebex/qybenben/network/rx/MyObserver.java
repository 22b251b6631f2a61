/*
 * Subscriber base that passes each item to onSuccess and passes every error to onError after
 * converting it with HttpExceptionFunc.toApiException.
 */
package com.garlebex.qybenben.network.rx;

import com.garlebex.qybenben.network.exception.ApiException;

import rx.Subscriber;

/**
 * 请求结果：成功回调 onSuccess，失败回调 onError(ApiException)
 */
public abstract class MyObserver<T> extends Subscriber<T> {

    protected abstract void onSuccess(T t);

    protected abstract void onError(ApiException ex);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * A ServerException emitted by RxUtils arrives here and reaches onError as an ApiException
     * with the server's code and msg.
     */
    @Override
    public void onError(Throwable e) {
        onError(HttpExceptionFunc.toApiException(e));
    }

    @Override
    public void onCompleted() {
    }
}

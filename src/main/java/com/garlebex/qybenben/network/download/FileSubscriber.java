/*
 * Rx subscriber that forwards each lifecycle event to a FileCallBack. Any Throwable is first
 * turned into an ApiException by HttpExceptionFunc.toApiException.
 */
package com.garlebex.qybenben.network.download;

import com.garlebex.qybenben.network.rx.HttpExceptionFunc;

import rx.Subscriber;

/**
 * 下载订阅者：把事件转给 FileCallBack
 */
public class FileSubscriber<T> extends Subscriber<T> {

    private final FileCallBack callBack;

    public FileSubscriber(FileCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onStart() {
        callBack.onStart();
    }

    @Override
    public void onCompleted() {
        callBack.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        callBack.onError(HttpExceptionFunc.toApiException(e));
    }

    @Override
    public void onNext(T t) {
        // Emitted items reach the callback unchanged; saveFile is not called here.
        callBack.onNext(t);
    }
}

package com.garlebex.qybenben.base;

/**
 * Presenter基类
 */

public interface BasePresenter<T> {

    /**
     * 进行view绑定时调用
     */
    void attachView(T view);

    /**
     * 进行View解绑时调用
     * 也可说是生命周期结束时调用
     * ①释放掉所有的订阅
     * ②将mView置为null
     */
    void detachView();

}

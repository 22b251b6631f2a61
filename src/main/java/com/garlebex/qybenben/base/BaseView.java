/*
 * View contract: receives its presenter and request-code-tagged results of any type.
 */
package com.garlebex.qybenben.base;

/**
 * View基类
 */

public interface BaseView<T> {
    void setPresenter(T presenter);

    <V> void handleMsg(int requestCode, V data);
}

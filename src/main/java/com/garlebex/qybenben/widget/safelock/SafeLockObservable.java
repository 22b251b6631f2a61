/*
 * Holds one process-wide Observable that carries gesture-lock events. notifyChange marks it
 * changed first, because notifyObservers does nothing for an unchanged Observable.
 */
package com.garlebex.qybenben.widget.safelock;

import java.util.Observable;

/**
 * 手势锁事件：取消/失败时通知 3001（主页切回首页）
 */
public class SafeLockObservable extends Observable {

    private static final SafeLockObservable instance = new SafeLockObservable();

    public static SafeLockObservable getInstance() {
        return instance;
    }

    public void notifyChange(Object arg) {
        setChanged();
        notifyObservers(arg);
    }
}

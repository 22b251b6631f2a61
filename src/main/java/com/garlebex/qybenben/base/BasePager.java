/*
 * Base for tab pages that are not fragments: the constructor stores the context and builds the
 * root view through the subclass's initView, and initData and destoryView are optional hooks.
 */
package com.garlebex.qybenben.base;

import android.content.Context;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * 将标签页抽象作为Bean
 */

public abstract class BasePager {

    public View mRootView;
    public Context mContext;
    private KProgressHUD dialog;


    public BasePager(Context context) {
        this.mContext = context;
        // Called from the superclass constructor, so a subclass initView runs before the
        // subclass's own field initializers; it may use mContext but not fields the subclass sets
        // in its constructor.
        mRootView = initView();
    }

    /**
     * 初始化布局view
     *
     * @return mRootView
     */
    public abstract View initView();

    /**
     * 初始化数据
     */
    public void initData() {
    }


    /**
     * 销毁页面
     */
    public void destoryView() {

    }


    protected void showProgress(String msg) {
        dialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(msg)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    protected void showProgress() {
        showProgress("");
    }

    protected void dismisProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}

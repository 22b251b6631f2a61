/*
 * Base class for custom page views that act as the MVP view, set up by one init method that all
 * three constructors call. init captures the context, inflates through getLayout, binds
 * ButterKnife, then calls initView and initEvent. When the view is detached from the window, it
 * closes its progress HUD and detaches the presenter.
 */
package com.garlebex.qybenben.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * 自定义页面View的基类（MVP中的View）
 * 构造时依次调用 getLayout() → 绑定 → initView() → initEvent()，
 * 此时子类的字段初始化尚未执行。
 */
public abstract class RootView<T extends BasePresenter> extends LinearLayout {

    protected Context mContext;
    protected T mPresenter;
    private KProgressHUD dialog;

    public RootView(Context context) {
        super(context);
        init();
    }

    public RootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mContext = getContext();
        // getLayout returns nothing, so it must inflate into this view itself before binding;
        // otherwise the bind finds no views.
        getLayout();
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    /**
     * 加载布局：inflate(mContext, R.layout.xxx, this)
     */
    protected abstract void getLayout();

    protected abstract void initView();

    protected abstract void initEvent();

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detachment closes any visible HUD and calls detachView on the presenter, but mPresenter
        // itself stays set.
        dismisProgress();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected void showProgress(String msg) {
        dismisProgress();
        // The HUD is built on mContext, the context captured in init.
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

/*
 * Base screen for the app's activities, with a fixed setup order in onCreate and teardown in
 * onDestroy. The content view is set and ButterKnife-bound before initView, so subclasses can use
 * bound views there; they normally create mPresenter there too. Each instance is registered with
 * ActivityStack from onCreate until onDestroy. It also provides navigation through
 * ActivityNavigator, toast helpers, and one progress HUD that each showProgress replaces.
 */
package com.garlebex.qybenben.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.ActivityStack;
import com.garlebex.qybenben.utils.ToastUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    /**
     * 页面进入/退出的切换动画方式
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /**
     * Set by the subclass, typically in initView; onDestroy detaches it only when it is non-null.
     */
    protected T mPresenter;

    /**
     * Captured once in onCreate from the display metrics, in pixels.
     */
    protected int mScreenWidth;
    protected int mScreenHeight;

    private Unbinder unbinder;

    private KProgressHUD dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry animation is requested before the layout is set; when the toggle is false, the
        // mode hook is never asked.
        if (toggleOverridePendingTransition()) {
            overrideTransition();
        }
        setContentView(getLayout());
        // Binding must follow setContentView because it looks views up in the layout just set, and
        // initView below relies on those views.
        unbinder = ButterKnife.bind(this);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;

        ActivityStack.getInstance().addActivity(this);
        initView();
        initEvent();
        // The title is set last, so initTitle can depend on state prepared in initView.
        setTitle(initTitle());
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition only takes effect when called right after finish, so the exit
        // animation is applied here.
        if (toggleOverridePendingTransition()) {
            overrideTransition();
        }
    }

    @Override
    protected void onDestroy() {
        // The HUD is dismissed first so a dialog that is still visible is not left on a destroyed
        // activity.
        dismisProgress();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the unbinder stops unbind from running a second time, which would throw.
            unbinder = null;
        }
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 框架只自带左滑和淡入淡出两种动画，其余方式用淡入淡出
     */
    private void overrideTransition() {
        TransitionMode mode = getOverridePendingTransitionMode();
        if (mode == null) {
            // A null mode means no override, so the system's default animation is kept.
            return;
        }
        if (mode == TransitionMode.LEFT) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 页面标题
     */
    protected abstract String initTitle();

    /**
     * 布局资源Id
     */
    protected abstract int getLayout();

    /**
     * 初始化布局view（已setContentView并绑定）
     */
    protected abstract void initView();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 是否使用页面切换动画
     */
    protected abstract boolean toggleOverridePendingTransition();

    /**
     * 页面切换动画方式
     */
    protected abstract TransitionMode getOverridePendingTransitionMode();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        ActivityNavigator.getInstance(this).startActivity(cls, extras);
    }

    /**
     * 已登录则打开页面，否则打开登录页
     */
    protected void startActivityConfirmLogin(Class<?> cls) {
        startActivityConfirmLogin(cls, null);
    }

    protected void startActivityConfirmLogin(Class<?> cls, Bundle extras) {
        ActivityNavigator.getInstance(this).startActivityIfLoggedIn(cls, extras);
    }

    protected void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    protected void showToast(int resId) {
        ToastUtils.showToast(this, getString(resId));
    }

    protected void showLongToast(String msg) {
        ToastUtils.showLongToast(this, msg);
    }

    protected void showProgress(String msg) {
        // Any HUD already showing is closed first, so dialog tracks at most one.
        dismisProgress();
        dialog = KProgressHUD.create(this)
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

/*
 * Shows the splash image with a slow zoom, and when showPayResult() is called through
 * PayContract.View2 it opens MainActivity with a cross-fade.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.presenter.SplashPresenter;
import com.garlebex.qybenben.contract.PayContract;

public class SplashActivity extends BaseActivity<PayContract.Presenter> implements PayContract.View2 {

    @BindView(R.id.iv_splash_bg)
    ImageView iv_splash_bg;

    @Override
    public void setPresenter(PayContract.Presenter presenter) {
        // attachPresenter ignores its argument, so the only presenter this activity holds is the
        // SplashPresenter assigned in initView().
        attachPresenter((PayContract.Presenter) presenter);
    }

    public void attachPresenter(PayContract.Presenter presenter) {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        mPresenter = new SplashPresenter(this);

        // Scales the image to 112% of its size on both axes over 2000 ms, starting 100 ms after
        // initView(); the view keeps that scale once the animation ends.
        iv_splash_bg.animate().scaleX(1.12f).scaleY(1.12f).setDuration(2000).setStartDelay(100).start();

    }

    @Override
    protected void initEvent() {
    }

    @Override
    public <V> void handleMsg(int flag, V obj) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void showPayResult() {
        startActivity(new Intent(this, MainActivity.class));
        // Replaces the default activity transition with the platform fade animations; it follows
        // startActivity so it applies to that launch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

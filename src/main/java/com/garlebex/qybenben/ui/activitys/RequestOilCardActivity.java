/*
 * Screen built from activity_requestoilcard. Its one bound view, ll_getMsgCode, gets the activity
 * itself as click listener in initEvent, and onClick dispatches on the view ID. A PlainPresenter
 * is created in initView and stored in mPresenter, and no custom screen transition is used.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.presenter.PlainPresenter;
import com.garlebex.qybenben.contract.ProfileContract;

public class RequestOilCardActivity extends BaseActivity<ProfileContract.Presenter> implements View.OnClickListener, ProfileContract.View2 {

    private static final String logTag = RequestOilCardActivity.class.getSimpleName();
    @BindView(R.id.ll_requestOilCard_getMsgCode)
    LinearLayout ll_getMsgCode;


    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_requestoilcard;
    }

    @Override
    protected void initView() {
        mPresenter = new PlainPresenter(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    public void bindPresenter(ProfileContract.Presenter presenter) {

    }

    @Override
    public void setPresenter(ProfileContract.Presenter presenter) {
        bindPresenter((ProfileContract.Presenter) presenter);
    }

    @Override
    protected void initEvent() {
        // Uses a plain View.OnClickListener instead of @OnClick, so ll_getMsgCode must already be
        // bound when this runs, or the call throws.
        ll_getMsgCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_requestOilCard_getMsgCode: {

            }
            break;
        }
    }

    @Override
    public <V> void handleMsg(int msgType, V obj) {

    }
}

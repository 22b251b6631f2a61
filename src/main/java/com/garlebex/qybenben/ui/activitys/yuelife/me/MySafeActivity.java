/*
 * Shows the account-security menu and opens the screen to set or change the payment password,
 * depending on whether the user already has one. Each onResume asks the presenter for the user's
 * info. The 20037 reply stores it in userInfo and updates the set/change tips, and taps on the
 * password row read that stored copy. The login-password and email rows do nothing, and the
 * single-payment-limit row only shows a toast.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.UserMode;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;

import org.apache.commons.lang3.StringUtils;

public class MySafeActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {

    /**
     * null until the first 20037 reply; each later reply replaces it.
     */
    private UserMode userInfo;

    //消费密码相关
    @BindView(R.id.rl_mysafe_consumePwd)
    RelativeLayout rl_consumePwd;
    @BindView(R.id.tv_consumePwd_tip)
    TextView tv_consumePwd_tip;

    //单笔消费最大额相关
    @BindView(R.id.rl_mysafe_paySingleMax)
    RelativeLayout rl_paySingleMax;
    @BindView(R.id.tv_singlePayMax_tip)
    TextView tv_singlePayMax_tip;

    //暂未实现
    @BindView(R.id.rl_mysafe_loginPwd)
    RelativeLayout rl_loginPwd;
    @BindView(R.id.rl_mysafe_email)
    RelativeLayout rl_email;


    /**
     * Cleared by the first 20037 reply, so only the first load shows a progress dialog and later
     * refreshes on resume run without one.
     */
    private boolean firstLoad = true;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    protected String initTitle() {
        return "账户安全";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_mysafe;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Reloading on every resume refreshes the tips after the user returns from the set or change
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

    private void loadUserInfo() {
        if (firstLoad)
            showProgress();
        mPresenter.getUserInfo(Constants.userPhoneNO);
    }

    @OnClick({R.id.rl_mysafe_loginPwd, R.id.rl_mysafe_consumePwd, R.id.rl_mysafe_paySingleMax, R.id.rl_mysafe_email})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mysafe_loginPwd:   //登录密码 //未实现
                break;
            case R.id.rl_mysafe_consumePwd: //消费密码
                // userInfo stays null until the first 20037 reply, so a tap before then is ignored.
                if (userInfo == null)
                    break;
                // An empty me_payPassword (null or "") opens SetPayPwdActivity; any other value
                // opens ChangePayPwdActivity.
                if (StringUtils.isEmpty(userInfo.me_payPassword)) { //未设置
                    startActivity(SetPayPwdActivity.class);
                } else {
                    startActivity(ChangePayPwdActivity.class);
                }
                break;
            case R.id.rl_mysafe_paySingleMax:   //单笔消费最大额 //未实现
                showToast("开发中");
                break;
            case R.id.rl_mysafe_email:
                break;
        }
    }

    /**
     * Every reply dismisses the progress dialog, including codes this switch ignores.
     */
    @Override
    public <V> void handleMsg(int code, V msg) {
        dismisProgress();
        switch (code) {
            case 20037:
                firstLoad = false;
                userInfo = (UserMode) msg;
                refreshTips();
                break;
        }
    }

    /**
     * Each tip reads "设置" when its field is empty and "修改" otherwise; it is called only after
     * userInfo has been assigned from the reply.
     */
    private void refreshTips() {
        String tip_pwd = StringUtils.isEmpty(userInfo.me_payPassword) ? "设置" : "修改";
        tv_consumePwd_tip.setText(tip_pwd);

        String tip_max = StringUtils.isEmpty(userInfo.me_paySingleMax) ? "设置" : "修改";
        tv_singlePayMax_tip.setText(tip_max);
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}

/*
 * Password-reset screen that checks the phone, code and new-password fields locally, hands them to
 * a FindPwdPresenter, then shows the presenter's replies. Clicks arrive through onClick, which
 * either asks the presenter for a verification code or submits the reset. Both paths show a
 * progress indicator, and handleMsg dismisses it when any reply comes back. The presenter is
 * created in initView and stored in the inherited mPresenter, so initView has to run before any
 * click.
 */
package com.garlebex.qybenben.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.SearchContract;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.presenter.FindPwdPresenter;
import com.garlebex.qybenben.utils.ToastUtils;

/**
 * 忘记密码
 */
public class FindPwdActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View2 {

    private static final String TAG = FindPwdActivity.class.getSimpleName();

    @BindView(R.id.et_findPwd_phoneNO)
    EditText et_phoneNO;

    @BindView(R.id.et_findPwd_smCode)
    EditText et_smCode;

    @BindView(R.id.et_findPwd_newPwd)
    EditText et_newPwd;

    @BindView(R.id.et_findPwd_confirmPwd)
    EditText et_confirmPwd;

    public void bindPresenter(SearchContract.Presenter searchPresenter) {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_findpassword;
    }

    @Override
    protected void initView() {
        // The presenter is given this view so it can report back through handleMsg.
        mPresenter = new FindPwdPresenter(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public <V> void handleMsg(int msgID, V v) {
        // Dismissed for every message id, including ids the switch ignores, so the indicator shown
        // by either request is always taken down.
        dismisProgress();
        // Ids 100015 and 100017 carry a SimpleModel whose msg is shown, while 100016 and 100018
        // carry a plain String; a payload of the other type would fail the cast.
        switch (msgID) {
            case 100015:
                ToastUtils.showToast(this,((SimpleModel)v).msg);
                break;
            case 100016:
                ToastUtils.showToast(this,(String)v);
                break;
            case 100017:
                ToastUtils.showToast(this,((SimpleModel)v).msg);
                // Only this reply closes the screen after showing its message.
                finish();
                break;
            case 100018:
                ToastUtils.showToast(this,(String)v);
                break;
        }
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @OnClick({R.id.btn_findPwd, R.id.ll_findPwd_getSmCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_findPwd_getSmCode:
                String phoneNO = et_phoneNO.getText().toString();
                if(TextUtils.isEmpty(phoneNO)){
                    ToastUtils.showToast(this,"请输入手机号");
                }else {
                    // Progress is shown only after a non-empty number has been passed on.
                    mPresenter.search(phoneNO);
                    showProgress("");
                }
                break;
            case R.id.btn_findPwd:
                // Each failed check shows a toast and breaks out of the switch, so nothing is
                // sent. The checks run in this order: phone, new password, confirmation, match,
                // then code. For example, "abc" against "abd" stops at the match check even when
                // the code field is still empty.
                String currentPhoneNO = et_phoneNO.getText().toString();
                if(TextUtils.isEmpty(currentPhoneNO)){
                    ToastUtils.showToast(this,"请输入手机号");
                    break;
                }
                String newPwd = et_newPwd.getText().toString();
                if(TextUtils.isEmpty(newPwd)){
                    ToastUtils.showToast(this,"");
                    break;
                }
                String confirmPwd = et_confirmPwd.getText().toString();
                if(TextUtils.isEmpty(confirmPwd)){
                    ToastUtils.showToast(this,"");
                    break;
                }
                if(!newPwd.equals(confirmPwd)){
                    ToastUtils.showToast(this,"两次输入的密码不一致");
                    break;
                }
                String smCode = et_smCode.getText().toString();
                if(TextUtils.isEmpty(smCode)){
                    ToastUtils.showToast(this,"");
                    break;
                }
                // Arguments go in the order phone, new password, code.
                mPresenter.searchWithFilter(currentPhoneNO,newPwd,smCode);
                showProgress("");
                break;
        }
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

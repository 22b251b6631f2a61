/*
 * Lets the user change the login password, or set or change the pay password, in a mode read from
 * the "operPwdType" extra. initView shows the SMS-code row only in the two pay-password modes.
 * onClick checks the three password fields, and the code in those modes, then sends the change
 * through the presenter. handleMsg shows each reply in a toast and closes the screen after some
 * replies that carry a SimpleModel.
 */
package com.garlebex.qybenben.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.AddressContract;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.presenter.PasswordPresenter;
import com.garlebex.qybenben.utils.ToastUtils;

public class ChangePwdActivity extends BaseActivity<AddressContract.Presenter> implements AddressContract.View2 {
    private static final String className = ChangePwdActivity.class.getSimpleName();
    EditText et_oldPwd, et_newPwd, et_confirmPwd, et_smCode;
    @BindView(R.id.rl_findPwd_smCode)
    RelativeLayout rl_smCode;

    private Bundle extras;
    /**
     * Read once in initView; onClick switches on it, so it must be non-null before any click.
     */
    private OperPwdType pwdType;

    public enum OperPwdType {ChangeLoginPwd, AddPayPwd, ChangePayPwd}

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "修改密码";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_changepassword;
    }

    @Override
    protected void initView() {

        mPresenter = new PasswordPresenter(this);
        extras = getIntent().getExtras();
        // A missing extra gives null, and switching on null throws NullPointerException, so
        // callers must pass one of the three values.
        pwdType = (OperPwdType) extras.getSerializable("operPwdType");
        switch (pwdType) {
            case ChangeLoginPwd:
                rl_smCode.setVisibility(View.GONE);
                break;
            case AddPayPwd:
                rl_smCode.setVisibility(View.VISIBLE);
                break;
            case ChangePayPwd:
                rl_smCode.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_changePwd:
                // Checks run in screen order, and the first empty field stops with its own toast;
                // isEmpty does not trim, so "  " passes, and the equality check is exact, so "abc"
                // and "abc " differ.
                String oldPwd = et_oldPwd.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showToast(ChangePwdActivity.this, "请输入旧密码");
                    return;
                }
                String newPwd = et_newPwd.getText().toString();
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showToast(ChangePwdActivity.this, "请输入新密码");
                    return;
                }
                String confirmPwd = et_confirmPwd.getText().toString();
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showToast(ChangePwdActivity.this, "请输入确认密码");
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showToast(ChangePwdActivity.this, "两次输入的密码不一致");
                    return;
                }
                // AddPayPwd shares the pay-password branch, which also needs the SMS code.
                switch (pwdType) {
                    case ChangeLoginPwd:
                        // Replies arrive as the codes handled in handleMsg.
                        mPresenter.changeLoginPwd(oldPwd, newPwd);
                        showProgress("操作中...");
                        break;
                    case AddPayPwd:
                    case ChangePayPwd:
                        // The code is checked after the password checks, so in the pay modes a
                        // missing code is reported last.
                        String smCode = et_smCode.getText().toString();
                        if (TextUtils.isEmpty(smCode)) {
                            ToastUtils.showToast(ChangePwdActivity.this, "请输入验证码");
                            return;
                        }
                        mPresenter.changePayPwd(oldPwd, newPwd, smCode);
                        showProgress("操作中...");
                        break;
                }
                break;

            case R.id.ll_findPwd_getSmCode:
                // Takes no input from the form fields.
                mPresenter.getPayPwdSmCode();
                showProgress("获取验证码...");
                break;
        }
    }

    @Override
    public <V> void handleMsg(int i, V v) {
        // Every reply, known or not, dismisses the progress dialog first.
        dismisProgress();
        switch (i) {
            // Codes come in pairs: the first of each carries a SimpleModel whose msg is shown, the
            // second a String shown as is. The model cases of 100009 and 100013 also finish the
            // activity, while 100011 leaves it open.
            case 100009:
                SimpleModel updatePwdModel = (SimpleModel) v;
                ToastUtils.showToast(ChangePwdActivity.this, updatePwdModel.msg);
                finish();
                break;
            case 100010:
                String newToken = (String) v;
                ToastUtils.showToast(ChangePwdActivity.this, newToken);
                break;

            case 100011:
                SimpleModel smCodeModel = (SimpleModel) v;
                ToastUtils.showToast(ChangePwdActivity.this, smCodeModel.msg);
                break;
            case 100012:
                String showMsg = (String) v;
                ToastUtils.showToast(ChangePwdActivity.this, showMsg);
                break;

            case 100013:
                SimpleModel saveResult = (SimpleModel) v;
                ToastUtils.showToast(ChangePwdActivity.this, saveResult.msg);
                finish();
                break;
            case 100014:
                String failMsg = (String) v;
                ToastUtils.showToast(ChangePwdActivity.this, failMsg);
                break;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}

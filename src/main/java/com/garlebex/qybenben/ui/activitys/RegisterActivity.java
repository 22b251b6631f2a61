/*
 * Registration screen: the user enters a phone number, the et_smCode value and a password twice,
 * and ticks an agreement checkbox whose state is copied onto the register button. Clicks are
 * checked locally and then passed to the RegisterPresenter created in initView, and a progress
 * indicator is shown after each request. Presenter results arrive in handleMsg as an integer type
 * plus a payload. handleMsg first dismisses the progress. It then either stores the returned user
 * and closes both this screen and LoginActivity, or shows a message.
 */
package com.garlebex.qybenben.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.UserModel;
import com.garlebex.qybenben.presenter.RegisterPresenter;
import com.garlebex.qybenben.contract.RegisterContract;
import com.garlebex.qybenben.utils.ActivityStack;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;

public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View2 {

    private static final String logTag = RegisterActivity.class.getSimpleName();

    @BindView(R.id.et_register_phoneNO)
    EditText et_phoneNO;
    @BindView(R.id.et_register_smCode)
    EditText et_smCode;
    @BindView(R.id.et_register_pwd)
    EditText et_newPwd;
    @BindView(R.id.et_register_confirmPwd)
    EditText et_confirmPwd;
    @BindView(R.id.cb_register_userAgreement)
    CheckBox cb_userAgreement;

    @BindView(R.id.btn_register)
    Button btn_register;

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        bindPresenter((RegisterContract.Presenter) presenter);
    }

    public void bindPresenter(RegisterContract.Presenter presenter) {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // onClick calls mPresenter directly, so this assignment must be in place before any bound
        // view can be clicked.
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    protected void initEvent() {
        // Only changes are observed, so the button's enabled state before the first toggle comes
        // from the layout, not from here.
        cb_userAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btn_register.setEnabled(true);
                } else {
                    btn_register.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.ll_register_getSmCode, R.id.tv_register_userAgreement, R.id.btn_register})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only emptiness is checked; any non-empty text, such as "abc", is sent as the phone
            // number.
            case R.id.ll_register_getSmCode: {
                String phoneNO = et_phoneNO.getText().toString();
                if (TextUtils.isEmpty(phoneNO)) {
                    ToastUtils.showToast(RegisterActivity.this, "请输入手机号");
                    return;
                }
                mPresenter.sendVerifyCode(phoneNO);
                showProgress("");
            }
            break;
            case R.id.tv_register_userAgreement: {
                AppUtils.openUrlPage(this, "", "");
            }
            break;
            // Checks run in a fixed order: phone, password, confirmation, match, then et_smCode.
            // The first failure shows its message and returns, so a form with both the phone and
            // et_smCode blank reports only the phone.
            case R.id.btn_register: {
                String phoneNO = et_phoneNO.getText().toString();
                if (TextUtils.isEmpty(phoneNO)) {
                    ToastUtils.showToast(RegisterActivity.this, "请输入手机号");
                    return;
                }
                String newPwd = et_newPwd.getText().toString();
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showToast(RegisterActivity.this, "");
                    return;
                }
                String confirmNewPwd = et_confirmPwd.getText().toString();
                if (TextUtils.isEmpty(confirmNewPwd)) {
                    ToastUtils.showToast(RegisterActivity.this, "");
                    return;
                }
                // The comparison is exact, so "abc " and "abc" count as different passwords.
                if (!newPwd.equals(confirmNewPwd)) {
                    ToastUtils.showToast(RegisterActivity.this, "两次输入的密码不一致");
                    return;
                }
                String smCode = et_smCode.getText().toString();
                if (TextUtils.isEmpty(smCode)) {
                    ToastUtils.showToast(RegisterActivity.this, "");
                    return;
                }
                mPresenter.register(phoneNO, newPwd, smCode);
                showProgress("");
            }
            break;
        }
    }

    @Override
    public <V> void handleMsg(int msgType, V obj) {
        // Runs before the switch, so the progress is dismissed for every message type, including
        // any not listed below.
        dismisProgress();
        switch (msgType) {
            // The payload is cast to UserModel, so this type must carry one. The login screen is
            // closed by class name through ActivityStack before this activity finishes itself.
            case 100021:
                //保存登录信息并关闭登录页
                UserSession.saveLogin(RegisterActivity.this, (UserModel) obj);
                ActivityStack.getInstance().finishActivity(LoginActivity.class.getName());
                finish();
                break;
            case 100022:
                ToastUtils.showToast(RegisterActivity.this, (String) obj);
                break;
            case 100020:
                ToastUtils.showToast(RegisterActivity.this, (String) obj);
                break;
            // Unlike the two branches above, this payload is a SimpleModel, and only its msg text
            // is shown.
            case 100019:
                SimpleModel sModel = (SimpleModel) obj;
                ToastUtils.showToast(RegisterActivity.this, sModel.msg);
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

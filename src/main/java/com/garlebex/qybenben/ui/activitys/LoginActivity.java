/*
 * Login screen that validates the name and password fields, passes them to a LoginPresenter, and
 * on the presenter's reply stores the session and closes itself. It also opens the registration
 * and password-reset screens. The presenter is made in initView, and each login click shows a
 * progress indicator that handleMsg dismisses on any reply.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.LoginContract;
import com.garlebex.qybenben.domain.UserModel;
import com.garlebex.qybenben.presenter.LoginPresenter;
import com.garlebex.qybenben.utils.PrefsUtils;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View2 {

    private static final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.et_login_name)
    EditText et_name;

    @BindView(R.id.et_login_pwd)
    EditText et_pwd;

    @BindView(R.id.cb_login_rememberPwd)
    CheckBox cb_rememberPwd;

    @BindView(R.id.tv_login_forgetPwd)
    TextView tv_forgetPwd;

    public void bindPresenter(LoginContract.Presenter loginPresenter) {
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.btn_login_Login, R.id.tv_login_register, R.id.tv_login_forgetPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_Login:
                String name = et_name.getText().toString();
                // The name is checked before the password; if either is empty, the click stops
                // with a toast and no request is made.
                if(TextUtils.isEmpty(name)){
                    ToastUtils.showToast(this,"请输入手机号/用户名");
                    break;
                }
                String pwd = et_pwd.getText().toString();
                if(TextUtils.isEmpty(pwd)){
                    ToastUtils.showToast(this,"");
                    break;
                }
                // Sent only when both fields are non-empty; the reply arrives later in handleMsg.
                mPresenter.login(name,pwd);
                showProgress("");
                break;
            case R.id.tv_login_register:
                Intent intent = new Intent(this,RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login_forgetPwd:
                Intent intent1 = new Intent(this,FindPwdActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public <V> void handleMsg(int msgID, V v) {
        dismisProgress();
        switch (msgID) {
            case 100001:
                // Id 100001 carries a UserModel, and id 100002 carries a String to show.
                UserModel userModel = (UserModel)v;
                // The session id is written to the "SessionId" preference only if the remember box
                // is ticked when the reply arrives, not when the button was pressed.
                if(cb_rememberPwd.isChecked()){
                    PrefsUtils.savePrefString(this,"SessionId",userModel.sessionid);
                }
                // Runs whatever the checkbox state, so the login is recorded in both cases before
                // the screen closes.
                UserSession.saveLogin(this,userModel);
                finish();
                break;
            case 100002:
                showToast((String)v);
                break;
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

}

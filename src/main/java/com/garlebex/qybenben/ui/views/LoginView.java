/*
 * Login screen view. The login button validates the name and password fields and hands them to the
 * presenter. The presenter's reply arrives in handleMsg, which either stores the session and
 * closes the host activity or shows the error text. Two links start the register and find-password
 * screens.
 */
package com.garlebex.qybenben.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.RootView;
import com.garlebex.qybenben.contract.LoginContract;
import com.garlebex.qybenben.domain.UserModel;
import com.garlebex.qybenben.ui.activitys.FindPwdActivity;
import com.garlebex.qybenben.ui.activitys.RegisterActivity;
import com.garlebex.qybenben.utils.PrefsUtils;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;

@Deprecated
public class LoginView extends RootView<LoginContract.Presenter> implements LoginContract.View2 {
    private static final String TAG = LoginView.class.getSimpleName();
    @BindView(R.id.et_login_Name)
    EditText et_name;
    @BindView(R.id.et_login_Pwd)
    EditText et_pwd;
    @BindView(R.id.cb_login_rememberPwd)
    CheckBox cb_rememberPwd;
    @BindView(R.id.tv_login_forgetPwd)
    TextView tv_forgetPwd;

    public LoginView(Context context) {
        super(context);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void getLayout() {
        inflate(mContext, R.layout.activity_login_view, this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        // A null presenter is rejected at once, since onClick calls mPresenter without a check.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @OnClick({R.id.btn_login_Login, R.id.tv_login_register, R.id.tv_login_forgetPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_Login:
                String name = et_name.getText().toString();
                // An empty field shows a toast and returns before the presenter is called; the
                // name is checked before the password.
                String pwd = null;
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(mContext, "请输入手机号/用户名");
                    return;
                }
                pwd = et_pwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(mContext, "请输入密码");
                    return;
                }
                mPresenter.login(name, pwd);
                // The progress shown here is dismissed at the start of handleMsg.
                showProgress("登录中...");
                break;
            case R.id.tv_login_register:
                mContext.startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tv_login_forgetPwd:
                mContext.startActivity(new Intent(mContext, FindPwdActivity.class));
                break;
        }
    }

    @Override
    public <V> void handleMsg(int msgWhat, V msgResult) {
        dismisProgress();
        switch (msgWhat) {
            // Code 100001 carries a UserModel. The session id is saved under the SessionId key
            // only when the remember box is checked, while saveLogin runs every time. Finishing
            // then casts mContext to Activity, so this view must live in an activity context.
            case 100001:
                UserModel user = (UserModel) msgResult;
                if (cb_rememberPwd.isChecked())
                    PrefsUtils.savePrefString(mContext, "SessionId", user.sessionid);
                UserSession.saveLogin(mContext, user);
                ((Activity) mContext).finish();
                break;
            // Code 100002 carries the error message string, which is shown as a short toast.
            case 100002:
                Toast.makeText(mContext, (String) msgResult, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

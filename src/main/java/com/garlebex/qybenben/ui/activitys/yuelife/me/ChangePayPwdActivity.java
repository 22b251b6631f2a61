/*
 * Changes the user's payment password after confirming the change with an SMS code. One button
 * asks the presenter to text a code to the number in Constants.userPhoneNO. The other validates
 * the form and sends that number, the code, the old password and the new one to the presenter.
 * handleMsg dismisses the progress dialog, shows the result and closes the screen on success.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;

import org.apache.commons.lang3.StringUtils;

public class ChangePayPwdActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
    @BindView(R.id.et_card_changepwd_oldPwd)
    EditText et_oldPwd;
    @BindView(R.id.et_card_changepwd_newPwd)
    EditText et_newPwd;
    @BindView(R.id.et_card_changepwd_confirmNewPwd)
    EditText et_confirmNewPwd;
    @BindView(R.id.et_card_changepwd_codeNO)
    EditText et_codeNO;
    @BindView(R.id.btn_card_changepwd_ok)
    Button btn_ok;
    @BindView(R.id.btn_card_changepwd_getCodeNO)
    Button btn_getCodeNO;


    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    protected String initTitle() {
        return "修改消费密码";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_changepaypwd;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Uses the number held in Constants.userPhoneNO rather than a field on this screen, so that
     * value must be set before the tap.
     */
    public void requestCode() {
        showProgress("获取验证码");
        mPresenter.sendModifyPayPwdSmCode(Constants.userPhoneNO);
    }

    /**
     * Checks run in order (code, old password, new password, confirmation, match), and the first
     * failure shows its toast and stops. Both passwords need at least 6 characters. For example,
     * "12345" fails with pwdWrong, while "123456" with a confirmation of "123457" passes the
     * length checks and fails the match.
     */
    private void submitChange() {
        String codeNO = et_codeNO.getText().toString();

        if (StringUtils.isEmpty(codeNO)) {
            showToast("验证码为空！");
        } else {
            String curPwd = et_oldPwd.getText().toString();
            if (StringUtils.isEmpty(curPwd))
                showToast(R.string.qy_oldPwd);
            else {
                String newPwd = et_newPwd.getText().toString();
                if (StringUtils.isEmpty(newPwd) || newPwd.length() < 6)
                    showToast(R.string.pwdWrong);
                else {
                    String confirmNewPwd = et_confirmNewPwd.getText().toString();
                    if (StringUtils.isEmpty(confirmNewPwd) || confirmNewPwd.length() < 6)
                        showToast(R.string.confirmPwdWrong);
                    else {
                        if (!newPwd.equals(confirmNewPwd))
                            showToast(R.string.pwdNotEqualsConfirmPWD);
                        else {
                            showProgress();
                            // At this point newPwd equals confirmNewPwd, so passing the
                            // confirmation sends the new password.
                            mPresenter.modifyPayPwd(Constants.userPhoneNO, codeNO, curPwd, confirmNewPwd); //mobile, code, oldPwd, newPwd
                        }
                    }
                }
            }
        }
    }

    /**
     * 200129 and 200131 report success, and 200131 also closes the screen; 200130 and 200132 show
     * msg as a String.
     */
    @Override
    public <V> void handleMsg(int code, V msg) {
        dismisProgress();
        switch (code) {
            case 200129:
                showToast("验证码发送成功");
                break;
            case 200130:
                showToast((String) msg);
                break;
            case 200131:
                showToast("密码修改成功");
                finish();
                break;
            case 200132:
                showToast((String) msg);
                break;
        }
    }

    @OnClick({R.id.btn_card_changepwd_ok, R.id.btn_card_changepwd_getCodeNO})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_card_changepwd_ok:    //确定
                submitChange();
                break;
            case R.id.btn_card_changepwd_getCodeNO: //获取验证码
                requestCode();
                break;
        }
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

/*
 * Sets the user's consumption password. onClick checks the two entries locally and only then asks
 * the presenter to set the password for Constants.userPhoneNO. handleMsg finishes with RESULT_OK
 * on success, or shows the returned message on failure and keeps the screen open for another try.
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
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.presenter.YueLifePresenter;

import org.apache.commons.lang3.StringUtils;

/**
 * 首次设置消费密码，成功后以 RESULT_OK 返回
 */
public class SetPayPwdActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
    @BindView(R.id.et_card_setpaypwd_newPwd)
    EditText et_newPwd;
    @BindView(R.id.et_card_setpaypwd_confirmNewPwd)
    EditText et_confirmNewPwd;
    @BindView(R.id.btn_card_setpaypwd_ok)
    Button btn_ok;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {

    }

    @Override
    protected String initTitle() {
        return "设置消费密码";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_setpaypwd;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast. For example,
     * "12345" fails the length check before the confirmation is read. "123456" against "123457"
     * passes both length checks but fails the match.
     */
    @OnClick(R.id.btn_card_setpaypwd_ok)
    public void onClick(View view) {
        String newPwd = et_newPwd.getText().toString();
        // Requires at least six characters, and isEmpty also catches an empty field. No upper
        // limit or character rule is applied here.
        if (StringUtils.isEmpty(newPwd) || newPwd.length() < 6) {
            showToast(R.string.pwdWrong);
            return;
        }
        String confirmNewPwd = et_confirmNewPwd.getText().toString();
        if (StringUtils.isEmpty(confirmNewPwd) || confirmNewPwd.length() < 6) {
            showToast(R.string.confirmPwdWrong);
            return;
        }
        // An exact, case-sensitive comparison of the raw text, without trimming.
        if (!newPwd.equals(confirmNewPwd)) {
            showToast(R.string.pwdNotEqualsConfirmPWD);
            return;
        }
        // The progress dialog stays up until handleMsg dismisses it for either result.
        showProgress();
        mPresenter.setPayPwd(Constants.userPhoneNO, newPwd);
    }

    @Override
    public <V> void handleMsg(int code, V msg) {
        dismisProgress();
        switch (code) {
            case 200127:
                showToast("密码设置成功");
                // The caller learns of success only through RESULT_OK; no data is returned.
                setResult(RESULT_OK);
                finish();
                break;
            case 200128:
                showToast((String) msg);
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

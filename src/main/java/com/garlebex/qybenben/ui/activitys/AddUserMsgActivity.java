/*
 * Form screen that receives a package id as the "ui_id" int extra, validates four fields and has
 * UCardPresenter submit them. The presenter replies through handleMsg. On success, the returned
 * order's HTML opens in ProgressWebViewActivity and this screen closes; otherwise the message is
 * shown as a toast.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.InstallmentContract;
import com.garlebex.qybenben.domain.IinstallmentOrderModel;
import com.garlebex.qybenben.presenter.UCardPresenter;
import com.garlebex.qybenben.utils.ToastUtils;

/**
 * Applicant details for the oil package chosen in ChooseOilPackageActivity ("ui_id"). Submitting
 * creates the instalment order and shows the HTML page the server returns.
 */
public class AddUserMsgActivity extends BaseActivity<InstallmentContract.Presenter> implements InstallmentContract.View2 {
    @BindView(R.id.et_addusermsg_userName)
    EditText et_userName;
    @BindView(R.id.et_addusermsg_idCard)
    EditText et_idCard;
    @BindView(R.id.et_addusermsg_creditCard)
    EditText et_creditCard;
    @BindView(R.id.et_addusermsg_phoneNO)
    EditText et_phoneNO;

    private int uiId;

    @Override
    protected String initTitle() {
        return "填写信息";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_addusermsg;
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(this);
        // getIntExtra falls back to 0 when the extra is missing, and that 0 is submitted
        // unchanged.
        uiId = getIntent().getIntExtra("ui_id", 0);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.btn_addusermsg_submit)
    public void onClick(View view) {
        String userName = et_userName.getText().toString().trim();
        String idCard = et_idCard.getText().toString().trim();
        String creditCard = et_creditCard.getText().toString().trim();
        String phoneNO = et_phoneNO.getText().toString().trim();
        // Checked in the order name, ID card, credit card, phone; only the first empty field is
        // reported, and trimmed spaces count as empty.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(this, "姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast(this, "身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(creditCard)) {
            ToastUtils.showToast(this, "信用卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(phoneNO)) {
            ToastUtils.showToast(this, "手机号不能为空");
            return;
        }
        showProgress("提交中...");
        // The argument order differs from the field order above: credit card and phone come before
        // ID card and name.
        mPresenter.submitInstallment(uiId, creditCard, phoneNO, idCard, userName);
    }

    @Override
    public void setPresenter(InstallmentContract.Presenter presenter) {
    }

    @Override
    public <V> void handleMsg(int state, V result) {
        // Closes the HUD for every state, including states not handled below.
        dismisProgress();
        switch (state) {
            case 110031:
                IinstallmentOrderModel order = (IinstallmentOrderModel) result;
                Intent intent = new Intent(this, ProgressWebViewActivity.class);
                // The page is handed over as an HTML string in the htmlStr extra, together with
                // the HTML mode.
                intent.putExtra("operType", ProgressWebViewActivity.OperWebViewType.HTML);
                intent.putExtra("htmlStr", order.html);
                intent.putExtra("Title", "分期申请");
                startActivity(intent);
                // finish runs after the page starts, so pressing Back there does not return to the
                // form.
                finish();
                break;
            case 110032:
                // Here result is a String, and the form keeps its input for another attempt.
                ToastUtils.showToast(this, (String) result);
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

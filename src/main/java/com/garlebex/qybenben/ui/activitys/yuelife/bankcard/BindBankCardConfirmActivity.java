/*
 * Second step of adding a bank card. It receives a card model and an order number from the
 * launching intent, shows the order number, and starts a 60 s countdown on the get-code button.
 * Get-code and confirm taps go to YueLifePresenter, and its replies come back through handleMsg as
 * numeric event codes. A 20058 reply replaces the held order number. A 20060 reply passes the
 * latest order number to BindBankCardOrderStatusActivity under the "OrderNO" key and closes this
 * screen.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.bankcard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.AddBankCardModel;
import com.garlebex.qybenben.domain.yuelife.AddBankCardResultModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.widget.CountDownButtonTimer;

import org.apache.commons.lang3.StringUtils;

public class BindBankCardConfirmActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
    private static final String TAG = BindBankCardConfirmActivity.class.getSimpleName();
    @BindView(R.id.tv_bindbankcards_confirm_orderNO)
    TextView tv_orderNO;
    @BindView(R.id.tv_bindbankcards_confirm_FeeValue)
    TextView tv_FeeValue;
    @BindView(R.id.et_bindbankcards_confirm_codeNO)
    EditText et_codeNO;
    @BindView(R.id.btn_bindbankcards_confirm_getCodeNO)
    Button btn_getCodeNO;
    @BindView(R.id.btn_bank_bindbankcard_confirm)
    Button btn_confim;

    private Bundle extras;
    /**
     * Card details from the intent; the get-code button sends them again unchanged.
     */
    private AddBankCardModel bankCardModel;
    /**
     * Order number that the confirm request uses; it starts as the intent's value and is replaced
     * on each 20058 event.
     */
    private String orderNO;
    private String codeNO;
    private CountDownButtonTimer countDownTimer;

    @Override
    protected String initTitle() {
        return "添加银行卡";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_bindbankcards_confirm;
    }

    @Override
    protected void initView() {
        this.mPresenter = new YueLifePresenter(this);
        extras = getIntent().getExtras();
        // 60 * 1000 ms in total with a 1000 ms tick gives a 60-second countdown, so 60 ticks. It
        // starts as soon as the screen opens.
        countDownTimer = new CountDownButtonTimer(60 * 1000, 1000, btn_getCodeNO);
        countDownTimer.start();
        // The launcher must pass a Bundle holding "AddBankCardModel" and "OrderNO", because
        // getExtras is used here directly.
        this.bankCardModel = extras.getParcelable("AddBankCardModel");
        this.orderNO = extras.getString("OrderNO");
        tv_orderNO.setText(orderNO);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    public void bindPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    public <V> void handleMsg(int eventCode, V t) {
        // This runs first for every code, so the progress dialog from either button closes
        // whatever the reply is.
        dismisProgress();
        switch (eventCode) {
            case 20058:
                AddBankCardResultModel addBankCardResultModel = (AddBankCardResultModel) t;
                // Later confirms and the status screen use this new order number rather than the
                // one from the intent.
                this.orderNO = addBankCardResultModel.mbb_orderNO;
                showLongToast("验证码已成功发送");
                // The countdown restarts only on 20058; 20059 only shows the string it carries.
                countDownTimer = new CountDownButtonTimer(60 * 1000, 1000, btn_getCodeNO);
                countDownTimer.start();
                break;

            case 20059:
                String error11 = (String) t;
                showToast(error11);
                break;
            case 20060:
                Bundle bundle = new Bundle();
                bundle.putString("OrderNO", orderNO);
                startActivity(BindBankCardOrderStatusActivity.class, bundle);
                finish();
                break;
            case 20061:
                showToast("确认绑定银行卡操作失败");
                break;
        }
    }

    @OnClick({R.id.btn_bindbankcards_confirm_getCodeNO, R.id.btn_bank_bindbankcard_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bindbankcards_confirm_getCodeNO:
                // Sends the card model from the intent again, unchanged; the progress dialog stays
                // up until handleMsg receives any event.
                mPresenter.addBankCard2(bankCardModel);
                showProgress("获取验证码");
                break;
            case R.id.btn_bank_bindbankcard_confirm:
                codeNO = et_codeNO.getText().toString();
                // isEmpty rejects only null and "", so a code made of spaces such as "  " is still
                // sent.
                if (!StringUtils.isEmpty(codeNO)) {
                    mPresenter.addBankCardConfirm(orderNO, codeNO);
                    showProgress("确认绑定...");
                } else {
                    showToast("验证码不能为空");
                }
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

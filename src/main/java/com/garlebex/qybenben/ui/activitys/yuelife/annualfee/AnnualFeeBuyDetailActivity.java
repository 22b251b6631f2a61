/*
 * Confirmation screen for one annual fee purchase. It shows the tier, period and price received in
 * the launching Intent's extras, lets the user pick bank or WeChat payment, and on confirm asks
 * the presenter to create an order. The order arrives in handleMsg, which hands its pj_code to the
 * payment screen for the chosen method and then finishes this screen. payType is the only state
 * carried from the payment row clicks to that reply.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.annualfee;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.AnnualFeeOrderModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.ui.activitys.yuelife.order.StartPaymentActivity;
import com.garlebex.qybenben.wxapi.WXPayEntryActivity;

/**
 * <ul>
 * <li>确认购买年费</li>
 * </ul>
 */

public class AnnualFeeBuyDetailActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract
        .View2 {

    /**
     * Extras from the Intent; null if the activity is started without extras, which makes
     * bindArguments throw.
     */
    private Bundle arguments;
    private String vipType;
    private String vipSign;
    private String feeTitle;
    private String feeValue;
    /**
     * Order code taken from the 20091 reply and passed on as "pj_code".
     */
    private String pjCode;

    /**
     * In handleMsg, 2 opens StartPaymentActivity and 4 opens WXPayEntryActivity; onClick only ever
     * sets these two values.
     */
    private int payType = 2;// 默认银联支付

    // //////界面控件///////////////////////////
    /**
     * VIP类型
     */
    @BindView(R.id.tv_annualfee_buy_byBankDetail_feeType)
    TextView tv_feeType;
    /**
     * 期限
     */
    @BindView(R.id.tv_annualfee_buy_byBankDetail_feeAmount)
    TextView tv_feeAmount;
    /**
     * VIP年费价格
     */
    @BindView(R.id.tv_annualfee_buy_byBankDetail_feeValue)
    TextView tv_feeValue;

    /**
     * 银联支付
     */
    @BindView(R.id.rl_card_annualfee_pay_bank)
    RelativeLayout rl_pay_bank;
    /**
     * 银联支付银行卡号或者是手机号码
     */
    @BindView(R.id.tv_card_annualfee_pay_defaultBankInfo)
    TextView tv_pay_defaultBankInfo;
    /**
     * 银联支付选框
     */
    @BindView(R.id.rb_card_annualfee_pay_bankcheck)
    RadioButton rb_pay_bankcheck;

    /**
     * 微信支付
     */
    @BindView(R.id.rl_card_annualfee_pay_weixin)
    RelativeLayout rl_pay_weixin;
    /**
     * 微信支付选框
     */
    @BindView(R.id.rb_card_annualfee_pay_weixincheck)
    RadioButton rb_pay_weixincheck;

    /**
     * confirmbuy
     */
    @BindView(R.id.btn_annualfee_buy_byBankDetail_confirm)
    Button btn_confirm;

    @Override
    protected String initTitle() {
        return "确认支付";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_annualfeebuydetail;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);

        arguments = getIntent().getExtras();
        bindArguments();
    }

    @Override
    protected void initEvent() {

    }

    private void bindArguments() {
        // The keys mirror those AnnualFeeActivity puts on confirm; an absent key gives null from
        // Bundle.getString.
        vipType = arguments.getString("VipType");
        vipSign = arguments.getString("Vipsign");
        feeTitle = arguments.getString("FeeTitle");
        feeValue = arguments.getString("FeeValue");

        tv_feeType.setText(vipType);
        tv_feeAmount.setText(feeTitle);
        // Formatted with the same R.string.tv_money pattern the previous screen uses for its
        // total.
        tv_feeValue.setText(String.format(getResources().getString(R.string.tv_money), feeValue));
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_card_annualfee_pay_bank:
                payType = 2;
                // Both boxes are cleared first so that only the chosen method shows as checked.
                clearPayChecks();
                rb_pay_bankcheck.setChecked(true);
                break;
            case R.id.rl_card_annualfee_pay_weixin:
                payType = 4;
                clearPayChecks();
                rb_pay_weixincheck.setChecked(true);
                break;
            case R.id.btn_annualfee_buy_byBankDetail_confirm:
                // Only vipSign is sent to the presenter; the progress dialog stays up until
                // handleMsg answers.
                mPresenter.buyAnnualFee(vipSign);
                showProgress("提交支付");
                break;
            default:
                break;
        }
    }

    @Override
    public <V> void handleMsg(int what, V msg) {
        // Dismissed for every message, so both the success reply and the error reply end the
        // loading dialog.
        dismisProgress();
        switch (what) {
            case 20091:
                AnnualFeeOrderModel feeOrderModel = (AnnualFeeOrderModel) msg;
                pjCode = feeOrderModel.pj_code;

                Bundle tmpBundle = new Bundle();
                tmpBundle.putString("pj_code", pjCode);
                tmpBundle.putString("sourcePage", "AnnualFee");
                tmpBundle.putString("From", "APP");
                // Uses the last chosen payType. For example, tapping the WeChat row sets it to 4,
                // so the order opens WXPayEntryActivity with the same bundle.
                if (payType == 2) {
                    startActivity(StartPaymentActivity.class, tmpBundle);
                } else if (payType == 4) {
                    startActivity(WXPayEntryActivity.class, tmpBundle);
                }
                // Finishing after starting the payment screen removes this one from the back
                // stack, so going back from payment does not return here.
                finish();
                break;
            case 20092:
                // Code 20092 carries a String, which is shown as is; the screen stays open so the
                // user can confirm again.
                showToast((String) msg);
                break;
            default:
                break;
        }
    }

    private void clearPayChecks() {
        rb_pay_bankcheck.setChecked(false);
        rb_pay_weixincheck.setChecked(false);
    }

    /**
     * Empty; mPresenter is assigned in initView.
     */
    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {

    }
}

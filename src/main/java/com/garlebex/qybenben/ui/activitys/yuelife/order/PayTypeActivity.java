/*
 * Lets the user pick one payment method for a payment code and start it. The choice is kept in
 * payType, which is set only through checkPayType, so exactly one radio button is checked. Bank
 * card, Alipay and WeChat open their own screens with the code, the source page and the insteadpay
 * flag, then close this screen. 超级A is paid here with the pay password, can be chosen only when
 * supermoney_available is 1, and leads to OrderStatusActivity on message 20041. Each resume
 * requests the user info, which shows the set-password button when no pay password is set.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.UserMode;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.ui.activitys.yuelife.me.SetPayPwdActivity;
import com.garlebex.qybenben.wxapi.WXPayEntryActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * Chooses how to pay the payment code pj_code: bank card, Alipay, WeChat or 超级A (super money,
 * paid here with the pay password).
 */
public class PayTypeActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
    @BindView(R.id.tv_shop_paytype_pjCode)
    TextView tv_pjCode;
    @BindView(R.id.tv_shop_paytype_totalMoney)
    TextView tv_totalMoney;
    @BindView(R.id.rb_shop_shoppingcart_confirm_payType_bankCard)
    RadioButton rb_bankCard;
    @BindView(R.id.rb_shop_shoppingcart_confirm_payType_aliPaycheck)
    RadioButton rb_aliPay;
    @BindView(R.id.rb_shop_shoppingcart_confirm_payType_weixincheck)
    RadioButton rb_weixin;
    @BindView(R.id.rl_shop_paytype_superA)
    RelativeLayout rl_superA;
    @BindView(R.id.rb_shop_paytype_superA)
    RadioButton rb_superA;
    @BindView(R.id.tv_shop_paytype_superA_tip)
    TextView tv_superA_tip;
    @BindView(R.id.et_shop_paytype_pwd)
    EditText et_pwd;
    @BindView(R.id.btn_shop_paytype_setPwd)
    Button btn_setPwd;

    private String payCode;
    private String sourcePage;
    private int insteadPay = 0;
    /**
     * 1 allows 超级A; any other value, including the 0 used when the extra is missing, disables that
     * row and shows supermoney_available_tip.
     */
    private int superMoneyAvailable = 0;
    /**
     * 2 银行卡, 3 支付宝, 4 微信, 7 超级A.
     */
    private int payType = 2;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "选择支付方式";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_paytype;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        Bundle extras = getIntent().getExtras();
        payCode = extras.getString("pj_code");
        // No default is given here, so this is null when the extra is missing, and it is passed on
        // as null.
        sourcePage = extras.getString("sourcePage");
        insteadPay = extras.getInt("insteadpay", 0);
        superMoneyAvailable = extras.getInt("supermoney_available", 0);
        tv_pjCode.setText("支付单号：" + payCode);
        tv_totalMoney.setText("应付金额：￥" + extras.getString("totalMoney"));
        // The click case below checks superMoneyAvailable again, so 超级A cannot be selected even if
        // a click on the row still arrives.
        if (superMoneyAvailable != 1) {
            rl_superA.setEnabled(false);
            rb_superA.setEnabled(false);
            tv_superA_tip.setText(extras.getString("supermoney_available_tip"));
        }
        // Bank card is preselected, matching payType's initial 2, and this call also hides the
        // password field.
        checkPayType(2, rb_bankCard);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getUserInfo(Constants.userPhoneNO);
    }

    /**
     * Sets payType and leaves only the given button checked by clearing all four first; the
     * password field shows only for type 7, so choosing Alipay (3), for example, hides it again.
     */
    private void checkPayType(int type, RadioButton checked) {
        payType = type;
        rb_bankCard.setChecked(false);
        rb_aliPay.setChecked(false);
        rb_weixin.setChecked(false);
        rb_superA.setChecked(false);
        checked.setChecked(true);
        et_pwd.setVisibility(type == 7 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rl_shop_shoppingcart_confirm_payType_bankCard, R.id.rl_shop_shoppingcart_confirm_payType_aliPay,
            R.id.rl_shop_shoppingcart_confirm_payType_weixin, R.id.rl_shop_paytype_superA,
            R.id.btn_shop_paytype_setPwd, R.id.btn_shop_paytype_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_shop_shoppingcart_confirm_payType_bankCard:
                checkPayType(2, rb_bankCard);
                break;
            case R.id.rl_shop_shoppingcart_confirm_payType_aliPay:
                checkPayType(3, rb_aliPay);
                break;
            case R.id.rl_shop_shoppingcart_confirm_payType_weixin:
                checkPayType(4, rb_weixin);
                break;
            case R.id.rl_shop_paytype_superA:
                if (superMoneyAvailable == 1) {
                    checkPayType(7, rb_superA);
                }
                break;
            case R.id.btn_shop_paytype_setPwd:
                startActivity(SetPayPwdActivity.class);
                break;
            case R.id.btn_shop_paytype_ok:
                pay();
                break;
        }
    }

    /**
     * These extras are shared by all four methods; From is set to APP only for Alipay and WeChat.
     */
    private void pay() {
        Bundle bundle = new Bundle();
        bundle.putString("pj_code", payCode);
        bundle.putString("sourcePage", sourcePage);
        bundle.putInt("insteadpay", insteadPay);
        switch (payType) {
            case 2:
                startActivity(StartPaymentActivity.class, bundle);
                break;
            case 3:
                bundle.putString("From", "APP");
                startActivity(YueLifeAliPayActivity.class, bundle);
                break;
            case 4:
                bundle.putString("From", "APP");
                startActivity(WXPayEntryActivity.class, bundle);
                break;
            // 超级A returns instead of breaking, so this screen stays open for the password and the
            // reply, while types 2, 3 and 4 go on to finish.
            case 7:
                String payPwd = et_pwd.getText().toString();
                if (StringUtils.isEmpty(payPwd)) {
                    showToast("请输入支付密码");
                } else {
                    showProgress("确认支付");
                    // The result arrives in handleMsg as 20041 or 20042.
                    mPresenter.startPaymentSuperA(payCode, payPwd, insteadPay);
                }
                return;
        }
        finish();
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // Progress is dismissed for every message, whether or not this screen showed it.
        dismisProgress();
        switch (what) {
            case 20037:             //未设置支付密码时显示设置按钮
                UserMode userMode = (UserMode) data;
                btn_setPwd.setVisibility(userMode != null && StringUtils.isEmpty(userMode.me_payPassword) ? View.VISIBLE : View.GONE);
                break;
            case 20041:             //超级A支付已提交，查询支付状态
                Bundle b = new Bundle();
                b.putString("pj_code", payCode);
                // The status screen gets SuperA as the source page, not the sourcePage received
                // from the intent.
                b.putString("sourcePage", "SuperA");
                b.putInt("insteadpay", insteadPay);
                startActivity(OrderStatusActivity.class, b);
                finish();
                break;
            case 20042:
                showToast((String) data);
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

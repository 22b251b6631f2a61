/*
 * Shows a direct oil card recharge order passed in the "UCcardRechargeOrderInfoModel" extra and
 * lets the user pay it. The alipay row calls searchInstallment on the UCardPresenter with the
 * order number, and handleMsg opens BenBenAliPayActivity with the returned model. The weixinPay
 * row opens WXPayEntryActivity at once with only the order number. handleMsg also forwards a reply
 * carrying a WeiXin pay model to WXPayEntryActivity and shows message strings as toasts.
 */
package com.garlebex.qybenben.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qybenben.domain.UcardRechargeOrderAliPayModel;
import com.garlebex.qybenben.domain.UcardRechargeOrderWeiXinPayModel;
import com.garlebex.qybenben.presenter.UCardPresenter;
import com.garlebex.qybenben.contract.InstallmentContract;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.wxapi.WXPayEntryActivity;

//油卡直充——确认订单
public class OilRecharge_ConfirmOrderActivity extends BaseActivity<InstallmentContract.Presenter> implements InstallmentContract.View2 {
    private static final String TAG = OilRecharge_ConfirmOrderActivity.class.getSimpleName();
    @BindView(R.id.tv_oilRecharge_confirmorder_orderNO)
    TextView tv_orderNO;
    @BindView(R.id.tv_oilRecharge_confirmorder_cardNO)
    TextView tv_cardNO;
    @BindView(R.id.tv_oilRecharge_confirmorder_cardType)
    TextView tv_cardType;
    @BindView(R.id.tv_oilRecharge_confirmorder_userName)
    TextView tv_userName;
    @BindView(R.id.tv_oilRecharge_confirmorder_phoneNO)
    TextView tv_phoneNO;
    @BindView(R.id.tv_oilRecharge_confirmorder_money)
    TextView tv_money;
    @BindView(R.id.tv_oilRecharge_confirmorder_payMoney)
    TextView tv_payMoney;
    @BindView(R.id.tv_oilRecharge_confirmorder_createTime)
    TextView tv_createTime;

    private Bundle extras;
    private UCcardRechargeOrderInfoModel orderInfo;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected String initTitle() {
        return "油卡直充——确认订单";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_oilrecharge_confirmorder;
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(this);
        extras = getIntent().getExtras();
        // This is read as a plain Parcelable. If the extra is missing, orderInfo stays null, the
        // labels keep their layout text and both pay rows ignore taps.
        orderInfo = (UCcardRechargeOrderInfoModel) extras.getParcelable("UCcardRechargeOrderInfoModel");
        if (orderInfo != null) {
            tv_orderNO.setText("订单号：" + orderInfo.bdo_order);
            tv_cardNO.setText("油卡号：" + orderInfo.mu_cardNO);
            // mu_cardType 1 picks the first label. Every other value, including 0 or an unknown
            // code, falls through to the second.
            if (orderInfo.mu_cardType == 1) {   //中石化
                tv_cardType.setText("油卡类型：中石化");
            } else {                            //中石油
                tv_cardType.setText("油卡类型：中石油");
            }
            tv_userName.setText("持卡人姓名：" + orderInfo.mu_userName);
            tv_phoneNO.setText("持卡人手机：" + orderInfo.mu_phoneNO);
            // bdo_ucarvalue fills the recharge-amount line and bdo_payment fills the pay-amount
            // line. Both are concatenated as they come, with no number formatting.
            tv_money.setText("充值金额：" + orderInfo.bdo_ucarvalue);
            tv_payMoney.setText("支付金额：" + orderInfo.bdo_payment);
            tv_createTime.setText("时间：" + orderInfo.bdo_createTime);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void setPresenter(InstallmentContract.Presenter presenter) {
    }

    @Override
    public <V> void handleMsg(int state, V result) {

        dismisProgress();
        // dismisProgress runs before the switch, so the dialog closes for every reply state,
        // including ones not handled below.
        switch (state) {
            // 110023 carries the alipay order model. It is wrapped with Parceler and sent with
            // From set to "APP", and this screen stays open underneath.
            case 110023:
                UcardRechargeOrderAliPayModel ucardRechargeOrderAliPayModel = (UcardRechargeOrderAliPayModel) result;
                Bundle bundle = new Bundle();
                bundle.putString("From", "APP");  //来源界面类型
                bundle.putParcelable("UcardRechargeOrderAliPayModel", Parcels.wrap(ucardRechargeOrderAliPayModel));
                startActivity(BenBenAliPayActivity.class, bundle);
                break;
            // 110024 and 110022 both carry a message string, which is shown as a toast.
            case 110024:
                ToastUtils.showToast(OilRecharge_ConfirmOrderActivity.this, (String) result);
                break;
            // 110021 carries a WeiXin pay model. It is wrapped the same way and sent with From set
            // to "OilCard".
            case 110021:
                UcardRechargeOrderWeiXinPayModel ucardRechargeOrderWeixinPayModel = (UcardRechargeOrderWeiXinPayModel) result;
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("UcardRechargeOrderWeiXinPayModel", Parcels.wrap(ucardRechargeOrderWeixinPayModel));
                bundle2.putString("From", "OilCard");
                startActivity(WXPayEntryActivity.class, bundle2);
                break;
            case 110022:
                ToastUtils.showToast(OilRecharge_ConfirmOrderActivity.this, (String) result);
                break;
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_oilRecharge_confirmorder_alipay:
                if (orderInfo != null) {
                    // A progress dialog is shown only when a request is actually sent. handleMsg
                    // closes it.
                    mPresenter.searchInstallment(orderInfo.bdo_order);
                    showProgress("确认订单...");
                }
                break;
            case R.id.rl_oilRecharge_confirmorder_weixinPay:
                // Unlike the alipay row, this path makes no presenter call. WXPayEntryActivity
                // receives only bdo_order and the same "OilCard" source tag.
                if (orderInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bdo_order", orderInfo.bdo_order);
                    bundle.putString("From", "OilCard");
                    startActivity(WXPayEntryActivity.class, bundle);
                }
                break;
        }
    }
}

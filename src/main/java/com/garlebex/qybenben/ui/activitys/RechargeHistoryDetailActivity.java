/*
 * Shows the details of one recharge order. initView reads the order id from the launching intent,
 * creates the presenter, passes the id to its deleteInstallment call and shows a progress
 * indicator. Replies arrive in handleMsg, which closes the indicator and then either fills the
 * text and icon views from a UCcardRechargeOrderInfoModel (code 110025) or toasts an error string
 * (code 110026). The view fields are filled in by RechargeHistoryDetailActivity_ViewBinding.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.InstallmentContract;
import com.garlebex.qybenben.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qybenben.presenter.UCardPresenter;
import com.garlebex.qybenben.utils.ToastUtils;

public class RechargeHistoryDetailActivity extends BaseActivity<InstallmentContract.Presenter> implements InstallmentContract.View2 {
    private static final String TAG = RechargeHistoryDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_rechargehistorydetail_orderNO)
    TextView tv_orderNO;
    @BindView(R.id.tv_rechargehistorydetail_cardNO)
    TextView tv_cardNO;

    @BindView(R.id.tv_rechargehistorydetail_cardType)
    TextView tv_cardType;

    @BindView(R.id.tv_rechargehistorydetail_userName)
    TextView tv_userName;
    @BindView(R.id.tv_rechargehistorydetail_phoneNO)
    TextView tv_phoneNO;
    @BindView(R.id.tv_rechargehistorydetail_ucarvalue)
    TextView tv_ucarvalue;
    @BindView(R.id.tv_rechargehistorydetail_payment)
    TextView tv_payment;
    @BindView(R.id.tv_rechargehistorydetail_payType)
    TextView tv_payType;
    @BindView(R.id.tv_rechargehistorydetail_createTime)
    TextView tv_createTime;


    @BindView(R.id.iv_rechargehistorydetail_payState)
    ImageView iv_payState;
    @BindView(R.id.tv_rechargehistorydetail_payState)
    TextView tv_payState;

    @BindView(R.id.iv_rechargehistorydetail_rechargeLoading)
    ImageView iv_rechargeLoading;
    @BindView(R.id.iv_rechargehistorydetail_rechargeState)
    ImageView iv_rechargeState;
    @BindView(R.id.tv_rechargehistorydetail_rechargeState)
    TextView tv_rechargeState;

    /**
     * Taken from the "bdo_id" int extra. Bundle.getInt yields 0 when the key is absent, and that 0
     * is then sent to the presenter as is.
     */
    private int orderId;


    @Override
    public void setPresenter(InstallmentContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    protected String initTitle() {
        return "订单详情";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rechargehistorydetail;
    }

    @Override
    protected void initView() {
        // This must run before the deleteInstallment call below, which dereferences mPresenter.
        mPresenter = new UCardPresenter(this);

        orderId = getIntent().getExtras().getInt("bdo_id");

        // The progress indicator shown next stays up until handleMsg runs, since handleMsg
        // dismisses it for every message code.
        mPresenter.deleteInstallment(orderId);
        showProgress();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public <V> void handleMsg(int whatcode, V data) {
        // This runs first for any code, so both the success reply and the error reply close the
        // indicator opened in initView.
        dismisProgress();

        switch (whatcode) {
            case 110025:
                // The cast assumes code 110025 carries a UCcardRechargeOrderInfoModel. A null
                // payload skips all view updates and leaves the layout's default text.
                UCcardRechargeOrderInfoModel orderInfo = (UCcardRechargeOrderInfoModel) data;
                if (orderInfo != null) {
                    tv_orderNO.setText("订单号：" + orderInfo.bdo_order);

                    tv_cardNO.setText("油卡号：" + orderInfo.mu_cardNO);

                    // Card type 1 selects the first label. Every other value, including 0 or an
                    // unknown code, falls to the second.
                    if (orderInfo.mu_cardType == 1) {
                        tv_cardType.setText("油卡类型：中石化");
                    } else {
                        tv_cardType.setText("油卡类型：中石油");
                    }

                    tv_userName.setText("持卡人姓名：" + orderInfo.mu_userName);
                    tv_phoneNO.setText("持卡人手机：" + orderInfo.mu_phoneNO);
                    tv_ucarvalue.setText("充值金额：" + orderInfo.bdo_ucarvalue);
                    tv_payment.setText("支付金额：" + orderInfo.bdo_payment);
                    tv_createTime.setText("充值时间：" + orderInfo.bdo_createTime);


                    // The payment state sets both the pay icon and the recharge progress icon.
                    // States other than 1, 2 and 3 leave all three views untouched, and state 3
                    // also turns the status text red.
                    switch (orderInfo.bdo_state) {
                        case 1:
                            iv_payState.setBackgroundResource(R.mipmap.qy_undo_icon);
                            iv_rechargeLoading.setBackgroundResource(R.mipmap.qy_undo_icon);
                            tv_payState.setText("待支付");
                            break;
                        case 2:
                            iv_payState.setBackgroundResource(R.mipmap.qy_do_icon);
                            iv_rechargeLoading.setBackgroundResource(R.mipmap.qy_do_icon);
                            tv_payState.setText("支付成功");
                            break;
                        case 3:
                            iv_payState.setBackgroundResource(R.mipmap.qy_dowrong_icon);
                            iv_rechargeLoading.setBackgroundResource(R.mipmap.qy_undo_icon);
                            tv_payState.setText("支付失败");
                            tv_payState.setTextColor(getResources().getColor(R.color.red));
                            break;
                    }

                    // This switch runs after the payment switch, so recharge state 0 overwrites
                    // the progress icon chosen there. For example, bdo_state 2 with
                    // bdo_rechargestate 0 first gets the done icon and then ends with the not-done
                    // icon. States 1 and 2 set only the separate recharge icon and label.
                    switch (orderInfo.bdo_rechargestate) {
                        case 0:
                            iv_rechargeLoading.setBackgroundResource(R.mipmap.qy_undo_icon);
                            break;
                        case 1:
                            iv_rechargeState.setBackgroundResource(R.mipmap.qy_do_icon);
                            tv_rechargeState.setText("充值成功");
                            break;
                        case 2:
                            iv_rechargeState.setBackgroundResource(R.mipmap.qy_dowrong_icon);
                            tv_rechargeState.setText("充值失败");
                            tv_rechargeState.setTextColor(getResources().getColor(R.color.red));
                            break;
                    }

                    // Pay type codes 0 to 4 each map to one label. Any other code leaves
                    // tv_payType with its layout text.
                    switch (orderInfo.bdo_payType) {
                        case 0:
                            tv_payType.setText("支付方式：暂未支付");
                            break;
                        case 1:
                            tv_payType.setText("支付方式：支付宝支付");
                            break;
                        case 2:
                            tv_payType.setText("支付方式：微信支付");
                            break;
                        case 3:
                            tv_payType.setText("支付方式：绑定的银行卡支付");
                            break;
                        case 4:
                            tv_payType.setText("支付方式：银行卡号支付");
                            break;
                    }
                }

                break;
            case 110026:
                // On the error path the payload is cast to String and shown as a toast, and the
                // views keep whatever they held.
                ToastUtils.showToast(this, (String) data);
                break;
        }
    }

    /**
     * The binding class attaches this to the customer-service row. Only that id is handled, and it
     * shows a short toast.
     */
    @OnClick({R.id.ll_orderdetail_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_orderdetail_kefu://客服
                Toast.makeText(this, "客服---------", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void bindPresenter(InstallmentContract.Presenter presenter) {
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

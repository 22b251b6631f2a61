/*
 * Shows an oil card top-up order passed in the "UCcardStoredOrderInfoModel" extra and lets the
 * user confirm or cancel it. Both buttons send muro_id to the UCardPresenter: confirm goes through
 * loadInstallmentDetail and cancel through payInstallment. Each shows a progress dialog. handleMsg
 * dismisses the dialog, then by state opens RechargeHistoryActivity and closes, just closes, or
 * shows a message string as a toast.
 */
package com.garlebex.qybenben.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qybenben.presenter.UCardPresenter;
import com.garlebex.qybenben.contract.InstallmentContract;
import com.garlebex.qybenben.utils.ToastUtils;

//油卡充值——确认订单
public class OilStored_ConfirmOrderActivity extends BaseActivity<InstallmentContract.Presenter> implements InstallmentContract.View2 {
    private static final String TAG = OilStored_ConfirmOrderActivity.class.getSimpleName();
    @BindView(R.id.tv_oilstored_confirmorder_orderNO)
    TextView tv_orderNO;
    @BindView(R.id.tv_oilstored_confirmorder_cardNO)
    TextView tv_cardNO;
    @BindView(R.id.tv_oilstored_confirmorder_cardType)
    TextView tv_cardType;
    @BindView(R.id.tv_oilstored_confirmorder_userName)
    TextView tv_userName;
    @BindView(R.id.tv_oilstored_confirmorder_phoneNO)
    TextView tv_phoneNO;
    @BindView(R.id.tv_oilstored_confirmorder_money)
    TextView tv_money;
    @BindView(R.id.tv_oilstored_confirmorder_createTime)
    TextView tv_createTime;

    private Bundle extras;
    private UCcardStoredOrderInfoModel orderInfo;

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
        return "油卡充值——确认订单";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_oilstored_confirmorder;
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(this);
        extras = getIntent().getExtras();
        // A missing extra leaves orderInfo null. The labels then keep their layout text and both
        // buttons do nothing.
        orderInfo = (UCcardStoredOrderInfoModel) extras.getParcelable("UCcardStoredOrderInfoModel");
        if (orderInfo != null) {
            tv_orderNO.setText("订单号：" + orderInfo.muro_order);
            tv_cardNO.setText("油卡号：" + orderInfo.mu_cardNO);
            // Card type 1 gives the first label, and any other value gives the second.
            if (orderInfo.mu_cardType == 1) {   //中石化
                tv_cardType.setText("油卡类型：中石化");
            } else {                            //中石油
                tv_cardType.setText("油卡类型：中石油");
            }
            tv_userName.setText("持卡人姓名：" + orderInfo.mu_userName);
            tv_phoneNO.setText("持卡人手机：" + orderInfo.mu_phoneNO);
            // The amount and time values are concatenated onto their labels with no formatting.
            tv_money.setText("充值金额：" + orderInfo.muro_money);
            tv_createTime.setText("充值时间：" + orderInfo.muro_createTime);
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
        switch (state) {
            // 110011 replaces this screen with RechargeHistoryActivity. Calling finish after
            // startActivity removes the order screen from the back stack, so Back from the history
            // does not return here.
            case 110011:
                SimpleModel simpleModel = (SimpleModel) result;
                startActivity(RechargeHistoryActivity.class);
                finish();
                break;
            // 110012 and 110014 carry message strings. The screen stays open, so either button can
            // be tapped again.
            case 110012:
                ToastUtils.showToast(OilStored_ConfirmOrderActivity.this, (String) result);
                break;
            // 110013 only closes this screen, returning to whatever opened it.
            case 110013:
                SimpleModel simpleModel2 = (SimpleModel) result;
                finish();

                break;
            case 110014:
                ToastUtils.showToast(OilStored_ConfirmOrderActivity.this, (String) result);
                break;
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_oilstored_confirmorder_cancel:
                // When orderInfo is null no request is sent and no progress dialog is shown, so
                // nothing would be left waiting for handleMsg to dismiss.
                if (orderInfo != null) {
                    mPresenter.payInstallment(orderInfo.muro_id);
                    showProgress("取消订单...");
                }
                break;
            case R.id.btn_oilstored_confirmorder_confirm:
                if (orderInfo != null) {
                    mPresenter.loadInstallmentDetail(orderInfo.muro_id);
                    showProgress("确认订单...");
                }
                break;
        }
    }
}

/*
 * Shows one shop top-up offer passed in the intent and starts its payment. initView takes a
 * ShopStoredModel parcel from the intent and fills three text views from it. A tap on the pay
 * button either sends the user to login or asks YueLifePresenter for an order. handleMsg then
 * either shows the error text or opens PayTypeActivity with the order code and amount, and closes
 * this screen.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.ShopStoredModel;
import com.garlebex.qybenben.domain.yuelife.ShopStoredOrderModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.PayTypeActivity;
import com.garlebex.qybenben.utils.DateUtils;

public class ShopStoredActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {

    private static final String LOG_TAG = ShopStoredActivity.class.getSimpleName();

    @BindView(R.id.tv_shop_shopstored_list_item_name)
    TextView tv_name;

    @BindView(R.id.tv_shop_shopstored_list_item_limitTime)
    TextView tv_limitTime;

    @BindView(R.id.tv_shop_shopstored_list_item_isLimitBuyNumber)
    TextView tv_isLimitBuyNumber;

    private ShopStoredModel storedModel;
    /**
     * Passed unchanged to the payment screen as tr_model.
     */
    private int trModel = 254;

    @BindView(R.id.btn_shop_shopstored_pay)
    Button btn_pay;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "店铺储值";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_shopstored;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        // The parcel must be present under this key, because showStoredInfo and the pay flow read
        // its fields directly.
        storedModel = getIntent().getParcelableExtra("ShopStoredModel");
        showStoredInfo();
    }

    @Override
    protected void initEvent() {

    }

    private void showStoredInfo() {
        tv_name.setText("充值" + storedModel.spst_payMoney + "赠送" + storedModel.spst_giveMoney);
        // Only the value 1 shows the begin and end dates, both formatted by DateUtils; any other
        // value shows the unlimited-time text.
        if (1 == storedModel.spst_isLimitTime) {
            tv_limitTime.setText("限时 " + DateUtils.formatDate(storedModel.spst_begin) + "至" + DateUtils.formatDate(storedModel.spst_end));
        } else {
            tv_limitTime.setText("不限时");
        }

        // -1 means there is no cap on buyers. Any other value is shown as the cap, so 50 gives the
        // limit text with 50 in it.
        if (-1 == storedModel.spst_isLimitBuyNumber) {
            tv_isLimitBuyNumber.setText("不限量");
        } else {
            tv_isLimitBuyNumber.setText("限前" + storedModel.spst_isLimitBuyNumber + "名用户");
        }
    }

    private void submitPay() {
        // When the user is not logged in, only the login screen opens and no order is requested.
        // The user must tap pay again afterwards.
        if (!Constants.isLogin) {
            startActivity(LoginActivity.class);
        } else {
            showProgress("提交储值");
            mPresenter.loadShopStoredOrder(storedModel.spst_id);
        }
    }

    @OnClick
    public void onClick(View v) {
        // The binding wires only the pay button to this method, so that is the only id handled.
        switch (v.getId()) {
            case R.id.btn_shop_shopstored_pay:
                submitPay();
                break;
        }
    }

    @Override
    public <V> void handleMsg(int msgWhat, V msgObj) {
        dismisProgress();
        ShopStoredOrderModel storedOrderModel;
        switch (msgWhat) {
            case 200106:
                showToast((String) msgObj);
                break;
            case 200105:
                // The order reply supplies the payment code. The amount passed on is the offer's
                // pay money from storedModel, not a value taken from the reply.
                storedOrderModel = (ShopStoredOrderModel) msgObj;
                Bundle bundle = new Bundle();
                bundle.putString("pj_code", storedOrderModel.pj_code);//支付串号
                bundle.putString("sourcePage", "ShopStored");//售卖类型入口
                bundle.putInt("tr_model", trModel);//售卖类型
                bundle.putString("totalMoney", storedModel.spst_payMoney);//支付金额
                startActivity(PayTypeActivity.class, bundle);
                // Finishing here removes this screen from the back stack, so leaving the payment
                // screen does not return to it.
                finish();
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

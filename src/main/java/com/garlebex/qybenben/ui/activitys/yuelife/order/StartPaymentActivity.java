/*
 * Confirms payment of an order code taken from the intent, using a chosen bank card and a payment
 * password. initView reads the extras. onResume asks the presenter for the card list and the user
 * info. handleMsg then receives each presenter reply by code: it fills the card list, shows or
 * hides the set-password button, or moves on once payment is submitted. selectedBankId is shared
 * by the list click listener, the default selection in handleMsg and the OK button check. payCode,
 * sourcePage and insteadpay from the extras are passed on to the order status screen.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShopSelectPayTypeAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.BankCardModel;
import com.garlebex.qybenben.domain.yuelife.UserMode;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.ui.activitys.yuelife.bankcard.BindBankCardActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.SetPayPwdActivity;
import com.garlebex.qybenben.utils.ActivityStack;
import com.garlebex.qybenben.utils.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StartPaymentActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
    @BindView(R.id.ll_shop_shoppingcart_startpayment_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_shop_shoppingcart_startpayment_paymentNO)
    TextView tv_paymentNO;
    @BindView(R.id.et_shop_shoppingcart_startpayment_pwd)
    EditText et_pwd;
    @BindView(R.id.et_shop_shoppingcart_startpayment_codeNO)
    EditText et_codeNO;
    @BindView(R.id.lv_shop_selectpaytype_list)
    ListView lv_selectPayType_list;
    @BindView(R.id.tv_shop_selectpaytype_otherBankCardPay)
    TextView tv_otherBankCardPay;
    @BindView(R.id.btn_shop_shoppingcart_startpayment_setPwd)
    Button btn_setPwd;
    @BindView(R.id.btn_shop_shoppingcart_startpayment_ok)
    Button btn_ok;
    private Bundle extras;
    private ShopSelectPayTypeAdapter payTypeAdapter;
    private List<BankCardModel> bankCardList;

    /**
     * A value of 0 means no card is chosen yet. The OK button refuses to submit while it is 0, so
     * a card whose mbb_id is 0 cannot be used to pay.
     */
    private int selectedBankId = 0;             //当前选中的银行卡
    private String emptyText = "";
    private String payCode, payPassword = "";
    /**
     * initView replaces this default with the sourcePage extra. If that key is absent, getString
     * yields null rather than this value.
     */
    private String sourcePage = "ShoppingCart";   // ShoppingCart：购物车； AnnualFee：年费；
    private int insteadpay = 0;            //0：自己付；1：代付

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    @Override
    protected String initTitle() {
        return "确认支付";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_startpayment;
    }

    @Override
    protected void initView() {
        // mPresenter is assigned here, and onResume and onClick then use it without a null check.
        mPresenter = new YueLifePresenter(this);
        // Extras must be present. pj_code is shown as the payment number and later sent with the
        // payment, and insteadpay falls back to 0 when the key is absent.
        this.extras = getIntent().getExtras();

        lv_selectPayType_list.setOnItemClickListener(new PayTypeItemClickListener());

        payCode = extras.getString("pj_code");
        sourcePage = extras.getString("sourcePage");
        insteadpay = extras.getInt("insteadpay",0);

        tv_paymentNO.setText(payCode);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this reload runs on every resume, the card list and the set-password button
        // reflect changes made in BindBankCardActivity or SetPayPwdActivity. Each reload also
        // reselects the first card.
        mPresenter.getBankCardList();
        mPresenter.getUserInfo(Constants.userPhoneNO);
    }

    @Override
    public <V> void handleMsg(int what, V message) {
        // Every reply dismisses the progress dialog first, even for codes not handled below. This
        // covers the dialog shown by the OK button.
        dismisProgress();
        switch (what) {
            case 20054:             //加载支付银行卡列表
                bankCardList = (List<BankCardModel>) message;
                // With an empty list, the previous adapter and selectedBankId are kept. On a first
                // load this means OK still reports that no card is selected.
                if (bankCardList.size() > 0) {
                    payTypeAdapter = new ShopSelectPayTypeAdapter(this, bankCardList);
                    lv_selectPayType_list.setAdapter(payTypeAdapter);
                    BankCardModel defCard= payTypeAdapter.getItem(0);
                    selectedBankId=defCard.mbb_id;
                    payTypeAdapter.selectCard(defCard);
                }
                break;
            case 20037:             //用户信息，未设置支付密码时显示设置按钮
                UserMode userMode = (UserMode) message;
                // A null user model falls into the else branch, so the button is hidden.
                if (userMode != null && StringUtils.isEmpty(userMode.me_payPassword)) {
                    btn_setPwd.setVisibility(View.VISIBLE);
                } else {
                    btn_setPwd.setVisibility(View.GONE);
                }
                break;
            case 20069:             //提交支付返回，跳转订单状态
                // The order status screen receives the same three values this screen received, so
                // it can identify the order, its source and who pays.
                Bundle b = new Bundle();
                b.putString("pj_code", payCode);
                b.putString("sourcePage", sourcePage);
                b.putInt("insteadpay",insteadpay);
                startActivity(OrderStatusActivity.class, b);
                // ActivityStack is asked to finish the cart and confirm-order screens by class
                // name before this screen finishes itself. The checkout screens are therefore
                // closed once payment is submitted.
                ActivityStack.getInstance().finishActivity(ShoppingCartActivity.class.getName());
                ActivityStack.getInstance().finishActivity(ConfirmOrderActivity.class.getName());
                finish();
                break;
            case 20070:             //提交支付失败，如支付密码错误
                ToastUtils.showToast(this, (String) message);
                break;
        }

    }

    @OnClick({R.id.btn_shop_shoppingcart_startpayment_setPwd, R.id.tv_shop_selectpaytype_otherBankCardPay, R.id.btn_shop_shoppingcart_startpayment_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shop_shoppingcart_startpayment_setPwd:
                startActivity(SetPayPwdActivity.class);             //============ 设置支付密码 ===================
                break;
            case R.id.btn_shop_shoppingcart_startpayment_ok:
                // Checks run in order: first a card must be chosen, then the password must be
                // non-empty. The password is read only at click time and kept in payPassword.
                if (selectedBankId == 0) {
                    ToastUtils.showToast(this, "请选择支付银行卡");
                } else {
                    payPassword = et_pwd.getText().toString();
                    if (StringUtils.isEmpty(payPassword)) {
                        ToastUtils.showToast(this, "请输入支付密码");
                    } else {
                        // The progress dialog shown next stays up until handleMsg receives the
                        // presenter's reply.
                        mPresenter.confirmPayment(payCode, selectedBankId, payPassword,insteadpay);
                        showProgress("确认支付");
                    }
                }
                break;
            case R.id.tv_shop_selectpaytype_otherBankCardPay:
                startActivity(BindBankCardActivity.class);
                break;
            default:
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

    public void attachPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(OrderListActivity.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*定义ListView的点击事件监听器*/
    class PayTypeItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                long id) {
            // position indexes the adapter directly, and the listener can only fire once a
            // non-empty list has set an adapter in handleMsg. Selecting updates both the id sent
            // with the payment and the adapter's selected card, keeping them in step.
            BankCardModel info= (BankCardModel) payTypeAdapter.getItem(position);
            selectedBankId=info.mbb_id;
            payTypeAdapter.selectCard(info);
        }
    }
}

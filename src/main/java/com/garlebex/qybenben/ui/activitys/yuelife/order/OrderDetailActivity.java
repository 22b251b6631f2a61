/*
 * Shows one order's details and, for an order still awaiting payment, lets the user pick a payment
 * method and start paying. initView reads the order id from the launching Intent and asks
 * YueLifePresenter for the detail. Every reply comes back through handleMsg, keyed by a message
 * code, which stores the model and calls fillOrderDetail to fill the views. fillOrderDetail also
 * builds orderIds, which the pay button sends to get a payment code. When that code arrives,
 * handleMsg opens the payment screen for the payType set by the last row tap, so the detail must
 * have loaded before the pay button can produce a request.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.FinishOrderDetailTableAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.GetOrderNOByShoppingCartModel;
import com.garlebex.qybenben.domain.yuelife.OrderHistoryDetailModel;
import com.garlebex.qybenben.domain.yuelife.OrderHistoryItemModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.utils.MathUtils;
import com.garlebex.qybenben.utils.StringUtils2;
import com.garlebex.qybenben.utils.UserSession;
import com.garlebex.qybenben.utils.ViewUtils;
import com.garlebex.qybenben.widget.ListViewUtils;
import com.garlebex.qybenben.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by name through ButterKnife, which also routes clicks on the four payment rows
 * and the pay button to onClick.
 */
public class OrderDetailActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2{

    @BindView(R.id.tv_shop_finishorderdetail_sh_name)
    TextView tv_sh_name;            // 店铺名称
    @BindView(R.id.tv_shop_finishorderdetail_or_type)
    TextView tv_or_type;            // 店铺类型
    @BindView(R.id.tv_shop_finishorderdetail_or_state)
    TextView tv_or_state;           // 订单状态
    @BindView(R.id.tv_shop_finishorderdetail_or_code)
    TextView tv_or_code;            // 订单编号
    @BindView(R.id.tv_shop_finishorderdetail_or_createTime)
    TextView tv_or_createTime;      // 创建时间
    @BindView(R.id.tv_shop_finishorderdetail_or_paymentFlag)
    TextView tv_or_paymentFlag;     // 付款方式
    @BindView(R.id.tv_shop_finishorderdetail_or_paymentType)
    TextView tv_or_paymentType;     // 支付方式
    @BindView(R.id.tv_shop_finishorderdetail_or_shipment)
    TextView tv_or_shipment;        // 配送方式
    @BindView(R.id.tv_shop_finishorderdetail_or_address)
    TextView tv_or_address;         // 收货地址
    @BindView(R.id.tv_shop_finishorderdetail_or_mobile)
    TextView tv_or_mobile;          // 联系方式
    @BindView(R.id.tv_shop_finishorderdetail_or_memo)
    TextView tv_or_memo;            // 订单备注
    @BindView(R.id.tv_shop_finishorderdetail_or_price)
    TextView tv_or_price;           // 订单金额
    @BindView(R.id.tv_shop_finishorderdetail_or_youhui)
    TextView tv_or_youhui;          // 订单优惠
    @BindView(R.id.tv_shop_finishorderdetail_or_payment)
    TextView tv_or_payment;         // 实付款
    @BindView(R.id.in_shop_finishorderdetail_table_title)
    ViewGroup table_Title;          // table标题部分
    @BindView(R.id.lv_shop_finishorderdetail_table_list)
    ListView lv_table_list;         // table 列表部分
    @BindView(R.id.ll_shop_finishorderdetail_pay)
    LinearLayout ll_pay;            // 支付总布局
    @BindView(R.id.rl_shop_shoppingcart_confirm_payType_bankCard)
    RelativeLayout rl_payType_bankCard;           //银行卡支付
    @BindView(R.id.rb_shop_shoppingcart_confirm_payType_bankCard)
    RadioButton rb_payType_bankCard;
    @BindView(R.id.rl_shop_shoppingcart_confirm_payType_memberCard)
    RelativeLayout rl_payType_memberCard;           //会员储值支付
    @BindView(R.id.rb_shop_shoppingcart_confirm_payType_memberCard)
    RadioButton rb_payType_memberCard;
    @BindView(R.id.rl_shop_shoppingcart_confirm_payType_weixin)
    RelativeLayout rl_payType_weixin;            // 微信支付
    @BindView(R.id.rb_shop_shoppingcart_confirm_payType_weixincheck)
    RadioButton rb_payType_weixincheck;
    @BindView(R.id.rl_shop_shoppingcart_confirm_payType_aliPay)
    RelativeLayout rl_payType_aliPay;            // 支付宝支付
    @BindView(R.id.rb_shop_shoppingcart_confirm_payType_aliPaycheck)
    RadioButton rb_payType_aliPay;

    @BindView(R.id.btn_shop_finishorderdetail_pay)
    Button btn_pay;

    private int orderId;
    private int skuId;
    /**
     * Holds only the current order's or_id; it stays null until fillOrderDetail runs, and it is
     * the argument the pay button sends.
     */
    private List<Integer> orderIds;
    private Double paymentAmount;
    private Bundle extras;
    /**
     * Payment code taken from the presenter's reply and forwarded as pj_code to whichever payment
     * screen opens.
     */
    private String payCode;
    /**
     * Codes match the onClick rows: 1 member stored value, 2 bank card, 3 Alipay, 4 WeChat. With
     * no row tapped, the value 3 sends payment down the Alipay branch of handleMsg.
     */
    private int payType = 3;    // 支付方式
    /**
     * Never reassigned in this class, so the Alipay and WeChat screens always receive 0 as
     * insteadpay.
     */
    private int insteadPay = 0; // 是否代付
    /**
     * Set by handleMsg on the detail reply; read by fillOrderDetail, and by the member
     * stored-value branch for sh_id and the total.
     */
    private OrderHistoryDetailModel orderDetail;

    /**
     * Only forwards to attachPresenter; the presenter this screen actually calls is the one
     * initView creates.
     */
    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter((OilCardContract.Presenter)presenter);
    }

    @Override
    protected String initTitle() {
        return "订单详情";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_orderdetail;
    }

    @Override
    protected void initView() {
        // The presenter is given this activity as its view, so its replies arrive at handleMsg.
        mPresenter = new YueLifePresenter(this);
        // 接收传入的数据
        extras = getIntent().getExtras();
        // getExtras returns null when the Intent carries no extras, so this screen must be started
        // with a Bundle; if or_id is missing from it, getInt yields 0.
        orderId = extras.getInt("or_id");
        mPresenter.getOrderHistoryDetail(orderId);
        // The spinner stays up until handleMsg, which dismisses it for any reply code, whether
        // success or error.
        showProgress();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * With no ids given here, the views that reach this method are fixed by the binding class,
     * which registers it for the four payment rows and the pay button.
     */
    @OnClick
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_shop_shoppingcart_confirm_payType_memberCard:
                payType = 1;
                // Each radio sits inside its own row, so a single choice is kept by hand: clear
                // all four, then check the one that was tapped.
                clearPayTypeChecks();
                rb_payType_memberCard.setChecked(true);
                break;

            case R.id.rl_shop_shoppingcart_confirm_payType_aliPay:
                payType = 3;
                clearPayTypeChecks();
                rb_payType_aliPay.setChecked(true);
                break;

            case R.id.rl_shop_shoppingcart_confirm_payType_weixin:
                payType = 4;
                clearPayTypeChecks();
                rb_payType_weixincheck.setChecked(true);
                break;

            case R.id.rl_shop_shoppingcart_confirm_payType_bankCard:
                payType = 2;
                clearPayTypeChecks();
                rb_payType_bankCard.setChecked(true);
                break;

            case R.id.btn_shop_finishorderdetail_pay:
                // Requests a payment code for the list built in fillOrderDetail; the reply arrives
                // in handleMsg, whose payment-code case opens a payment screen.
                mPresenter.getOrderNoByFinishOrder(orderIds);
                showProgress("确认支付");
                break;
        }
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        dismisProgress();
        switch (what){
            case 20077:
                // 加载订单详情
                orderDetail = (OrderHistoryDetailModel) data;
                fillOrderDetail();
                break;

            case 20078:
                // 错误提示
                showToast((String) data);
                break;

            case 20079:
                // 获取支付单号后，按支付方式跳转
                GetOrderNOByShoppingCartModel model = (GetOrderNOByShoppingCartModel) data;
                payCode = model.pj_code;

                // The chosen payType is read when the response arrives, so a change made while the
                // request is running takes effect.
                switch (payType) {
                    case 1: // 会员储值

                        // The member stored-value screen also gets the shop id and the paid amount
                        // from orderDetail, which is loaded by now because the pay request used
                        // orderIds built from it.
                        Bundle storedBundle = new Bundle();
                        storedBundle.putString("pj_code", payCode);
                        storedBundle.putString("sourcePage", "PayShopStoredType");
                        storedBundle.putInt("sh_id", orderDetail.sh_id);
                        storedBundle.putString("totalMoney", orderDetail.or_payment);
                        startActivity(PayShopStoredTypeActivity.class, storedBundle);
                        // Closing this screen means Back from the payment screen skips it.
                        finish();
                        break;

                    case 2: // 银行卡

                        Bundle bankbundle = new Bundle();
                        bankbundle.putString("pj_code", payCode);
                        bankbundle.putString("sourcePage", "ShoppingCart");
                        startActivity(StartPaymentActivity.class, bankbundle);
                        finish();
                        break;

                    case 3: // 支付宝

                        Bundle aliPayBundle = new Bundle();
                        aliPayBundle.putString("pj_code", payCode);
                        aliPayBundle.putString("sourcePage", "ShoppingCart");
                        aliPayBundle.putInt("insteadpay", insteadPay);
                        aliPayBundle.putString("From", "APP");
                        startActivity(YueLifeAliPayActivity.class, aliPayBundle);
                        finish();
                        break;

                    case 4: // 微信支付

                        Bundle wxPayBundle = new Bundle();
                        wxPayBundle.putString("pj_code", payCode);
                        wxPayBundle.putString("sourcePage", "ShoppingCart");
                        wxPayBundle.putInt("insteadpay", insteadPay);
                        wxPayBundle.putString("From", "APP");
                        startActivity(WXPayEntryActivity.class, wxPayBundle);
                        // Unlike the other three branches, this one does not call finish, so this
                        // detail screen stays beneath the WeChat screen.
                        break;
                }
                break;

            case 20080:

                showToast((String) data);
                break;
        }
    }

    /**
     * 填充订单详情数据
     */
    private void fillOrderDetail() {
        // 店铺名称
        tv_sh_name.setText(orderDetail.sh_name);
        // 订单状态
        int or_state = orderDetail.or_state;
        // An unknown state keeps the empty text; states 20 and 30 leave the pay section's
        // visibility as it already was.
        String tempStr = "";
        switch (or_state) {
            case 10:
                tempStr = "待付款";
                // Only the awaiting-payment state shows the pay section, and it also hides the
                // payment-type line.
                ll_pay.setVisibility(View.VISIBLE);
                tv_or_paymentType.setVisibility(View.GONE);
                break;
            case 20:
                tempStr = "待配送";
                break;
            case 21:
                tempStr = "已付款退款";
                ll_pay.setVisibility(View.GONE);
                break;
            case 30:
                tempStr = "待收货";
                break;
            case 31:
                tempStr = "未收货退款";
                ll_pay.setVisibility(View.GONE);
                break;
            case 99:
                tempStr = "完成";
                ll_pay.setVisibility(View.GONE);
                break;
            case 110:
                tempStr = "收货后退款";
                ll_pay.setVisibility(View.GONE);
                break;
        }
        tv_or_state.setText(tempStr);
        // 店铺类型
        int tr_model = orderDetail.tr_model;
        tv_or_type.setText(UserSession.shopTypeName(tr_model));
        // 订单编号
        String or_code = orderDetail.or_code;
        tv_or_code.setText("订单号：" + or_code);
        // 创建时间
        String or_createTime = orderDetail.or_createTime;
        tv_or_createTime.setText(or_createTime);
        // 支付方式
        int or_paymentType = orderDetail.or_paymentType;
        // Codes 2 and 5 both display as bank card; a code outside 1 to 7 leaves the text
        // unchanged.
        switch (or_paymentType) {
            case 1:
                tv_or_paymentType.setText("支付方式：会员储值支付");
                break;
            case 2:
                tv_or_paymentType.setText("支付方式：银行卡支付");
                break;
            case 3:
                tv_or_paymentType.setText("支付方式：支付宝支付");
                break;
            case 4:
                tv_or_paymentType .setText("支付方式：微信支付");
                break;
            case 5:
                tv_or_paymentType.setText("支付方式：银行卡支付");
                break;
            case 6:
                tv_or_paymentType.setText("支付方式：易宝pos机支付");
                break;
            case 7:
                tv_or_paymentType.setText("支付方式：超级A支付");
                break;
        }
        // 付款方式
        int or_paymentFlag = orderDetail.or_paymentFlag;
        // Flag 1 makes the shipment and address rows visible; any other value hides the shipment,
        // address and mobile rows.
        if (1 == or_paymentFlag) {
            tv_or_paymentFlag.setText("收到付");
            tv_or_shipment.setVisibility(View.VISIBLE);
            tv_or_address.setVisibility(View.VISIBLE);
            tv_or_shipment.setVisibility(View.VISIBLE);
        }else{
            tv_or_paymentFlag.setText("当面付");
            tv_or_shipment.setVisibility(View.GONE);
            tv_or_address.setVisibility(View.GONE);
            tv_or_mobile.setVisibility(View.GONE);
        }

        // 配送方式
        int or_shipment = orderDetail.or_shipment;
        // A code other than 1, 2 or 3 leaves the shipment text as it was.
        switch (or_shipment){
            case 1:
                tv_or_shipment.setText("配送方式：在线发货");
                break;
            case 2:
                tv_or_shipment.setText("配送方式：快递");
                break;
            case 3:
                tv_or_shipment.setText("配送方式：自取");
                break;
        }
        // 地址
        String or_address = orderDetail.or_address1 + orderDetail.or_address2;
        tv_or_address.setText("收货地址："+or_address);
        // 手机号
        String or_mobile = orderDetail.or_mobile;
        tv_or_mobile.setText("收货电话："+or_mobile);
        // 订单备注
        String or_memo = orderDetail.or_memo;
        tv_or_memo.setText("备注："+ StringUtils2.defaultIfEmpty(or_memo,"暂无"));
        // 订单金额
        String or_price = orderDetail.or_price;
        // 实付金额
        String or_payment = orderDetail.or_payment;
        tv_or_price.setText("￥"+or_price);
        ViewUtils.strikeThrough(tv_or_price);
        tv_or_payment.setText(or_payment);
        // 优惠金额
        double youhuiAmount = MathUtils.subtractStrings(or_price, or_payment);
        tv_or_youhui.setText(Double.toString(youhuiAmount));
        // 实付金额
        paymentAmount = Double.parseDouble(or_payment);

        // A fresh one-element list is built on each load, so the pay request never carries an
        // earlier order id.
        orderIds = new ArrayList<>();
        orderIds.add(orderDetail.or_id);

        List<OrderHistoryItemModel> itemList = orderDetail.item;
        // 填充table列表
        if (itemList != null && itemList.size() > 0) {
            skuId = itemList.get(0).sku_id;
            FinishOrderDetailTableAdapter detailTableAdapter = new FinishOrderDetailTableAdapter(this, itemList);
            lv_table_list.setAdapter(detailTableAdapter);
            // Called only after the adapter holding this order's items has been attached.
            ListViewUtils.setListViewHeightBasedOnChildren(lv_table_list);
        }
    }

    /**
     * 清除支付方式的所有勾选状态 （ 单选时使用）
     */
    private void clearPayTypeChecks() {
        rb_payType_bankCard.setChecked(false);
        rb_payType_memberCard.setChecked(false);
        rb_payType_weixincheck.setChecked(false);
        rb_payType_aliPay.setChecked(false);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * This method has no body; mPresenter, assigned in initView, is the field the rest of the
     * class uses.
     */
    public void attachPresenter(OilCardContract.Presenter presenter) {

    }
}

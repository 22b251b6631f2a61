/*
 * Reads the order extras on start, then either hands the intent to the WeChat API or starts a
 * payment. A pre-filled oil-card model goes straight to sendPayReq. Otherwise submitPayment asks
 * the presenter for prepay data, whose reply reaches handleMsg and then sendPayReq. WeChat's
 * answer arrives in onResp, through handleIntent in initView or onNewIntent. For the payment-code
 * flow, a success starts server polling via confirmTransfer, and handleMsg reschedules it on the
 * Handler until a final code or the 60-try limit. The pay-again button reruns submitPayment, and
 * onDestroy drops pending polls.
 */
package com.garlebex.qybenben.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.TransferContract;
import com.garlebex.qybenben.domain.UcardRechargeOrderWeiXinPayModel;
import com.garlebex.qybenben.domain.yuelife.WXPAYParameterModel;
import com.garlebex.qybenben.presenter.UCardRechargePresenter;
import com.garlebex.qybenben.ui.activitys.ProgressWebViewActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.BillListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.OrderListActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay. "From" tells the flow: "APP"/"webView" pay a YueLife payment code (shop orders,
 * someone-else-pays, annual fee) and confirm it with the server; "OilCard"/"webView_iUcardPay" pay
 * an oil-card recharge order.
 */
public class WXPayEntryActivity extends BaseActivity<TransferContract.Presenter> implements TransferContract.View2, IWXAPIEventHandler {
    @BindView(R.id.tv_wxpay_payState)
    TextView tv_payState;
    @BindView(R.id.ll_wxpay_pay_fail)
    LinearLayout ll_pay_fail;
    @BindView(R.id.btn_wxpay_payAgain)
    Button btn_payAgain;

    private IWXAPI api;
    private String from, payCode, sourcePage, returnUrl, bdoOrder, bpoaOrder;
    /**
     * Sent to the presenter with payCode. When it is 1, a confirmed payment opens BillListActivity
     * instead of the order list.
     */
    private int insteadPay = 0;
    private UcardRechargeOrderWeiXinPayModel oilCardModel;
    /**
     * Counts 20087 replies since the last successful WeChat response; onResp resets it to 0.
     */
    private int pollCount = 0;
    /**
     * Runs the delayed re-queries on the thread that created the activity.
     */
    private Handler handler = new Handler();

    @Override
    public void setPresenter(TransferContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "微信支付";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_wxpay;
    }

    @Override
    protected void initView() {
        // UCardRechargePresenter never calls setPresenter, so it is set here.
        mPresenter = new UCardRechargePresenter(this);
        api = WXAPIFactory.createWXAPI(this, Constants.WeiXinAppID);
        ll_pay_fail.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        from = extras.getString("From");
        payCode = extras.getString("pj_code");
        sourcePage = extras.getString("sourcePage");
        // Defaults to 0 when the extra is absent, which takes the order-list path after success.
        insteadPay = extras.getInt("insteadpay", 0);
        returnUrl = extras.getString("return_url");
        bdoOrder = extras.getString("bdo_order");
        bpoaOrder = extras.getString("bpoa_order");
        oilCardModel = extras.getParcelable("UcardRechargeOrderWeiXinPayModel");
        // When handleIntent returns true the intent was taken by onResp/onReq, so no new payment
        // is started from it.
        if (api.handleIntent(getIntent(), this)) {
            return;
        }
        // An oil-card model passed in already holds prepay fields, so the server request is
        // skipped.
        if (oilCardModel != null) {
            sendPayReq(oilCardModel.partnerid, oilCardModel.prepayid, oilCardModel.noncestr, oilCardModel.timestamp, oilCardModel.pag, oilCardModel.sign);
        } else {
            submitPayment();
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaced so later getIntent calls see the newest intent, not the one the activity was
        // created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending re-query, so queryPayResult cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.btn_wxpay_payAgain)
    public void onClick(View v) {
        ll_pay_fail.setVisibility(View.GONE);
        submitPayment();
    }

    /**
     * Asks the server for the prepay parameters of this flow.
     */
    private void submitPayment() {
        showProgress("提交支付...");
        if ("webView_iUcardPay".equals(from)) {
            mPresenter.cancelTransfer(bpoaOrder);
        } else if ("OilCard".equals(from)) {
            // Falls back to the bdo_order extra when no model came in. After a 110021/110041 reply
            // the stored model is used on retries.
            mPresenter.loadTransfers(oilCardModel != null ? oilCardModel.bdo_order : bdoOrder);
        } else {
            mPresenter.loadTransferPage(payCode, insteadPay);
        }
    }

    private void sendPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        PayReq req = new PayReq();
        req.appId = Constants.WeiXinAppID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        // When sendReq returns false the retry panel shows at once.
        if (!api.sendReq(req)) {
            ll_pay_fail.setVisibility(View.VISIBLE);
        }
    }

    private void queryPayResult() {
        // Always uses the payment-code fields, so polling fits only the flows whose success
        // reaches the final else in onResp.
        mPresenter.confirmTransfer(payCode, insteadPay);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Ignores every WeChat response type except pay.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        // Any nonzero code, a user cancel included, is shown as a failure with the retry panel.
        if (resp.errCode != 0) {
            tv_payState.setText("支付失败");
            ll_pay_fail.setVisibility(View.VISIBLE);
        } else if ("OilCard".equals(from)) {
            tv_payState.setText("支付成功");
        } else if ("webView_iUcardPay".equals(from)) {
            openReturnUrl("直充套餐");
        } else {
            // The YueLife order counts as paid only when the server says so.
            tv_payState.setText("支付结果确认中...");
            pollCount = 0;
            showProgress("支付查询...");
            queryPayResult();
        }
    }

    private void openReturnUrl(String title) {
        Intent intent = new Intent(this, ProgressWebViewActivity.class);
        intent.putExtra("URL", returnUrl);
        intent.putExtra("Title", title);
        intent.putExtra("textSize", 1);
        startActivity(intent);
        // Finishes so Back from the web page does not return to this pay screen.
        finish();
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // Runs first for every reply, closing the progress opened by submitPayment or onResp.
        dismisProgress();
        switch (what) {
            case 20035:             // 预支付参数，调起微信
                WXPAYParameterModel model = (WXPAYParameterModel) data;
                sendPayReq(model.partnerid, model.prepayid, model.noncestr, model.timestamp, model.pag, model.sign);
                break;
            case 110021:
            case 110041:
                // Stored so a later retry of the OilCard flow reuses its bdo_order.
                oilCardModel = (UcardRechargeOrderWeiXinPayModel) data;
                sendPayReq(oilCardModel.partnerid, oilCardModel.prepayid, oilCardModel.noncestr, oilCardModel.timestamp, oilCardModel.pag, oilCardModel.sign);
                break;
            case 20036:
            case 110022:
            case 110042:
                showToast((String) data);
                ll_pay_fail.setVisibility(View.VISIBLE);
                break;
            case 20086:             // 支付成功，按来源跳转
                tv_payState.setText("支付成功");
                if ("webView".equals(from)) {
                    openReturnUrl("我要买单");
                    // Returns because openReturnUrl has already finished the activity.
                    return;
                }
                if (insteadPay == 1) {
                    startActivityConfirmLogin(BillListActivity.class);
                } else if (!"AnnualFee".equals(sourcePage)) {
                    startActivityConfirmLogin(OrderListActivity.class);
                }
                finish();
                break;
            case 20087:             // 等待支付结果，2秒后再查，最多60次
                // Trace: query 1 gets 20087, so pollCount becomes 1 and query 2 runs 2 s later.
                // The reply to query 60 sets pollCount to 60 and shows the timeout. That makes at
                // most 60 queries and 59 waits of 2 s, about 118 s plus network time.
                pollCount += 1;
                if (pollCount < 60) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryPayResult();
                        }
                    }, 2000);
                } else {
                    tv_payState.setText("支付结果确认超时");
                    ll_pay_fail.setVisibility(View.VISIBLE);
                }
                break;
            case 20088:
                tv_payState.setText((String) data);
                ll_pay_fail.setVisibility(View.VISIBLE);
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

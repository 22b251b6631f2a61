/*
 * Runs an Alipay payment for an order that reaches this screen in one of two ways, picked by the
 * "From" extra. For "APP" the order model arrives as a Parcelable and payment starts at once; for
 * "webView_iUcardPay" an order id goes to the presenter first, and a reply carrying the model
 * reaches handleMsg, which then starts payment. The SDK call runs on a worker thread, and its
 * result map comes back through payHandler on the main thread, which updates the status views or
 * opens the return URL in a web view. payFrom, orderModel and returnUrl are shared by the click,
 * reply and result paths.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.InstallmentContract;
import com.garlebex.qybenben.domain.UcardRechargeOrderAliPayModel;
import com.garlebex.qybenben.presenter.UCardPresenter;
import com.garlebex.qybenben.utils.ToastUtils;

import java.util.Map;

/**
 * Implements View2 so the presenter can deliver replies to handleMsg; setPresenter is left empty
 * because initView creates the presenter itself.
 */
public class BenBenAliPayActivity extends BaseActivity<InstallmentContract.Presenter> implements InstallmentContract.View2 {
    private static final String className = BenBenAliPayActivity.class.getSimpleName();
    @BindView(R.id.btn_alipay_pay)
    Button btn_pay;
    @BindView(R.id.iv_alipay_payState)
    ImageView iv_payState;
    @BindView(R.id.tv_alipay_payState)
    TextView tv_payState;

    private Bundle extras;
    /**
     * bpoaOrder and returnUrl are set only on the web-view path and stay null when From is "APP".
     */
    private String payFrom, bpoaOrder, returnUrl;
    /**
     * Filled from the intent on the APP path or from a presenter reply; startAliPay reads its
     * PayInfo, so it must be set before that call.
     */
    private UcardRechargeOrderAliPayModel orderModel;

    @Override
    public void setPresenter(InstallmentContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "支付宝支付";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_benbenalipay;
    }

    @Override
    protected void initView() {

        mPresenter = new UCardPresenter(this);
        // The extras and the From string are used without a null check, so the launching intent
        // must carry a From extra; any other value leaves the screen idle with no request sent.
        extras = getIntent().getExtras();
        payFrom = extras.getString("From");
        if (payFrom.equals("APP")) {
            orderModel = extras.getParcelable("UcardRechargeOrderAliPayModel");
            // With no model, no payment starts here, and the pay button sends nothing either,
            // because onClick checks the same field.
            if (orderModel != null)
                startAliPay();
        } else if (payFrom.equals("webView_iUcardPay")) {
            bpoaOrder = extras.getString("bpoa_order");
            returnUrl = extras.getString("return_url");
            // The progress dialog stays up until handleMsg runs for the reply.
            mPresenter.confirmInstallment(bpoaOrder);
            showProgress("开始支付...");
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_alipay_pay:
                if (payFrom.equals("APP")) {
                    if (orderModel != null) {
                        // A retry on the APP path asks the presenter about the existing order by
                        // its bdo_order rather than reusing PayInfo directly; a reply carrying a
                        // model then restarts payment through handleMsg.
                        mPresenter.searchInstallment(orderModel.bdo_order);
                        showProgress("开始支付...");
                    }
                } else if (payFrom.equals("webView_iUcardPay")) {
                    mPresenter.confirmInstallment(bpoaOrder);
                    showProgress("开始支付...");
                }
                // The progress dialog is shown only when a request was sent, and then only
                // handleMsg dismisses it.
                break;
        }
    }

    @Override
    public <V> void handleMsg(int i, V v) {
        // Runs first for every code, including codes not listed below.
        dismisProgress();
        switch (i) {
            // Both model-carrying codes replace orderModel and start payment; each is paired with
            // a code whose value is a message String shown as a toast.
            case 110023:
                orderModel=(UcardRechargeOrderAliPayModel)v;
                startAliPay();
                break;
            case 110024:
                ToastUtils.showToast(BenBenAliPayActivity.this, (String) v);
                break;

            case 110041:
                orderModel=(UcardRechargeOrderAliPayModel)v;
                startAliPay();
                break;
            case 110042:
                ToastUtils.showToast(BenBenAliPayActivity.this, (String) v);
                break;
        }
    }

    // Runs the Alipay request on a worker thread and posts the result map to payHandler
    private void startAliPay(){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread.
                Map<String, String> aplipayPayResultMap = new PayTask(BenBenAliPayActivity.this).payV2(orderModel.PayInfo, true);

                Message message = new Message();
                // 1002 is the only what value payHandler handles; the result map travels as obj.
                message.what = 1002;
                message.obj = aplipayPayResultMap;
                payHandler.sendMessage(message);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * The field initializer runs on the main thread when the activity is built, so this
     * no-argument Handler uses the main looper and the view updates below run there.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    Map<String, String> aliPayResultMap=(Map<String, String>)msg.obj;
                    // resultStatus picks the branch: "9000" takes the completed branch, "8000"
                    // shows a pending state, and anything else, including null, shows failure and
                    // shows the pay button again.
                    String payResultStatus=aliPayResultMap.get("resultStatus");
                    Log.i(className, "aliPayResultMap:==================== :  " + payResultStatus);
                    if("9000".equals(payResultStatus)){
                        String aliPayResult=aliPayResultMap.get("result");
                        // On APP the pay button is hidden so the order is not paid again; on the
                        // web-view path the return URL opens in a web view with a textSize extra
                        // of 1, and this screen stays in the back stack.
                        if(payFrom.equals("APP")) {
                            tv_payState.setText("支付成功");
                            iv_payState.setBackgroundResource(R.mipmap.qy_paysuccess_icon);
                            btn_pay.setVisibility(View.GONE);
                        }
                        else if(payFrom.equals("webView_iUcardPay")) {
                            Intent intent = new Intent(BenBenAliPayActivity.this, ProgressWebViewActivity.class);
                            intent.putExtra("URL",returnUrl);
                            intent.putExtra("Title","直充套餐");
                            intent.putExtra("textSize", 1);
                            startActivity(intent);
                        }
                    }
                    else if("8000".equals(payResultStatus)){
                        tv_payState.setText("支付中...");
                        iv_payState.setBackgroundResource(R.mipmap.qy_payloading_icon);
                        btn_pay.setVisibility(View.GONE);
                    }
                    else {
                        tv_payState.setText("支付失败，重新支付");
                        iv_payState.setBackgroundResource(R.mipmap.qy_payfail_icon);
                        btn_pay.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}

/*
 * Runs an Alipay payment for an order code from the intent. initView asks the presenter for
 * payment info, and handleMsg passes the returned PayInfo string to the Alipay SDK on a worker
 * thread. The SDK result comes back through a Handler, and a status of 9000 triggers a status
 * query through the presenter. The query reply either navigates according to the From extra and
 * finishes, queries again, or shows a failure panel. That panel's pay-again button restarts the
 * whole cycle. payCode and insteadPay are sent with every presenter call, and payInfo is set just
 * before the SDK reads it.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.AliPayInfoModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.ui.activitys.ProgressWebViewActivity;

import java.util.Map;

public class YueLifeAliPayActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
    private static final String TAG = YueLifeAliPayActivity.class.getSimpleName();
    @BindView(R.id.ll_wxpay_pay_fail)
    LinearLayout ll_pay_fail;
    @BindView(R.id.btn_wxpay_payAgain)
    Button btn_payAgain;
    /**
     * from selects where a successful payment leads, and returnUrl is used only for the webView
     * route.
     */
    private String payCode, payInfo, from, returnUrl;
    private Bundle extras;
    private String sourcePage = "";    //AnnualFee：年费；
    private int insteadPay = 0;        //0：自己支付；1：代付

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    @Override
    protected String initTitle() {
        return "支付宝支付";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_alipay;
    }

    @Override
    protected void initView() {
        // Payment starts as soon as the view is set up: the extras are read, the failure panel is
        // hidden and payment info is requested.
        mPresenter = new YueLifePresenter(this);

        extras = getIntent().getExtras();
        payCode = extras.getString("pj_code");
        sourcePage = extras.getString("sourcePage");
        insteadPay = extras.getInt("insteadpay", 0);
        from = extras.getString("From");
        returnUrl = extras.getString("return_url");
        ll_pay_fail.setVisibility(View.GONE);
        submitPayment();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.btn_wxpay_payAgain})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wxpay_payAgain:
                submitPayment();                 //============ 重新支付 ===================
                break;
            default:
                break;
        }
    }

    /**
     * Both the first attempt and the pay-again button go through here, so a retry asks the
     * presenter for payment info again rather than reusing payInfo.
     */
    private void submitPayment() {
        mPresenter.getAliPayInfo(payCode, insteadPay);
        showProgress("提交支付...");
    }

    /**
     * Called after the SDK reports 9000 and again on each 20084 reply.
     */
    private void queryPayResult() {
        mPresenter.getAliPayStatus(payCode, insteadPay);
        showProgress("支付查询...");
    }

    @Override
    public <V> void handleMsg(int what, V message) {
        // Every reply dismisses the dialog shown by submitPayment or queryPayResult before acting
        // on it.
        dismisProgress();
        switch (what) {
            case 20081:                                        // 获取支付信息后调起支付宝
                AliPayInfoModel alipayModel = (AliPayInfoModel) message;
                payInfo = alipayModel.PayInfo;
                startAlipayPayment();
                break;
            case 20082:
                showToast((String) message);
                break;
            case 20083:                                        // 支付成功，按来源跳转
                // From APP with insteadPay 1, BillListActivity opens. From APP with insteadPay 0
                // and sourcePage AnnualFee, nothing opens and the screen just closes. Any from
                // value other than APP or webView also just closes the screen.
                if ("APP".equals(from)) {
                    if (insteadPay == 1) {
                        startActivityConfirmLogin(BillListActivity.class);
                    }else if (!"AnnualFee".equals(sourcePage)){
                        startActivityConfirmLogin(OrderListActivity.class);
                    }
                } else if ("webView".equals(from)) {
                    // The returnUrl page opens in a web view screen with a fixed title and text
                    // size.
                    Intent intent = new Intent(YueLifeAliPayActivity.this, ProgressWebViewActivity.class);
                    intent.putExtra("URL", returnUrl);
                    intent.putExtra("Title", "我要买单");
                    intent.putExtra("textSize", 1);
                    startActivity(intent);
                }
                finish();
                break;
            case 20084:
                // Each 20084 reply issues another query, so querying repeats until a different
                // code arrives.
                queryPayResult();                                  // ======== 支付查询 ==========
                break;
            case 20085:
                // The failure panel holds the pay-again button, which starts again by fetching
                // payment info.
                ll_pay_fail.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void startAlipayPayment() {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread. The thread posts
        // the result map as message 1002 to handler instead of touching any views itself.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(YueLifeAliPayActivity.this);
                Map<String, String> result = aliPay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1002;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed, so the handler is bound to that thread's looper
     * and handleMessage can safely update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:                                             // 支付宝支付结果
                    Map<String, String> aliPayResultMap = (Map<String, String>) msg.obj;
                    Log.i(TAG, "aliPayResultMap:==================== :  " + aliPayResultMap.get("resultStatus"));
                    String resultStatus = aliPayResultMap.get("resultStatus");
                    // Only 9000 leads to a server query. 8000 shows a toast and leaves the screen
                    // waiting, and any other status, including a missing key, shows the failure
                    // panel.
                    if ("9000".equals(resultStatus)) {
                        queryPayResult();
                    } else {
                        if ("8000".equals(resultStatus)) {  // 等待结果确定
                            showToast("支付结果确认中...");
                        } else {
                            ll_pay_fail.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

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

}

/*
 * Polls the payment status of an order and then moves the user on. initView reads pj_code,
 * sourcePage and insteadpay from the intent extras and calls queryStatus, which shows the loading
 * view and asks the presenter. handleMsg then does one of three things: it shows success and
 * leaves after 2 seconds, it schedules another query 2 seconds later, or it shows the error text.
 * With no extras, nothing is requested and the layout stays as inflated.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.ui.activitys.yuelife.me.MyShopStoredListActivity;
import com.garlebex.qybenben.utils.StringUtils2;

/**
 * 查询支付结果
 */
public class OrderStatusActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
    protected static final String TAG = OrderStatusActivity.class.getSimpleName();
    private Bundle extras;
    /**
     * Sent to waitingPayment on every poll.
     */
    private String pjCode;
    /**
     * Counts pending replies (code 20044) across all polls and is never reset, so the cap covers
     * the whole life of this screen.
     */
    private int pollCount = 0;
    /**
     * Replaced by the sourcePage extra whenever extras exist; if that key is absent it becomes
     * null, no redirect branch matches, and success only finishes the screen.
     */
    private String sourcePage = "ShoppingCart";//源页面
    @BindView(R.id.ll_shop_shoppingcart_orderstatus_step2)
    LinearLayout ll_step2;
    @BindView(R.id.ll_shop_shoppingcart_orderstatus_step2_loading)
    LinearLayout ll_step2_loading;
    @BindView(R.id.rl_shop_shoppingcart_orderstatus_step2_ok)
    RelativeLayout rl_step2_ok;
    @BindView(R.id.rl_shop_shoppingcart_orderstatus_step2_wrong)
    RelativeLayout rl_step2_wrong;
    @BindView(R.id.tv_shop_shoppingcart_orderstatus_step2_wrongReason)
    TextView tv_step2_wrongReason;
    /**
     * A value of 1 sends the user to BillListActivity on success, whatever sourcePage is; it is
     * read from the insteadpay extra with default 0.
     */
    private int insteadPay = 0;

    /**
     * 设置Presenter
     */
    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    /**
     * 初始化标题栏的显示文字
     */
    @Override
    protected String initTitle() {
        return "支付处理状态";
    }

    /**
     * 绑定Activity的布局文件R.layout.xxxx
     */
    @Override
    protected int getLayout() {
        return R.layout.yuelife_orderstatus;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        extras = this.getIntent().getExtras();
        if (extras != null) {
            pjCode = extras.getString("pj_code");
            sourcePage = extras.getString("sourcePage");
            insteadPay = extras.getInt("insteadpay",0);
            queryStatus();
        }
    }

    @Override
    protected void initEvent() {

    }

    private void queryStatus() {
        // Both layers are made visible on every poll, including the delayed retries.
        ll_step2.setVisibility(View.VISIBLE);
        ll_step2_loading.setVisibility(View.VISIBLE);
        mPresenter.waitingPayment(sourcePage,pjCode,insteadPay);
    }

    @Override
    public <V> void handleMsg(int msgCode, V data) {
        dismisProgress();
        switch (msgCode) {
            case 20043:
                //支付成功，跳转到对应页面
                ll_step2_loading.setVisibility(View.GONE);
                rl_step2_ok.setVisibility(View.VISIBLE);
                // The success view stays visible for 2 s before leaving.
                rl_step2_ok.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // insteadPay 1 takes priority over sourcePage. Otherwise ShoppingCart,
                        // PayShopStoredType and SuperA open the order list and ShopStored opens
                        // the stored list; any other source only closes this screen.
                        if(insteadPay==1){
                            startActivity(BillListActivity.class);

                        }else{
                            if ("ShoppingCart".equals(sourcePage) || "PayShopStoredType".equals(sourcePage) || "SuperA".equals(sourcePage)) {
                                startActivity(OrderListActivity.class);
                            } else if ("ShopStored".equals(sourcePage)) {
                                startActivity(MyShopStoredListActivity.class);
                            }
                        }
                        finish();
                    }
                }, 2000);
                break;
            case 20044:
                //2秒后重新查询支付状态，最多60次
                pollCount += 1;
                // Trace: the first query plus 59 delayed retries means the 60th pending reply
                // makes pollCount 60 and shows the timeout message, after about 118 seconds of
                // delays plus request time.
                if (pollCount < 60) {
                    ll_step2_loading.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryStatus();
                        }
                    }, 2000);
                } else {
                    ll_step2_loading.setVisibility(View.GONE);
                    rl_step2_wrong.setVisibility(View.VISIBLE);
                    tv_step2_wrongReason.setText(StringUtils2.colorHtml("blue", "失败原因：当前操作处理超时！"));
                }
                break;
            case 20045:
                //显示错误内容
                String errorMsg = (String) data;
                ll_step2_loading.setVisibility(View.GONE);
                rl_step2_wrong.setVisibility(View.VISIBLE);
                tv_step2_wrongReason.setText(StringUtils2.colorHtml("blue", "失败原因：" + errorMsg));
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

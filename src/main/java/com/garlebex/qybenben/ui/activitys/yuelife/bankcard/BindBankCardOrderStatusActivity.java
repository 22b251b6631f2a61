/*
 * Last step of adding a bank card. It takes the order number passed as "OrderNO", asks
 * YueLifePresenter for the bind status, and asks again every 2 s while the answer is still
 * pending. Each reply reaches handleMsg as an event code that swaps the loading panel for the
 * success or failure panel. The support button asks for phone permission and then opens the dialer
 * with the service number.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.bankcard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.utils.ActivityStack;
import com.garlebex.qybenben.utils.PermissionHelper;
import com.garlebex.qybenben.utils.StringUtils2;
import com.garlebex.qybenben.utils.ToastUtils;
import com.yanzhenjie.permission.Permission;

import org.apache.commons.lang3.StringUtils;

/**
 * Polls the bind order with addBankCardWaiting and shows one of three outcomes: loading, success,
 * or failure with a reason.
 */
public class BindBankCardOrderStatusActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
    //region view显示
//第二步：
    @BindView(R.id.ll_bindbankcards_orderstatus_step2)
    LinearLayout ll_step2;   //第二步主LinearLayout
    /**
     * Visible while polling; hidden when any final outcome is shown.
     */
    @BindView(R.id.ll_bindbankcards_orderstatus_step2_loading)
    LinearLayout ll_step2_loading;
    @BindView(R.id.rl_bindbankcards_orderstatus_step2_ok)
    RelativeLayout rl_step2_ok;
    /**
     * Shown both for the polling timeout and for the reported failure in 20064.
     */
    @BindView(R.id.rl_bindbankcards_orderstatus_step2_wrong)
    RelativeLayout rl_step2_wrong;
    @BindView(R.id.tv_bindbankcards_orderstatus_step2_wrongReason)
    TextView tv_step2_wrongReason;
    @BindView(R.id.tv_bindbankcards_orderstatus_step2_orderNO)
    TextView tv_orderNO;
    /**
     * Made visible only on 20064, not on timeout.
     */
    @BindView(R.id.btn_bindbankcards_orderstatus_keFu)
    Button btn_keFu;
    //endregion

    private Bundle extras;
    /**
     * Order being polled; it is also shown in the failure text.
     */
    private String orderNO;
    /**
     * Count of pending replies. It is never reset, so one screen instance gives up after its 60th
     * pending reply.
     */
    private int retryCount = 0;

    @Override
    protected String initTitle() {
        return "绑定银行卡申请处理状态";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_bindbankcards_orderstatus;
    }

    @Override
    protected void initView() {
        this.mPresenter = new YueLifePresenter(this);
        extras = getIntent().getExtras();
        // Without extras, or with an empty order number, no panel is made visible and no poll
        // starts, so only the layout's initial state shows.
        if (extras != null) {
            orderNO = extras.getString("OrderNO");
            if (StringUtils.isNotEmpty(orderNO)) {
                ll_step2.setVisibility(View.VISIBLE);
                ll_step2_loading.setVisibility(View.VISIBLE);
                mPresenter.addBankCardWaiting(orderNO);
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    public void bindPresenter(OilCardContract.Presenter presenter) {
    }

    @OnClick({R.id.btn_bindbankcards_orderstatus_keFu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bindbankcards_orderstatus_keFu:
                new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.serverPhoneNO));
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(int requestCode) {
                        ToastUtils.showToast(getApplicationContext(), "您拒绝了电话权限，无法调用电话界面");
                    }
                }).requestPermissions(new String[][]{Permission.PHONE});
                break;
        }
    }

    @Override
    public <V> void handleMsg(int eventCode, V t) {
        // Called for every code, including ones not handled below.
        dismisProgress();
        switch (eventCode) {
            // Success: the result panel shows for 3 s, and then the earlier bind-card screen and
            // this one are closed.
            case 20062:
                ll_step2_loading.setVisibility(View.GONE);
                // The loading panel is hidden before the success panel is shown, the same swap the
                // failure cases make.
                rl_step2_ok.setVisibility(View.VISIBLE);
                rl_step2_ok.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //关闭绑定银行卡页面
                        ActivityStack.getInstance().finishActivity(BindBankCardActivity.class.getName());
                        finish();
                    }
                }, 3000);
                break;
            // Still pending: ask again 2 s later. At 60 tries, with about 2 s each, it gives up
            // after roughly 120 s plus request time and shows the timeout reason.
            case 20063:
                // The count rises before the check. The first pending reply makes it 1 and posts a
                // retry, and the 60th makes it 60 and stops, so if every reply is pending, 60
                // requests are made in all, counting the first one from initView.
                retryCount++;
                //最多轮询60次，超过则视为超时
                if (retryCount >= 60) {
                    ll_step2_loading.setVisibility(View.GONE);
                    rl_step2_wrong.setVisibility(View.VISIBLE);
                    // The timeout text joins the two string resources and, unlike 20064, shows no
                    // order number and no support button.
                    tv_step2_wrongReason.setText(StringUtils2.colorHtml("blue", getResources().getString(R.string.tv_wrongReason) + getResources().getString(R.string.timeOut)));
                } else {
                    // The retry is posted on the loading view, so it runs on the main thread after
                    // 2000 ms.
                    ll_step2_loading.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.addBankCardWaiting(orderNO);
                        }
                    }, 2000);
                }
                break;
            case 20064:
                // The payload for this code must be the failure reason as a String.
                String error = (String) t;
                ll_step2_loading.setVisibility(View.GONE);
                rl_step2_wrong.setVisibility(View.VISIBLE);
                btn_keFu.setVisibility(View.VISIBLE);
                tv_orderNO.setText(StringUtils2.colorHtml("blue", "订单编号：\n" + orderNO));
                tv_step2_wrongReason.setText(StringUtils2.colorHtml("blue", "失败原因：\n" + error));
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

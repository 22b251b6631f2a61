/*
 * Pays one payment code from the member's stored value at one shop. On start it shows the code and
 * the amount from the intent and requests the shop's stored balance. Each resume requests the user
 * info, so the set-password button follows whether a pay password exists, for example after
 * returning from SetPayPwdActivity. Confirming with a non-empty password submits the payment, and
 * message 20039 passes the code, source page and insteadpay flag to OrderStatusActivity and closes
 * this screen.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.MyShopStoredModel;
import com.garlebex.qybenben.domain.yuelife.UserMode;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.ui.activitys.yuelife.me.SetPayPwdActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Pays the payment code pj_code with the member's stored value at the shop sh_id, after the pay
 * password.
 */
public class PayShopStoredTypeActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
    @BindView(R.id.tv_shop_payshopstored_pjCode)
    TextView tv_pjCode;
    @BindView(R.id.tv_shop_payshopstored_totalMoney)
    TextView tv_totalMoney;
    @BindView(R.id.tv_shop_payshopstored_balance)
    TextView tv_balance;
    @BindView(R.id.et_shop_payshopstored_pwd)
    EditText et_pwd;
    @BindView(R.id.btn_shop_payshopstored_setPwd)
    Button btn_setPwd;

    private String payCode;
    /**
     * Defaults to PayShopStoredType and is replaced by the intent's sourcePage when that extra is
     * present; it is passed on to the status screen.
     */
    private String sourcePage = "PayShopStoredType";
    /**
     * Read from insteadpay, 0 when absent, and only passed on, to the payment request and to the
     * status screen.
     */
    private int insteadPay = 0;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "门店储值支付";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_payshopstoredtype;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        Bundle extras = getIntent().getExtras();
        payCode = extras.getString("pj_code");
        sourcePage = extras.getString("sourcePage", sourcePage);
        insteadPay = extras.getInt("insteadpay", 0);
        tv_pjCode.setText("支付单号：" + payCode);
        tv_totalMoney.setText("应付金额：￥" + extras.getString("totalMoney"));
        // sh_id goes straight into the balance request; a missing key gives 0.
        mPresenter.getShopStoredInfo(extras.getInt("sh_id"));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getUserInfo(Constants.userPhoneNO);
    }

    @OnClick({R.id.btn_shop_payshopstored_setPwd, R.id.btn_shop_payshopstored_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shop_payshopstored_setPwd:
                startActivity(SetPayPwdActivity.class);
                break;
            case R.id.btn_shop_payshopstored_ok:
                String payPwd = et_pwd.getText().toString();
                // An empty field is refused with a toast, so no payment request is sent without a
                // password.
                if (StringUtils.isEmpty(payPwd)) {
                    showToast("请输入支付密码");
                } else {
                    showProgress("确认支付");
                    mPresenter.startPaymentUseMemberStored(payCode, payPwd, insteadPay);
                }
                break;
        }
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // Progress is dismissed for every message, including the user-info reply, which never
        // showed progress.
        dismisProgress();
        switch (what) {
            case 20033:             //门店储值余额
                List<MyShopStoredModel> list = (List<MyShopStoredModel>) data;
                // Only the first record is shown; a null or empty list means the member holds no
                // stored value at this shop.
                if (list != null && list.size() > 0) {
                    tv_balance.setText("门店储值余额：￥" + list.get(0).ms_money);
                } else {
                    tv_balance.setText("您在本店还没有储值");
                }
                break;
            case 20034:
                showToast((String) data);
                break;
            case 20037:             //未设置支付密码时显示设置按钮
                UserMode userMode = (UserMode) data;
                btn_setPwd.setVisibility(userMode != null && StringUtils.isEmpty(userMode.me_payPassword) ? View.VISIBLE : View.GONE);
                break;
            case 20039:             //储值支付已提交，查询支付状态
                Bundle b = new Bundle();
                b.putString("pj_code", payCode);
                b.putString("sourcePage", sourcePage);
                b.putInt("insteadpay", insteadPay);
                startActivity(OrderStatusActivity.class, b);
                // finish takes this form off the back stack once the payment is submitted.
                finish();
                break;
            case 20040:
                showToast((String) data);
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

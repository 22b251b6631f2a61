/*
 * Displays one recharge order. initView() reads the order id from the launching Intent, asks
 * UCardPresenter for its status and shows a progress indicator. handleMsg() later receives the
 * answer and hides the progress on every call. Flag 110015 carries a UCcardStoredOrderInfoModel
 * that fills the text rows and status icons, flag 110016 carries a message shown as a toast, and
 * other flags are ignored. onClick reacts only to ll_orderdetail_kefu, the one click target its
 * binding wires.
 */
package com.garlebex.qybenben.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qybenben.presenter.UCardPresenter;
import com.garlebex.qybenben.contract.InstallmentContract;
import com.garlebex.qybenben.utils.ToastUtils;

public class StoredHistoryDetailActivity extends BaseActivity<InstallmentContract.Presenter> implements InstallmentContract.View2 {
  private static final String TAG = StoredHistoryDetailActivity.class.getSimpleName();

  @BindView(R.id.iv_rechargehistorydetail_payState)
  ImageView iv_payState;

  @BindView(R.id.iv_rechargehistorydetail_rechargeLoading)
  ImageView iv_rechargeLoading;

  @BindView(R.id.iv_rechargehistorydetail_rechargeState)
  ImageView iv_rechargeState;

  @BindView(R.id.tv_rechargehistorydetail_cardNO)
  TextView tv_cardNO;

  @BindView(R.id.tv_rechargehistorydetail_cardType)
  TextView tv_cardType;

  @BindView(R.id.tv_rechargehistorydetail_createTime)
  TextView tv_createTime;

  @BindView(R.id.tv_rechargehistorydetail_money)
  TextView tv_money;

  @BindView(R.id.tv_rechargehistorydetail_orderNO)
  TextView tv_orderNO;

  @BindView(R.id.tv_rechargehistorydetail_payState)
  TextView tv_payState;

  @BindView(R.id.tv_rechargehistorydetail_phoneNO)
  TextView tv_phoneNO;

  @BindView(R.id.tv_rechargehistorydetail_rechargeState)
  TextView tv_rechargeState;

  @BindView(R.id.tv_rechargehistorydetail_remark)
  TextView tv_remark;

  @BindView(R.id.tv_rechargehistorydetail_userName)
  TextView tv_userName;

  /**
   * Order id taken from the Intent extra muro_id; Bundle.getInt yields 0 when that key is absent.
   */
  private int muroId;

  @Override
  public void setPresenter(InstallmentContract.Presenter presenter) {
    attachPresenter((InstallmentContract.Presenter) presenter);
  }

  public void attachPresenter(InstallmentContract.Presenter presenter) {}

  @Override
  protected String initTitle() {
    return "订单详情";
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_storedhistorydetail;
  }

  @Override
  protected void initView() {
    this.mPresenter = new UCardPresenter(this);
    // The launching Intent must carry extras, because getExtras() returns null otherwise and this
    // call would then throw.
    this.muroId = getIntent().getExtras().getInt("muro_id");
    this.mPresenter.queryInstallmentStatus(this.muroId);
    // The query is issued before the progress is shown; in this class only handleMsg() dismisses
    // it.
    showProgress();
  }

  @Override
  protected void initEvent() {}

  @Override
  public <V> void handleMsg(int flag, V obj) {
    dismisProgress();
    switch (flag) {
    default:
      return;
    case 110016:
      ToastUtils.showToast(this, (String)obj);
      return;
    case 110015:
      UCcardStoredOrderInfoModel model = (UCcardStoredOrderInfoModel)obj;
      // A null model leaves every view as the layout defines it; only the progress has been
      // hidden.
      if (model != null) {
        this.tv_orderNO.setText("订单号：" + model.muro_order);
        this.tv_cardNO.setText("油卡号：" + model.mu_cardNO);
        // mu_cardType 1 selects the first card-type label, and any other value, including 0,
        // selects the second.
        if (model.mu_cardType == 1) {
          this.tv_cardType.setText("油卡类型：中石化");
        } else {
          this.tv_cardType.setText("油卡类型：中石油");
        } 
        this.tv_userName.setText("持卡人姓名：" + model.mu_userName);
        this.tv_phoneNO.setText("持卡人手机：" + model.mu_phoneNO);
        this.tv_money.setText("充值金额：" + model.muro_money);
        // An empty or null remark hides the row with GONE (8) so it takes no space; otherwise the
        // row is made VISIBLE (0) and filled.
        if (TextUtils.isEmpty(model.muro_remark)) {
          this.tv_remark.setVisibility(8);
        } else {
          this.tv_remark.setVisibility(0);
          this.tv_remark.setText("备注：" + model.muro_remark);
        } 
        this.tv_createTime.setText("充值时间：" + model.muro_createTime);
        // Each muro_state updates only one status pair: 1 marks the payment step done, 2 marks the
        // recharge step succeeded, and 3 marks it failed with red text. Any value outside 1 to 4
        // leaves the status views as the layout defines them.
        switch (model.muro_state) {
        default:
          return;
        case 1:
          this.iv_payState.setBackgroundResource(R.mipmap.qy_do_icon);
          this.tv_payState.setText("支付成功");
          return;
        case 2:
          this.iv_rechargeState.setBackgroundResource(R.mipmap.qy_do_icon);
          this.tv_rechargeState.setText("充值成功");
          return;
        case 3:
          this.iv_rechargeState.setBackgroundResource(R.mipmap.qy_dowrong_icon);
          this.tv_rechargeState.setText("充值失败");
          this.tv_rechargeState.setTextColor(getResources().getColor(R.color.red));
          return;
        // State 4 breaks out to the statements after the switch. They mark payment with the
        // failure icon and red text and set the loading icon to its undone image.
        case 4:
          break;
        } 
        this.iv_payState.setBackgroundResource(R.mipmap.qy_dowrong_icon);
        this.iv_rechargeLoading.setBackgroundResource(R.mipmap.qy_undo_icon);
        this.tv_payState.setText("放弃支付");
        this.tv_payState.setTextColor(getResources().getColor(R.color.red));
        return;
      } 
    } 
  }

  @OnClick
  public void onClick(View view) {
    // Only ll_orderdetail_kefu reaches past the default branch, and it shows a short toast; other
    // ids do nothing.
    switch (view.getId()) {
    default:
      return;
    case R.id.ll_orderdetail_kefu:
      break;
    } 
    Toast.makeText(this, "客服---------", Toast.LENGTH_SHORT).show();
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

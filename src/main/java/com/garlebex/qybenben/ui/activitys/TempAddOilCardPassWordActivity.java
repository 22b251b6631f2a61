/*
 * Collects a card type, a face value and a password scanned from a barcode, then submits them
 * through OilCardPasswordPresenter. The card type comes from a two-button RadioGroup and the face
 * value from QYRadioGroupPrice; both are tracked as strings. The scan runs in BarCodeActivity
 * under request code 1001, and onActivityResult() stores and displays the password it returns. The
 * OK button passes type, price and password to recharge(). handleMsg() hides the progress and
 * reports the outcome: flag 90003 shows success in the password row, and flag 90004 shows the
 * message as a toast.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.presenter.OilCardPasswordPresenter;
import com.garlebex.qybenben.contract.RechargeContract;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.widget.QYRadioGroupPrice;
import com.uuzuche.lib_zxing.activity.BarCodeActivity;

public class TempAddOilCardPassWordActivity extends BaseActivity<RechargeContract.Presenter> implements RechargeContract.View2 {
  private static final String TAG = TempAddOilCardPassWordActivity.class.getSimpleName();
  /**
   * Null until a scan with result_type 1 returns; each later scan of that type replaces it. An
   * empty scan result leaves it empty, so the OK button refuses to submit.
   */
  private String cardPassword;

  @BindView(R.id.rb_manageoilcard_zhongshihua)
  RadioButton rb_zhongshihua;

  @BindView(R.id.rb_manageoilcard_zhongshiyou)
  RadioButton rb_zhongshiyou;

  @BindView(R.id.rg_manageoilcard)
  RadioGroup rg_manageoilcard;

  @BindView(R.id.rg_price)
  QYRadioGroupPrice rg_price;

  @BindView(R.id.tv_temp_addoilcardpassword_pwd)
  TextView tv_pwd;

  /**
   * oilType and price hold these defaults until the user changes the matching radio group.
   */
  private String oilType = "中石化";

  private String price = "100";

  @Override
  public void setPresenter(RechargeContract.Presenter presenter) {
    attachPresenter((RechargeContract.Presenter) presenter);
  }

  public void attachPresenter(RechargeContract.Presenter presenter) {}

  @Override
  protected String initTitle() {
    return "添加油卡密码";
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_temp_addoilcardpassword;
  }

  @Override
  protected void initView() {
    this.mPresenter = new OilCardPasswordPresenter(this);
  }

  @Override
  protected void initEvent() {
    // Any checked id other than rb_manageoilcard_zhongshihua is treated as the second button, and
    // both buttons are set explicitly on every change.
    this.rg_manageoilcard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_manageoilcard_zhongshihua) {
              TempAddOilCardPassWordActivity.this.rb_zhongshihua.setChecked(true);
              TempAddOilCardPassWordActivity.this.rb_zhongshiyou.setChecked(false);
              TempAddOilCardPassWordActivity.this.oilType = "中石化";
              return;
            } 
            TempAddOilCardPassWordActivity.this.rb_zhongshiyou.setChecked(true);
            TempAddOilCardPassWordActivity.this.rb_zhongshihua.setChecked(false);
            TempAddOilCardPassWordActivity.this.oilType = "中石油";
          }
        });
    this.rg_price.setQYOnCheckedChangeListener(new QYRadioGroupPrice.QYOnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(QYRadioGroupPrice group, int checkedId) {
            // Unknown ids return without touching price, so the last valid choice stays; the 1000
            // case breaks out to the assignment after the switch.
            switch (checkedId) {
            default:
              return;
            case R.id.rbv_directRechargeOilCard_price100:
              TempAddOilCardPassWordActivity.this.price = "100";
              return;
            case R.id.rbv_directRechargeOilCard_price200:
              TempAddOilCardPassWordActivity.this.price = "200";
              return;
            case R.id.rbv_directRechargeOilCard_price500:
              TempAddOilCardPassWordActivity.this.price = "500";
              return;
            case R.id.rbv_directRechargeOilCard_price1000:
              break;
            } 
            TempAddOilCardPassWordActivity.this.price = "1000";
          }
        });
  }

  @OnClick
  public void onClick(View view) {
    switch (view.getId()) {
    default:
      return;
    case R.id.btn_temp_addoilcardpassword_barCode:
      // Request code 1001 must match the check in onActivityResult() for the scan result to be
      // used.
      startActivityForResult(new Intent(this, BarCodeActivity.class), 1001);
      return;
    case R.id.btn_temp_addoilcardpassword_ok:
      break;
    } 
    // Pressing OK before a usable scan only shows a toast; no request is sent and no progress
    // appears.
    if (TextUtils.isEmpty(this.cardPassword)) {
      ToastUtils.showToast(this, "油卡密码不能为空");
      return;
    } 
    this.mPresenter.recharge(this.oilType, this.price, this.cardPassword);
    // handleMsg() dismisses this progress for any flag, including the flags it otherwise ignores.
    showProgress("添加中...");
  }

  @Override
  public <V> void handleMsg(int flag, V obj) {
    dismisProgress();
    switch (flag) {
    default:
      return;
    case 90004:
      Toast.makeText(this, (String)obj, Toast.LENGTH_SHORT).show();
      return;
    case 90003:
      break;
    } 
    // Success is shown by replacing the password text with a red label; a later scan sets the
    // color back to black.
    this.tv_pwd.setText("添加成功");
    this.tv_pwd.setTextColor(getResources().getColor(R.color.red));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A different request code or a result with no data returns without changes, so cardPassword
    // keeps its previous value.
    if (requestCode == 1001 && data != null) {
      Bundle bundle = data.getExtras();
      if (bundle != null) {
        // result_type 1: barcode decoded, 2: decoding failed
        if (bundle.getInt("result_type") == 1) {
          this.cardPassword = bundle.getString("result_string");
          this.tv_pwd.setTextColor(getResources().getColor(R.color.black));
          if (TextUtils.isEmpty(this.cardPassword)) {
            ToastUtils.showToast(this, "解析条形码为空");
            // INVISIBLE (4) hides the row but keeps its space, so the rest of the layout does not
            // shift.
            this.tv_pwd.setVisibility(4);
          } else {
            this.tv_pwd.setVisibility(0);
            this.tv_pwd.setText("读取到的密码为：" + this.cardPassword);
          } 
        } else if (bundle.getInt("result_type") == 2) {
          ToastUtils.showToast(this, "解析条形码失败");
        } 
      } else {
        return;
      } 
    } else {
      return;
    } 
  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    // Returns true together with TransitionMode.RIGHT below, whereas the other activities here
    // return false and null.
    return true;
  }

  @Override
  protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
    return BaseActivity.TransitionMode.RIGHT;
  }
}

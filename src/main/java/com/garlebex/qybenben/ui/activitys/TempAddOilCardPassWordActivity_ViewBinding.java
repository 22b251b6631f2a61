/*
 * Binds TempAddOilCardPassWordActivity's two radio groups, two radio buttons and password row to
 * its fields. It routes the scan and OK buttons to the activity's onClick through debouncing
 * listeners. Both buttons are kept here so unbind() can detach them; unbind() then nulls the
 * activity's five fields and throws on a second call.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.widget.QYRadioGroupPrice;

public class TempAddOilCardPassWordActivity_ViewBinding implements Unbinder {
  private TempAddOilCardPassWordActivity target;

  private View barCodeView;

  private View okView;

  public TempAddOilCardPassWordActivity_ViewBinding(final TempAddOilCardPassWordActivity target, View source) {
    this.target = target;
    // A missing id or a view of the wrong class throws here, naming the field, so initEvent() can
    // rely on rg_manageoilcard and rg_price being set.
    target.rg_manageoilcard = Utils.findRequiredViewAsType(source, R.id.rg_manageoilcard, "field 'rg_manageoilcard'", RadioGroup.class);
    target.rb_zhongshihua = Utils.findRequiredViewAsType(source, R.id.rb_manageoilcard_zhongshihua, "field 'rb_zhongshihua'", RadioButton.class);
    target.rb_zhongshiyou = Utils.findRequiredViewAsType(source, R.id.rb_manageoilcard_zhongshiyou, "field 'rb_zhongshiyou'", RadioButton.class);
    target.rg_price = Utils.findRequiredViewAsType(source, R.id.rg_price, "field 'rg_price'", QYRadioGroupPrice.class);
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_temp_addoilcardpassword_pwd, "field 'tv_pwd'", TextView.class);
    // The buttons are looked up as plain Views because the activity keeps no fields for them;
    // onClick tells them apart by id.
    View view = Utils.findRequiredView(source, R.id.btn_temp_addoilcardpassword_barCode, "method 'onClick'");
    this.barCodeView = view;
    // Debouncing drops a second tap that arrives before the posted reset, so one double tap cannot
    // start the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_temp_addoilcardpassword_ok, "method 'onClick'");
    this.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  public void unbind() {
    TempAddOilCardPassWordActivity tempAddOilCardPassWordActivity = this.target;
    if (tempAddOilCardPassWordActivity != null) {
      this.target = null;
      tempAddOilCardPassWordActivity.rg_manageoilcard = null;
      tempAddOilCardPassWordActivity.rb_zhongshihua = null;
      tempAddOilCardPassWordActivity.rb_zhongshiyou = null;
      tempAddOilCardPassWordActivity.rg_price = null;
      tempAddOilCardPassWordActivity.tv_pwd = null;
      // Each listener is removed before its button reference is dropped because the listener
      // captures the activity.
      this.barCodeView.setOnClickListener(null);
      this.barCodeView = null;
      this.okView.setOnClickListener(null);
      this.okView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}

/*
 * Binds PayTypeActivity's views to its fields and attaches one debounced listener to each
 * clickable id, each calling onClick. The six click targets are kept in one array, so unbind can
 * remove every listener in a loop and then drop the array.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
  private PayTypeActivity target;

  private View[] clickViews;

  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    target.tv_pjCode = Utils.findRequiredViewAsType(source, R.id.tv_shop_paytype_pjCode, "field 'tv_pjCode'", TextView.class);
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_paytype_totalMoney, "field 'tv_totalMoney'", TextView.class);
    target.rb_bankCard = Utils.findRequiredViewAsType(source, R.id.rb_shop_shoppingcart_confirm_payType_bankCard, "field 'rb_bankCard'", RadioButton.class);
    target.rb_aliPay = Utils.findRequiredViewAsType(source, R.id.rb_shop_shoppingcart_confirm_payType_aliPaycheck, "field 'rb_aliPay'", RadioButton.class);
    target.rb_weixin = Utils.findRequiredViewAsType(source, R.id.rb_shop_shoppingcart_confirm_payType_weixincheck, "field 'rb_weixin'", RadioButton.class);
    // rl_superA and btn_setPwd are both fields and click targets: they are found here as typed
    // fields and again in the loop below for their listeners.
    target.rl_superA = Utils.findRequiredViewAsType(source, R.id.rl_shop_paytype_superA, "field 'rl_superA' and method 'onClick'", RelativeLayout.class);
    target.rb_superA = Utils.findRequiredViewAsType(source, R.id.rb_shop_paytype_superA, "field 'rb_superA'", RadioButton.class);
    target.tv_superA_tip = Utils.findRequiredViewAsType(source, R.id.tv_shop_paytype_superA_tip, "field 'tv_superA_tip'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_shop_paytype_pwd, "field 'et_pwd'", EditText.class);
    target.btn_setPwd = Utils.findRequiredViewAsType(source, R.id.btn_shop_paytype_setPwd, "field 'btn_setPwd' and method 'onClick'", Button.class);
    // A new click target is added here alone, since the array length sizes clickViews; onClick
    // also needs a case for it, or its taps do nothing.
    int[] ids = {R.id.rl_shop_shoppingcart_confirm_payType_bankCard, R.id.rl_shop_shoppingcart_confirm_payType_aliPay,
        R.id.rl_shop_shoppingcart_confirm_payType_weixin, R.id.rl_shop_paytype_superA,
        R.id.btn_shop_paytype_setPwd, R.id.btn_shop_paytype_ok};
    clickViews = new View[ids.length];
    // Every id is required, so a layout missing any of them fails here, described as method
    // 'onClick'.
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pjCode = null;
    target.tv_totalMoney = null;
    target.rb_bankCard = null;
    target.rb_aliPay = null;
    target.rb_weixin = null;
    target.rl_superA = null;
    target.rb_superA = null;
    target.tv_superA_tip = null;
    target.et_pwd = null;
    target.btn_setPwd = null;

    // Clears the listeners on the same six views found in the constructor; the check above keeps
    // this from running twice.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}

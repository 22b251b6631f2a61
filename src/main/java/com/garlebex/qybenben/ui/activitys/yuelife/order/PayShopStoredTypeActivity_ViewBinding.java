/*
 * Binds PayShopStoredTypeActivity's payment views to its fields and sends debounced clicks on the
 * set-password and confirm buttons to onClick. unbind clears every field and both listeners, and
 * throws if called a second time.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class PayShopStoredTypeActivity_ViewBinding implements Unbinder {
  private PayShopStoredTypeActivity target;

  private View viewSetPwd;
  private View viewOk;

  public PayShopStoredTypeActivity_ViewBinding(final PayShopStoredTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_pjCode = Utils.findRequiredViewAsType(source, R.id.tv_shop_payshopstored_pjCode, "field 'tv_pjCode'", TextView.class);
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_payshopstored_totalMoney, "field 'tv_totalMoney'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_shop_payshopstored_balance, "field 'tv_balance'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_shop_payshopstored_pwd, "field 'et_pwd'", EditText.class);
    // The set-password button is both a field and a click target, so the view is found once, cast
    // to Button for the field and kept in viewSetPwd for the listener.
    view = Utils.findRequiredView(source, R.id.btn_shop_payshopstored_setPwd, "field 'btn_setPwd' and method 'onClick'");
    target.btn_setPwd = Utils.castView(view, R.id.btn_shop_payshopstored_setPwd, "field 'btn_setPwd'", Button.class);
    viewSetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field; only its view is kept, in viewOk, so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_shop_payshopstored_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayShopStoredTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pjCode = null;
    target.tv_totalMoney = null;
    target.tv_balance = null;
    target.et_pwd = null;
    target.btn_setPwd = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    viewSetPwd.setOnClickListener(null);
    viewSetPwd = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

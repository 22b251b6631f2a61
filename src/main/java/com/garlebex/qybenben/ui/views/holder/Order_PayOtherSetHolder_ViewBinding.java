/*
 * Wires Order_PayOtherSetHolder in the shape of ButterKnife's generated bindings. Its four
 * required views go into the target's fields. The two row containers have no fields and are looked
 * up only for their clicks; each gets its own debouncing listener that forwards to target.onClick.
 * unbind nulls the fields and detaches both listeners, and it may run only once.
 */
package com.garlebex.qybenben.ui.views.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class Order_PayOtherSetHolder_ViewBinding implements Unbinder {
  private Order_PayOtherSetHolder target;

  /**
   * These rows are kept only so unbind can remove their listeners.
   */
  private View shopStoredView;
  private View otherPayView;

  public Order_PayOtherSetHolder_ViewBinding(final Order_PayOtherSetHolder target, View source) {
    this.target = target;

    View view;
    target.tv_shopStored = Utils.findRequiredViewAsType(source, R.id.tv_payset_shopStored, "field 'tv_shopStored'", TextView.class);
    target.tv_goStored = Utils.findRequiredViewAsType(source, R.id.tv_payset_goStored, "field 'tv_goStored'", TextView.class);
    target.cb_shopStored = Utils.findRequiredViewAsType(source, R.id.cb_payset_shopStored, "field 'cb_shopStored'", CheckBox.class);
    target.cb_otherPay = Utils.findRequiredViewAsType(source, R.id.cb_payset_otherPay, "field 'cb_otherPay'", CheckBox.class);
    // The description names only the method, because this row has no field.
    view = Utils.findRequiredView(source, R.id.rl_payset_shopStored, "method 'onClick'");
    shopStoredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payset_otherPay, "method 'onClick'");
    otherPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Order_PayOtherSetHolder target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shopStored = null;
    target.tv_goStored = null;
    target.cb_shopStored = null;
    target.cb_otherPay = null;

    shopStoredView.setOnClickListener(null);
    shopStoredView = null;
    otherPayView.setOnClickListener(null);
    otherPayView = null;
  }
}

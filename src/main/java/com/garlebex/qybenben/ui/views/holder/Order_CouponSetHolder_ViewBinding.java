/*
 * Binds Order_CouponSetHolder's coupon row and amount text, routes taps on the row to onClick, and
 * undoes both on unbind.
 */
package com.garlebex.qybenben.ui.views.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class Order_CouponSetHolder_ViewBinding implements Unbinder {
  private Order_CouponSetHolder target;

  private View couponView;

  public Order_CouponSetHolder_ViewBinding(final Order_CouponSetHolder target, View source) {
    this.target = target;

    View view;
    // One view is both the rl_coupon field and the click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_payset_coupon, "field 'rl_coupon' and method 'onClick'");
    target.rl_coupon = Utils.castView(view, R.id.rl_payset_coupon, "field 'rl_coupon'", RelativeLayout.class);
    couponView = view;
    // The debouncing listener drops a tap that comes too soon after another handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_couponAmount = Utils.findRequiredViewAsType(source, R.id.tv_payset_couponAmount, "field 'tv_couponAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    Order_CouponSetHolder target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_coupon = null;
    target.tv_couponAmount = null;

    // Removing the listener stops later taps from reaching a holder whose fields are now null.
    couponView.setOnClickListener(null);
    couponView = null;
  }
}

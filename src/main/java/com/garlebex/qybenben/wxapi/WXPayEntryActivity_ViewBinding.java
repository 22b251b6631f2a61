/*
 * Connects WXPayEntryActivity's three annotated fields to views found by id under source. Clicks
 * on the pay-again button are routed to the activity's onClick. unbind nulls those fields and
 * removes the listener, and refuses to run a second time.
 */
package com.garlebex.qybenben.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View viewPayAgain;

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view with that id is missing or of another type, so a layout
    // change fails at bind time.
    target.tv_payState = Utils.findRequiredViewAsType(source, R.id.tv_wxpay_payState, "field 'tv_payState'", TextView.class);
    target.ll_pay_fail = Utils.findRequiredViewAsType(source, R.id.ll_wxpay_pay_fail, "field 'll_pay_fail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wxpay_payAgain, "field 'btn_payAgain' and method 'onClick'");
    target.btn_payAgain = Utils.castView(view, R.id.btn_wxpay_payAgain, "field 'btn_payAgain'", Button.class);
    viewPayAgain = view;
    // The debouncing listener drops repeat taps that arrive before the first is handled, so one
    // tap leads to one submitPayment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // target is nulled below, so a second unbind call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_payState = null;
    target.ll_pay_fail = null;
    target.btn_payAgain = null;

    // Removing the listener drops the view's last hold on the activity through this object.
    viewPayAgain.setOnClickListener(null);
    viewPayAgain = null;
  }
}

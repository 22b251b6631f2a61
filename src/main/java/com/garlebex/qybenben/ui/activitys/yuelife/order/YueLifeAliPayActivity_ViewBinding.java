/*
 * Wires YueLifeAliPayActivity's failure panel and pay-again button to a view hierarchy. Clicks on
 * the button are routed to the activity's onClick. unbind nulls the fields and removes the
 * listener. It throws if called a second time, because the target is cleared first.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class YueLifeAliPayActivity_ViewBinding implements Unbinder {
  private YueLifeAliPayActivity target;

  private View payAgainView;

  public YueLifeAliPayActivity_ViewBinding(final YueLifeAliPayActivity target, View source) {
    this.target = target;

    View view;
    target.ll_pay_fail = Utils.findRequiredViewAsType(source, R.id.ll_wxpay_pay_fail, "field 'll_pay_fail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wxpay_payAgain, "field 'btn_payAgain' and method 'onClick'");
    target.btn_payAgain = Utils.castView(view, R.id.btn_wxpay_payAgain, "field 'btn_payAgain'", Button.class);
    payAgainView = view;
    // Rapid repeat clicks are dropped before onClick runs, so one tap cannot start two
    // payment-info requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YueLifeAliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_pay_fail = null;
    target.btn_payAgain = null;

    payAgainView.setOnClickListener(null);
    payAgainView = null;
  }
}

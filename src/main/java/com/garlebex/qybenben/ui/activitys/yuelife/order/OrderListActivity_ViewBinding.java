/*
 * Binds OrderListActivity's view fields to the views with matching ids in the given source view.
 * It also wires the bill icon and the three tab containers to the activity's onClick through
 * DebouncingOnClickListener. The clickable views are also kept in this object's fields so that
 * unbind can remove their listeners. unbind clears every bound field on the activity and detaches
 * each click listener; a second call throws IllegalStateException.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  private OrderListActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View billView;
  private View allView;
  private View payView;
  private View receiveView;

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method that need the view, for that error message.
    view = Utils.findRequiredView(source, R.id.iv_shop_finishorder_bill, "field 'iv_bill' and method 'onClick'");
    target.iv_bill = Utils.castView(view, R.id.iv_shop_finishorder_bill, "field 'iv_bill'", ImageView.class);
    billView = view;
    // Clicks are forwarded to onClick with the clicked view, whose id picks the branch; the
    // debouncing wrapper drops a click that arrives while a previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_finishorder_all, "field 'll_all' and method 'onClick'");
    target.ll_all = Utils.castView(view, R.id.ll_shop_finishorder_all, "field 'll_all'", LinearLayout.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Labels take no clicks, so they are looked up and cast in one call, and no extra reference is
    // kept.
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorder_all, "field 'tv_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_finishorder_waittingPay, "field 'll_waittingPay' and method 'onClick'");
    target.ll_waittingPay = Utils.castView(view, R.id.ll_shop_finishorder_waittingPay, "field 'll_waittingPay'", LinearLayout.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_waittingPay = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorder_waittingPay, "field 'tv_waittingPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_finishorder_waittingReceive, "field 'll_waittingReceive' and method 'onClick'");
    target.ll_waittingReceive = Utils.castView(view, R.id.ll_shop_finishorder_waittingReceive, "field 'll_waittingReceive'", LinearLayout.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_waittingReceive = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorder_waittingReceive, "field 'tv_waittingReceive'", TextView.class);
    target.iv_types_line = Utils.findRequiredViewAsType(source, R.id.iv_shop_finishorder_types_line, "field 'iv_types_line'", ImageView.class);
    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_shop_finishorder_finishOrderList, "field 'erv_list'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // Because target is nulled right after this check, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_bill = null;
    target.ll_all = null;
    target.tv_all = null;
    target.ll_waittingPay = null;
    target.tv_waittingPay = null;
    target.ll_waittingReceive = null;
    target.tv_waittingReceive = null;
    target.iv_types_line = null;
    target.erv_list = null;

    // Detaching the listeners stops these views from holding a reference back to the activity.
    billView.setOnClickListener(null);
    billView = null;
    allView.setOnClickListener(null);
    allView = null;
    payView.setOnClickListener(null);
    payView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
  }
}

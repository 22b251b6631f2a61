/*
 * Connects RechargeHistoryDetailActivity to its inflated layout. The constructor looks up each
 * required view by id and stores it in the activity's matching field. It also attaches a click
 * listener to the customer-service row that forwards to the activity's onClick. unbind reverses
 * this once, clearing the fields and the listener.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class RechargeHistoryDetailActivity_ViewBinding implements Unbinder {
  private RechargeHistoryDetailActivity target;

  /**
   * Kept only so that unbind can detach the listener this view receives in the constructor.
   */
  private View kefuView;

  public RechargeHistoryDetailActivity_ViewBinding(RechargeHistoryDetailActivity target,
      View source) {
    this.target = target;


    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view has another type. The layout must therefore contain every one of these
    // ids.
    target.tv_orderNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_orderNO, "field 'tv_orderNO'", TextView.class);
    target.tv_cardNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_cardNO, "field 'tv_cardNO'", TextView.class);
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_cardType, "field 'tv_cardType'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_userName, "field 'tv_userName'", TextView.class);
    target.tv_phoneNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_phoneNO, "field 'tv_phoneNO'", TextView.class);
    target.tv_ucarvalue = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_ucarvalue, "field 'tv_ucarvalue'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_payment, "field 'tv_payment'", TextView.class);
    target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_payType, "field 'tv_payType'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_createTime, "field 'tv_createTime'", TextView.class);


    target.iv_payState = Utils.findRequiredViewAsType(source, R.id.iv_rechargehistorydetail_payState, "field 'iv_payState'", ImageView.class);
    target.tv_payState = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_payState, "field 'tv_payState'", TextView.class);

    target.iv_rechargeLoading = Utils.findRequiredViewAsType(source, R.id.iv_rechargehistorydetail_rechargeLoading, "field 'iv_rechargeLoading'", ImageView.class);
    target.iv_rechargeState = Utils.findRequiredViewAsType(source, R.id.iv_rechargehistorydetail_rechargeState, "field 'iv_rechargeState'", ImageView.class);
    target.tv_rechargeState = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_rechargeState, "field 'tv_rechargeState'", TextView.class);


    View view;
    view = Utils.findRequiredView(source, R.id.ll_orderdetail_kefu, "method 'onClick'");
    kefuView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick. doClick passes
    // the clicked view on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeHistoryDetailActivity target = this.target;
    // this.target is cleared before anything else, so a second unbind call finds it null and
    // throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_orderNO = null;
    target.tv_cardNO = null;
    target.tv_cardType = null;
    target.tv_userName = null;
    target.tv_phoneNO = null;
    target.tv_ucarvalue = null;
    target.tv_payment = null;
    target.tv_payType = null;
    target.tv_createTime = null;

    target.iv_payState = null;
    target.tv_payState = null;

    target.iv_rechargeLoading = null;
    target.iv_rechargeState = null;
    target.tv_rechargeState = null;

    // Removing the listener releases the anonymous class that captured target, so the view no
    // longer keeps the activity reachable.
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}

/*
 * Binds RequestOtherPersonPayActivity's view fields from a source view hierarchy and wires the
 * phone row, the clear-history label and the OK button to the activity's onClick. The constructor
 * looks up each required view by id and casts it to the field's type. Butter Knife's Utils throws
 * if an id is missing, so the layout must contain every one of them. unbind reverses the work: it
 * nulls the fields, detaches the three click listeners, and may run only once.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class RequestOtherPersonPayActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a second unbind is detected.
   */
  private RequestOtherPersonPayActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View viewPhoneNO;

  private View viewClearHistory;

  private View viewOk;

  public RequestOtherPersonPayActivity_ViewBinding(final RequestOtherPersonPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_consumeType = Utils.findRequiredViewAsType(source, R.id.tv_otherpersonpay_consumeType, "field 'tv_consumeType'", TextView.class);
    target.tv_payMoney = Utils.findRequiredViewAsType(source, R.id.tv_otherpersonpay_payMoney, "field 'tv_payMoney'", TextView.class);
    target.tv_requestPerson = Utils.findRequiredViewAsType(source, R.id.tv_otherpersonpay_requestPerson, "field 'tv_requestPerson'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_otherpersonpay_message, "field 'et_message'", EditText.class);
    target.et_phoneNO = Utils.findRequiredViewAsType(source, R.id.et_otherpersonpay_phoneNO, "field 'et_phoneNO'", EditText.class);
    // Each view that is both a field and a click target is found once, cast into the field,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_otherpersonpay_phoneNO, "field 'll_phoneNO' and method 'onClick'");
    target.ll_phoneNO = Utils.castView(view, R.id.ll_otherpersonpay_phoneNO, "field 'll_phoneNO'", LinearLayout.class);
    viewPhoneNO = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the view to
    // onClick, so one tap submits or opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_payHistory = Utils.findRequiredViewAsType(source, R.id.ll_otherpersonpay_payHistory, "field 'll_payHistory'", LinearLayout.class);
    target.fl_payHistory = Utils.findRequiredViewAsType(source, R.id.fl_otherpersonpay_payHistory, "field 'fl_payHistory'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_otherpersonpay_clearHistory, "field 'tv_clearHistory' and method 'onClick'");
    target.tv_clearHistory = Utils.castView(view, R.id.tv_otherpersonpay_clearHistory, "field 'tv_clearHistory'", TextView.class);
    viewClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_otherpersonpay_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_otherpersonpay_ok, "field 'btn_ok'", Button.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RequestOtherPersonPayActivity target = this.target;
    // Calling unbind a second time is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the view tree after it is unbound.
    target.tv_consumeType = null;
    target.tv_payMoney = null;
    target.tv_requestPerson = null;
    target.et_message = null;
    target.et_phoneNO = null;
    target.ll_phoneNO = null;
    target.ll_payHistory = null;
    target.fl_payHistory = null;
    target.tv_clearHistory = null;
    target.btn_ok = null;

    // Clearing the listeners drops the anonymous listeners, which keep a reference to the
    // activity.
    viewPhoneNO.setOnClickListener(null);
    viewPhoneNO = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

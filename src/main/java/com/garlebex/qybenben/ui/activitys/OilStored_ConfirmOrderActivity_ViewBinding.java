/*
 * Connects an OilStored_ConfirmOrderActivity to its layout: seven order-detail TextViews found
 * under the source view are stored in the activity's fields, and clicks on the kefu view, the
 * cancel button and the confirm button are passed to the activity's single onClick. The
 * constructor does every lookup at once, and a missing id fails with the quoted field or method
 * description. unbind clears the fields and detaches the listeners, and it may be called only
 * once.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class OilStored_ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call and
   * throw.
   */
  private OilStored_ConfirmOrderActivity target;

  /**
   * Kept only so unbind can detach the listener; the three click views are not fields on the
   * activity.
   */
  private View kefuView;

  private View cancelView;

  private View confirmView;

  public OilStored_ConfirmOrderActivity_ViewBinding(final OilStored_ConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_orderNO = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_orderNO, "field 'tv_orderNO'", TextView.class);
    target.tv_cardNO = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_cardNO, "field 'tv_cardNO'", TextView.class);
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_cardType, "field 'tv_cardType'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_userName, "field 'tv_userName'", TextView.class);
    target.tv_phoneNO = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_phoneNO, "field 'tv_phoneNO'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_money, "field 'tv_money'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_oilstored_confirmorder_createTime, "field 'tv_createTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_oilstored_confirmorder_kefu, "method 'onClick'");
    kefuView = view;
    // The debouncing base class drops a tap that comes right after one already handled, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three click views share this one onClick, so the activity has to tell them apart by
        // view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oilstored_confirmorder_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oilstored_confirmorder_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OilStored_ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of clearing the
    // fields again.
    this.target = null;

    target.tv_orderNO = null;
    target.tv_cardNO = null;
    target.tv_cardType = null;
    target.tv_userName = null;
    target.tv_phoneNO = null;
    target.tv_money = null;
    target.tv_createTime = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // the views no longer reach it.
    kefuView.setOnClickListener(null);
    kefuView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

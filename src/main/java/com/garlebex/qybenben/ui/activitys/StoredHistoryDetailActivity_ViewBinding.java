/*
 * Connects StoredHistoryDetailActivity to its layout. The constructor fills thirteen view fields
 * by id and hooks the ll_orderdetail_kefu row to the activity's onClick through a debouncing
 * listener, keeping that row in kefuView. unbind() clears the thirteen fields, detaches the row's
 * listener and nulls target, and it throws if it runs a second time.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class StoredHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is what the double-unbind check
   * tests.
   */
  private StoredHistoryDetailActivity target;

  /**
   * Kept only so unbind() can take the listener off the row again.
   */
  private View kefuView;

  public StoredHistoryDetailActivity_ViewBinding(final StoredHistoryDetailActivity target, View source) {
    this.target = target;
    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type. All thirteen must succeed, because handleMsg() writes to these fields without
    // null checks.
    target.tv_orderNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_orderNO, "field 'tv_orderNO'", TextView.class);
    target.tv_cardNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_cardNO, "field 'tv_cardNO'", TextView.class);
    target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_cardType, "field 'tv_cardType'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_userName, "field 'tv_userName'", TextView.class);
    target.tv_phoneNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_phoneNO, "field 'tv_phoneNO'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_money, "field 'tv_money'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_remark, "field 'tv_remark'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_createTime, "field 'tv_createTime'", TextView.class);
    target.iv_payState = Utils.findRequiredViewAsType(source, R.id.iv_rechargehistorydetail_payState, "field 'iv_payState'", ImageView.class);
    target.tv_payState = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_payState, "field 'tv_payState'", TextView.class);
    target.iv_rechargeLoading = Utils.findRequiredViewAsType(source, R.id.iv_rechargehistorydetail_rechargeLoading, "field 'iv_rechargeLoading'", ImageView.class);
    target.iv_rechargeState = Utils.findRequiredViewAsType(source, R.id.iv_rechargehistorydetail_rechargeState, "field 'iv_rechargeState'", ImageView.class);
    target.tv_rechargeState = Utils.findRequiredViewAsType(source, R.id.tv_rechargehistorydetail_rechargeState, "field 'tv_rechargeState'", TextView.class);
    // The row is looked up as a plain View because the activity holds no field for it; only its
    // click is used.
    View view = Utils.findRequiredView(source, R.id.ll_orderdetail_kefu, "method 'onClick'");
    this.kefuView = view;
    // Debouncing drops clicks that land before the posted reset runs, so a fast double tap shows
    // one toast rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  public void unbind() {
    // The local copy means the check and the clearing use the same reference.
    StoredHistoryDetailActivity storedHistoryDetailActivity = this.target;
    if (storedHistoryDetailActivity != null) {
      this.target = null;
      storedHistoryDetailActivity.tv_orderNO = null;
      storedHistoryDetailActivity.tv_cardNO = null;
      storedHistoryDetailActivity.tv_cardType = null;
      storedHistoryDetailActivity.tv_userName = null;
      storedHistoryDetailActivity.tv_phoneNO = null;
      storedHistoryDetailActivity.tv_money = null;
      storedHistoryDetailActivity.tv_remark = null;
      storedHistoryDetailActivity.tv_createTime = null;
      storedHistoryDetailActivity.iv_payState = null;
      storedHistoryDetailActivity.tv_payState = null;
      storedHistoryDetailActivity.iv_rechargeLoading = null;
      storedHistoryDetailActivity.iv_rechargeState = null;
      storedHistoryDetailActivity.tv_rechargeState = null;
      // Detaching the listener removes the row's reference to the anonymous listener, which
      // captures the activity.
      this.kefuView.setOnClickListener(null);
      this.kefuView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}

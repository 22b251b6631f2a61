/*
 * Connects a RechargeHistoryActivity to its layout: the more icon goes into the activity's field
 * and its clicks go to onClick, and the EasyRecyclerView goes into erv_list. unbind clears both
 * fields and the listener, and it may be called only once.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class RechargeHistoryActivity_ViewBinding implements Unbinder {
  private RechargeHistoryActivity target;

  private View moreView;

  public RechargeHistoryActivity_ViewBinding(final RechargeHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The more icon is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_common_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_common_more, "field 'iv_more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_rechargehistory_list, "field 'erv_list'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeHistoryActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_more = null;
    target.erv_list = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}

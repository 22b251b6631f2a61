/*
 * Wires the feedback screen's two clickable views to the activity's single onClick handler and
 * detaches them again on unbind. The constructor needs an inflated view tree that holds both ids,
 * and unbind may run only once.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can detach the listener; customerServiceView below is kept for the same reason.
   */
  private View feedBackView;

  private View customerServiceView;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the description string if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.btn_feedBack, "method 'onClick'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback_kefu, "method 'onClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    feedBackView.setOnClickListener(null);
    feedBackView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}

/*
 * Extends the parent confirmation binding with the direct-buy product views and the minus and plus
 * buttons, both sending debounced clicks to onCountClick. The parent constructor runs first, so
 * the inherited fields are bound before these. unbind clears this class's fields and listeners,
 * then calls the parent's unbind.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class DirectBuyOrderActivity_ViewBinding extends ConfirmOrderActivity_ViewBinding {
  private DirectBuyOrderActivity target;

  private View viewMinus;
  private View viewPlus;

  public DirectBuyOrderActivity_ViewBinding(final DirectBuyOrderActivity target, View source) {
    super(target, source);

    // Kept apart from the parent's target and typed as the subclass; nulling it in unbind is what
    // guards this class against a second release.
    this.target = target;

    View view;
    target.iv_skuPic = Utils.findRequiredViewAsType(source, R.id.iv_directbuy_skuPic, "field 'iv_skuPic'", ImageView.class);
    target.tv_skuName = Utils.findRequiredViewAsType(source, R.id.tv_directbuy_skuName, "field 'tv_skuName'", TextView.class);
    target.tv_skuPrice = Utils.findRequiredViewAsType(source, R.id.tv_directbuy_skuPrice, "field 'tv_skuPrice'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_directbuy_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_directbuy_minus, "method 'onCountClick'");
    viewMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directbuy_plus, "method 'onCountClick'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DirectBuyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_skuPic = null;
    target.tv_skuName = null;
    target.tv_skuPrice = null;
    target.tv_count = null;

    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;

    // Runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}

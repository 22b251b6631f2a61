/*
 * Binds the three text views and the pay button of ShopStoredActivity by id and routes pay button
 * clicks through a debouncing listener to its onClick. The button is also kept in its own field,
 * so unbind can remove its listener after nulling the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShopStoredActivity_ViewBinding implements Unbinder {
  private ShopStoredActivity target;

  /**
   * Held separately because unbind nulls target.btn_pay before detaching the listener.
   */
  private View payButtonView;

  public ShopStoredActivity_ViewBinding(final ShopStoredActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_shopstored_list_item_name, "field 'tv_name'", TextView.class);
    target.tv_limitTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_shopstored_list_item_limitTime, "field 'tv_limitTime'", TextView.class);
    target.tv_isLimitBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_shopstored_list_item_isLimitBuyNumber, "field 'tv_isLimitBuyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shop_shopstored_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_shop_shopstored_pay, "field 'btn_pay'", Button.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopStoredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_limitTime = null;
    target.tv_isLimitBuyNumber = null;
    target.btn_pay = null;

    // Removing the listener ends the anonymous listener's hold on the activity it captured.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}

/*
 * Binds ShoppingCartActivity's five view fields from a source view hierarchy and routes clicks on
 * the VIP label and the buy button to the activity's onClick. Required lookups fail if an id is
 * missing from the layout. The buy button gets only a click listener and no field. unbind nulls
 * the fields and removes both listeners, and it may run only once.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View viewVip;

  private View viewBuy;

  /**
   * All four field-only views are bound before the two click targets; the order of binding has no
   * effect on behavior.
   */
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_shoppingcart_list, "field 'lv_list'", ListView.class);
    target.tv_buyCountNum = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_buyCountNum, "field 'tv_buyCountNum'", TextView.class);
    target.tv_totleMoney = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_totleMoney, "field 'tv_totleMoney'", TextView.class);
    target.tv_saveMoney = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_saveMoney, "field 'tv_saveMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shoppingCart_vip, "field 'tv_vip' and method 'onClick'");
    target.tv_vip = Utils.castView(view, R.id.tv_shoppingCart_vip, "field 'tv_vip'", TextView.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The buy button gets a click listener but no field, so the activity reaches it only through
    // view.getId() in onClick.
    view = Utils.findRequiredView(source, R.id.tv_shoppingcart_buy, "method 'onClick'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws, because target was already nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.tv_buyCountNum = null;
    target.tv_totleMoney = null;
    target.tv_saveMoney = null;
    target.tv_vip = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}

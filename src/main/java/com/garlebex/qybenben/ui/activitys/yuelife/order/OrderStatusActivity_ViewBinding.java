/*
 * Binds OrderStatusActivity's five view fields to the views with matching ids in the source view,
 * failing if any is missing or has the wrong type. No click listeners are attached. unbind nulls
 * the fields and throws IllegalStateException if the bindings were already cleared.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class OrderStatusActivity_ViewBinding implements Unbinder {
  private OrderStatusActivity target;

  public OrderStatusActivity_ViewBinding(OrderStatusActivity target, View source) {
    this.target = target;

    target.ll_step2 = Utils.findRequiredViewAsType(source, R.id.ll_shop_shoppingcart_orderstatus_step2, "field 'll_step2'", LinearLayout.class);
    target.ll_step2_loading = Utils.findRequiredViewAsType(source, R.id.ll_shop_shoppingcart_orderstatus_step2_loading, "field 'll_step2_loading'", LinearLayout.class);
    target.rl_step2_ok = Utils.findRequiredViewAsType(source, R.id.rl_shop_shoppingcart_orderstatus_step2_ok, "field 'rl_step2_ok'", RelativeLayout.class);
    target.rl_step2_wrong = Utils.findRequiredViewAsType(source, R.id.rl_shop_shoppingcart_orderstatus_step2_wrong, "field 'rl_step2_wrong'", RelativeLayout.class);
    target.tv_step2_wrongReason = Utils.findRequiredViewAsType(source, R.id.tv_shop_shoppingcart_orderstatus_step2_wrongReason, "field 'tv_step2_wrongReason'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusActivity target = this.target;
    // A null target marks a repeated call, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ll_step2 = null;
    target.ll_step2_loading = null;
    target.rl_step2_ok = null;
    target.rl_step2_wrong = null;
    target.tv_step2_wrongReason = null;
  }
}

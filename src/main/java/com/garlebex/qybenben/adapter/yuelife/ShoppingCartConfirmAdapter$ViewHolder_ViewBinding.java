/*
 * Binds the name, price and count text views of a cart-confirmation row's ViewHolder for
 * ButterKnife. The constructor fetches each required TextView by id from the row view and writes
 * it into the holder. unbind nulls the three fields and the stored target, and it throws
 * IllegalStateException if called after the bindings were already cleared.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShoppingCartConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartConfirmAdapter.ViewHolder target;

  public ShoppingCartConfirmAdapter$ViewHolder_ViewBinding(ShoppingCartConfirmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_item_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_item_price, "field 'tv_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_item_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartConfirmAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.tv_count = null;
  }
}

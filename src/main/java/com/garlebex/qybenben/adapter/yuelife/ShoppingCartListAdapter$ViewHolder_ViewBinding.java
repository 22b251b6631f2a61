/*
 * Binds the five views of a shopping-cart row's ViewHolder for ButterKnife: the name, price and
 * count texts and the decrease and increase images. Each view is looked up by id in the row view
 * and must exist with the stated type. unbind nulls every field and drops the holder, and a second
 * call throws IllegalStateException because target is already null.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShoppingCartListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartListAdapter.ViewHolder target;

  public ShoppingCartListAdapter$ViewHolder_ViewBinding(ShoppingCartListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_item_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_item_price, "field 'tv_price'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart_item_count, "field 'tv_count'", TextView.class);
    target.iv_delCount = Utils.findRequiredViewAsType(source, R.id.iv_shoppingcart_item_delCount, "field 'iv_delCount'", ImageView.class);
    target.iv_addCount = Utils.findRequiredViewAsType(source, R.id.iv_shoppingcart_item_addCount, "field 'iv_addCount'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.tv_count = null;
    target.iv_delCount = null;
    target.iv_addCount = null;
  }
}

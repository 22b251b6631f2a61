/*
 * Binds the name text and logo image of a branch-list row's ViewHolder for ButterKnife, using the
 * row's view ids. unbind nulls both fields and the stored holder, and a second unbind throws
 * IllegalStateException since target is already null.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShopFenDianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopFenDianAdapter.ViewHolder target;

  public ShopFenDianAdapter$ViewHolder_ViewBinding(ShopFenDianAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_fendian_item_name, "field 'tv_name'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_fendian_item_logo, "field 'iv_logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopFenDianAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_logo = null;
  }
}

/*
 * Binds the single image view of an in-shop image row's ViewHolder for ButterKnife, and unbind
 * clears it again. A second unbind throws IllegalStateException because target is already null.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShopDianNeiImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDianNeiImageAdapter.ViewHolder target;

  public ShopDianNeiImageAdapter$ViewHolder_ViewBinding(ShopDianNeiImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The view is looked up by id in the row view, and it must be an ImageView.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_dianneiimage_item_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopDianNeiImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}

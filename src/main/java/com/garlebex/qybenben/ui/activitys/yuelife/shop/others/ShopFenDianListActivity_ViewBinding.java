/*
 * Binds the shop list view of ShopFenDianListActivity by id and clears it again on unbind. The
 * lookup throws if the layout lacks the id or the view is not an EasyRecyclerView, and a second
 * unbind throws IllegalStateException.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class ShopFenDianListActivity_ViewBinding implements Unbinder {
  private ShopFenDianListActivity target;

  public ShopFenDianListActivity_ViewBinding(ShopFenDianListActivity target, View source) {
    this.target = target;

    target.erv_list = Utils.findRequiredViewAsType(source, R.id.lv_shopfendian_list, "field 'erv_list'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopFenDianListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erv_list = null;
  }
}

/*
 * Binds the activity's list field to its view by id and clears that field on unbind, which may run
 * only once.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class ShopStoredListActivity_ViewBinding implements Unbinder {
  private ShopStoredListActivity target;

  public ShopStoredListActivity_ViewBinding(ShopStoredListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an EasyRecyclerView.
    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_shopstoredlist_list, "field 'erv_list'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopStoredListActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erv_list = null;
  }
}

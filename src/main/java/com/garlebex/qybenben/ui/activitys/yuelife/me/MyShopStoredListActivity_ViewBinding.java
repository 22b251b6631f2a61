/*
 * Binds the one EasyRecyclerView of MyShopStoredListActivity's layout to erv_list and clears it in
 * unbind. There are no click bindings, and a second unbind throws.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MyShopStoredListActivity_ViewBinding implements Unbinder {
  private MyShopStoredListActivity target;

  public MyShopStoredListActivity_ViewBinding(MyShopStoredListActivity target, View source) {
    this.target = target;

    // Fails with an error naming 'erv_list' if the layout lacks this id.
    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_myshopstoredlist_list, "field 'erv_list'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyShopStoredListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erv_list = null;
  }
}

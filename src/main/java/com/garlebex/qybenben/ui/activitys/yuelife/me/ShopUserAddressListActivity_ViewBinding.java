/*
 * Connects ShopUserAddressListActivity to its layout: the constructor looks up the list and
 * empty-text views, stores them in the activity's fields, and sends debounced clicks on the add
 * button to the activity's onClick. unbind undoes both, clearing the fields and removing the
 * listener.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShopUserAddressListActivity_ViewBinding implements Unbinder {
  private ShopUserAddressListActivity target;

  private View viewAdd;

  public ShopUserAddressListActivity_ViewBinding(final ShopUserAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_useraddresslist_list, "field 'lv_list'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_useraddresslist_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_useraddresslist_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopUserAddressListActivity target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.tv_empty = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}

/*
 * Binds the single list view of a LocalView layout to its erv_list field, failing if the id is
 * missing or is not an EasyRecyclerView. unbind clears the field and throws on a second call.
 */
package com.garlebex.qybenben.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class LocalView_ViewBinding implements Unbinder {
  private LocalView target;

  public LocalView_ViewBinding(LocalView target, View source) {
    this.target = target;

    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_localoilstation_list, "field 'erv_list'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LocalView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erv_list = null;
  }
}

/*
 * Binds the EasyRecyclerView of YueLifeBusinessListPager to its erv_list field, and clears the
 * field on unbind.
 */
package com.garlebex.qybenben.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class YueLifeBusinessListPager_ViewBinding implements Unbinder {
  private YueLifeBusinessListPager target;

  public YueLifeBusinessListPager_ViewBinding(YueLifeBusinessListPager target, View source) {
    this.target = target;

    // Fails at once if the id is missing from the inflated layout or is not an EasyRecyclerView.
    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_yuelife_businesslist_list, "field 'erv_list'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    YueLifeBusinessListPager target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erv_list = null;
  }
}

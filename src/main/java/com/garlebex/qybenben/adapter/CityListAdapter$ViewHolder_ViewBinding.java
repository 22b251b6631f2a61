/*
 * Looks up the section-title and city-name text views of a city list row by id and stores them on
 * the row holder. unbind nulls both and then drops the holder, so a second call throws.
 */
package com.garlebex.qybenben.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityListAdapter.ViewHolder target;

  public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup fails right here if the row lacks the id, rather than later when the field
    // is used.
    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.qy_citylist_item_title, "field 'tv_item_title'", TextView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.qy_citylist_item_name, "field 'tv_item_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_item_title = null;
    target.tv_item_name = null;

    this.target = null;
  }
}

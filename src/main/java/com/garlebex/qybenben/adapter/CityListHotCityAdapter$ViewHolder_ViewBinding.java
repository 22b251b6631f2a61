/*
 * Binds the city-name text and the background layout of a hot-city grid cell holder by id. On
 * unbind it nulls both fields and then releases the holder reference, so calling unbind a second
 * time throws.
 */
package com.garlebex.qybenben.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class CityListHotCityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityListHotCityAdapter.ViewHolder target;

  public CityListHotCityAdapter$ViewHolder_ViewBinding(CityListHotCityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_cityName = Utils.findRequiredViewAsType(source, R.id.tv_citylist_gridview_cityName, "field 'tv_cityName'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_citylist_gridview_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CityListHotCityAdapter.ViewHolder target = this.target;
    // A null target here means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cityName = null;
    target.rl_bg = null;

    this.target = null;
  }
}

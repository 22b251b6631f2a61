/*
 * Binds CityListActivity's search box, location label, hot-city grid and list to its fields, and
 * makes the location label a click target that calls onClick. Lookups fail with an error naming
 * the field if an id is missing from the layout. unbind reverses this once, clearing the four
 * fields and detaching the listener.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  private View locationView;

  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_citylist_search, "field 'et_search'", EditText.class);
    // The location label is both a field and a click target, so it is found once and then cast.
    // The same view serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_citylist_location, "field 'tv_location' and method 'onClick'");
    target.tv_location = Utils.castView(view, R.id.tv_citylist_location, "field 'tv_location'", TextView.class);
    // Kept separately because unbind nulls the activity's tv_location before it detaches the
    // listener.
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_hotCity = Utils.findRequiredViewAsType(source, R.id.gv_citylist_hotcity, "field 'gv_hotCity'", GridView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_citylist_list, "field 'lv_list'", ListView.class);
  }

  @Override
  public void unbind() {
    CityListActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_location = null;
    target.gv_hotCity = null;
    target.lv_list = null;

    locationView.setOnClickListener(null);
    locationView = null;
  }
}

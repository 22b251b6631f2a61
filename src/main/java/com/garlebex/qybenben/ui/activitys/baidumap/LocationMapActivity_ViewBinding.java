/*
 * Binds LocationMapActivity's map view and its name and address labels, and sends clicks on the
 * back icon to onClick. Each lookup fails with an error naming the field if its id is missing from
 * the layout. unbind may run only once; it nulls the three fields and detaches the back listener.
 */
package com.garlebex.qybenben.ui.activitys.baidumap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garlebex.qybenben.R;

public class LocationMapActivity_ViewBinding implements Unbinder {
  private LocationMapActivity target;

  /**
   * The back icon has no field on the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View backView;

  public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
    this.target = target;

    View view;
    // The MapView is bound like any other field. The activity drives its lifecycle from then on,
    // and unbind only nulls the reference.
    target.baidumapView = Utils.findRequiredViewAsType(source, R.id.baidumap_locationmap_map, "field 'baidumapView'", MapView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_locationmap_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_locationmap_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_locationmap_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationMapActivity target = this.target;
    // The first call nulls target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baidumapView = null;
    target.tv_name = null;
    target.tv_address = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

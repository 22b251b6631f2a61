/*
 * Butter Knife view binding for MarkerListMapActivity. It looks up the map view and the marker
 * image as required views and sends back-button clicks to the activity's onClick through a
 * debouncing listener. unbind clears both fields and the click listener.
 */
package com.garlebex.qybenben.ui.activitys.baidumap;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garlebex.qybenben.R;

public class MarkerListMapActivity_ViewBinding implements Unbinder {
  private MarkerListMapActivity target;

  private View backView;

  public MarkerListMapActivity_ViewBinding(final MarkerListMapActivity target, View source) {
    this.target = target;

    View view;
    target.baidumapView = Utils.findRequiredViewAsType(source, R.id.baidumap_markerlistmap_map, "field 'baidumapView'", MapView.class);
    target.iv_LocationMarker = Utils.findRequiredViewAsType(source, R.id.iv_markerlistmap_marker, "field 'iv_LocationMarker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_markerlistmap_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MarkerListMapActivity target = this.target;
    // target is set to null after the first unbind, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baidumapView = null;
    target.iv_LocationMarker = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds the main screen's tab-bar RadioGroup to the activity field and clears it on unbind, which
 * throws if run a second time.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks rg_tabbar or the view is not a RadioGroup.
    target.rg_tabbar = Utils.findRequiredViewAsType(source, R.id.rg_tabbar, "field 'rg_tabbar'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_tabbar = null;
  }
}

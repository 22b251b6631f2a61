/*
 * Binds SplashActivity's background ImageView from the layout and clears it again on unbind(),
 * which throws if it is called a second time.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;
    // Throws if iv_splash_bg is missing from source or is not an ImageView.
    target.iv_splash_bg = Utils.findRequiredViewAsType(source, R.id.iv_splash_bg, "field 'iv_splash_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity splashActivity = this.target;
    if (splashActivity != null) {
      this.target = null;
      splashActivity.iv_splash_bg = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}

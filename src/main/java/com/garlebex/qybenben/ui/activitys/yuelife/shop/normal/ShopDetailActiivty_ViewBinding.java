/*
 * Binds the activity's indicator and ViewPager fields and sends clicks on the back view to
 * onClick. unbind, allowed once, clears the fields and removes that listener.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.normal;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopDetailActiivty_ViewBinding implements Unbinder {
  private ShopDetailActiivty target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View backView;

  public ShopDetailActiivty_ViewBinding(final ShopDetailActiivty target, View source) {
    this.target = target;

    View view;
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_shopdetail_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_shopdetail_content, "field 'vp_content'", ViewPager.class);
    // The back view is required as well; the quoted label names the bound method in the error
    // thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_shopdetail_back, "method 'onClick'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives in quick
    // succession, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActiivty target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.vp_content = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

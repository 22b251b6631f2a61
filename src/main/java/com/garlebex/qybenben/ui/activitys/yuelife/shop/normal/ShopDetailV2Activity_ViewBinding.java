/*
 * Binds and unbinds the activity's three view fields. The constructor finds each id in the source
 * view and fails with the quoted field name if a view is missing or of the wrong type. unbind
 * clears the target and nulls those fields so the views are no longer held.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.normal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class ShopDetailV2Activity_ViewBinding implements Unbinder {
  private ShopDetailV2Activity target;

  public ShopDetailV2Activity_ViewBinding(ShopDetailV2Activity target, View source) {
    this.target = target;

    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_shopdetailv2_productList, "field 'erv_list'", EasyRecyclerView.class);
    target.fl_shoppingCart = Utils.findRequiredViewAsType(source, R.id.fl_shopfooddetail_shoppingCart, "field 'fl_shoppingCart'", FrameLayout.class);
    target.tv_buyCountNum = Utils.findRequiredViewAsType(source, R.id.tv_shopfooddetail_buyCountNum, "field 'tv_buyCountNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDetailV2Activity target = this.target;
    // A second unbind throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erv_list = null;
    target.fl_shoppingCart = null;
    target.tv_buyCountNum = null;
  }
}

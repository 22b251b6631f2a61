/*
 * Binds the promotion grid of ShopPromotionListActivity by id, failing if the view is missing or
 * is not a GridView, and nulls it on unbind. Calling unbind twice throws IllegalStateException
 * because target is cleared on the first call.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShopPromotionListActivity_ViewBinding implements Unbinder {
  private ShopPromotionListActivity target;

  public ShopPromotionListActivity_ViewBinding(ShopPromotionListActivity target, View source) {
    this.target = target;

    target.gv_cuxiaoList = Utils.findRequiredViewAsType(source, R.id.gv_shopdetail_cuxiaoList, "field 'gv_cuxiaoList'", GridView.class);
  }

  @Override
  public void unbind() {
    ShopPromotionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_cuxiaoList = null;
  }
}

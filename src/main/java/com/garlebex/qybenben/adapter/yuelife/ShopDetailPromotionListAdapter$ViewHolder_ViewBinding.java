/*
 * Binds and clears the three views of a promotion-list ViewHolder for ButterKnife. The constructor
 * looks up the title, subtitle and icon views by id in the row view and stores them on the holder.
 * unbind nulls those fields and drops the holder reference.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShopDetailPromotionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDetailPromotionListAdapter.ViewHolder target;

  public ShopDetailPromotionListAdapter$ViewHolder_ViewBinding(ShopDetailPromotionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name appears in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_promotionlist_title, "field 'tv_title'", TextView.class);
    target.tv_subTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_promotionlist_subTitle, "field 'tv_subTitle'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_shopdetail_promotionlist_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopDetailPromotionListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_subTitle = null;
    target.iv_icon = null;
  }
}

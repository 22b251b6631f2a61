/*
 * Binds and releases the one image view of a hot-recommend row holder. The constructor finds the
 * view by id in the inflated row and stores it on the holder, and unbind clears it again.
 */
package com.garlebex.qybenben.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class CargoodsHotRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CargoodsHotRecommendAdapter.ViewHolder target;

  public CargoodsHotRecommendAdapter$ViewHolder_ViewBinding(CargoodsHotRecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_cargoodshotrecommendlist_item_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CargoodsHotRecommendAdapter.ViewHolder target = this.target;
    // unbind works once: the first call nulls the target below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_img = null;

    this.target = null;
  }
}

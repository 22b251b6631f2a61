/*
 * Binds the card-number text and the card-type image of a fuel card row holder by id. unbind nulls
 * both fields and drops the holder; calling it twice throws.
 */
package com.garlebex.qybenben.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class OilListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OilListAdapter.ViewHolder target;

  public OilListAdapter$ViewHolder_ViewBinding(OilListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_cardNO = Utils.findRequiredViewAsType(source, R.id.tv_oillist_item_cardNO, "field 'tv_cardNO'", TextView.class);
    target.iv_cardType = Utils.findRequiredViewAsType(source, R.id.iv_oillist_item_cardType, "field 'iv_cardType'", ImageView.class);
  }

  @Override
  public void unbind() {
    OilListAdapter.ViewHolder target = this.target;
    // The target is cleared at the end of unbind, so reaching this with null means the bindings
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cardNO = null;
    target.iv_cardType = null;

    this.target = null;
  }
}

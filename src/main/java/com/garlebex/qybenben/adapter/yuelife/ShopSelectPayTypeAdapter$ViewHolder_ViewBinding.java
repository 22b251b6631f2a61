/*
 * Binds the bank-card label and selection radio button of a pay-type row's ViewHolder for
 * ButterKnife, looking each one up by id and type in the row view. unbind clears both fields and
 * the holder reference. Its null check makes a repeated unbind throw IllegalStateException.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShopSelectPayTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopSelectPayTypeAdapter.ViewHolder target;

  public ShopSelectPayTypeAdapter$ViewHolder_ViewBinding(ShopSelectPayTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_bankCardPay = Utils.findRequiredViewAsType(source, R.id.tv_shop_selectpaytype_bankCardPay, "field 'tv_bankCardPay'", TextView.class);
    target.rb_isSelectPay = Utils.findRequiredViewAsType(source, R.id.rb_shop_selectpaytype_isSelectPay, "field 'rb_isSelectPay'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ShopSelectPayTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bankCardPay = null;
    target.rb_isSelectPay = null;
  }
}

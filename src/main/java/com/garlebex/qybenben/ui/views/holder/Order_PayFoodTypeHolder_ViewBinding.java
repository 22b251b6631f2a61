/*
 * Binds every view field of Order_PayFoodTypeHolder from the inflated layout and sends taps on the
 * dine-in, delivery and address views to its single onClick. Each of these three clickable views
 * is also a field, so it is looked up once, cast to its field type and remembered, which lets
 * unbind detach its listener later. unbind nulls all twelve fields and the three saved views, and
 * it may be called only once.
 */
package com.garlebex.qybenben.ui.views.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class Order_PayFoodTypeHolder_ViewBinding implements Unbinder {
  private Order_PayFoodTypeHolder target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View dianneiView;
  private View waimaiView;
  private View userAddressView;

  public Order_PayFoodTypeHolder_ViewBinding(final Order_PayFoodTypeHolder target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id is reported in terms of
    // both.
    view = Utils.findRequiredView(source, R.id.ll_shop_foods_shoppingcartorder_confirm_diannei, "field 'll_diannei' and method 'onClick'");
    // castView throws if the view found is not a LinearLayout.
    target.ll_diannei = Utils.castView(view, R.id.ll_shop_foods_shoppingcartorder_confirm_diannei, "field 'll_diannei'", LinearLayout.class);
    dianneiView = view;
    // A debounced listener: a tap that follows another handled click too quickly is dropped before
    // it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups bind plain fields with no click handling; each throws if its id is
    // missing or its view has the wrong type.
    target.ll_userMark = Utils.findRequiredViewAsType(source, R.id.ll_shop_foods_shoppingcartorder_confirm_userMark, "field 'll_userMark'", LinearLayout.class);
    target.et_userMark = Utils.findRequiredViewAsType(source, R.id.et_shop_foods_shoppingcartorder_confirm_userMark, "field 'et_userMark'", EditText.class);
    target.et_personCount = Utils.findRequiredViewAsType(source, R.id.et_shop_foods_shoppingcartorder_confirm_personCount, "field 'et_personCount'", EditText.class);
    target.et_memo = Utils.findRequiredViewAsType(source, R.id.et_shop_foods_shoppingcartorder_confirm_memo, "field 'et_memo'", EditText.class);
    // Delivery button: bound the same way as dine-in; its taps reach the same onClick, which
    // branches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_shop_foods_shoppingcartorder_confirm_waimai, "field 'll_waimai' and method 'onClick'");
    target.ll_waimai = Utils.castView(view, R.id.ll_shop_foods_shoppingcartorder_confirm_waimai, "field 'll_waimai'", LinearLayout.class);
    waimaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Address row: a RelativeLayout, both a field and a click target, and it also reaches the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.rl_shop_foods_shoppingcartorder_confirm_userAddress, "field 'rl_userAddress' and method 'onClick'");
    target.rl_userAddress = Utils.castView(view, R.id.rl_shop_foods_shoppingcartorder_confirm_userAddress, "field 'rl_userAddress'", RelativeLayout.class);
    userAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two address blocks that updateView switches between, one shown when an address exists
    // and one when none does.
    target.ll_userAddress_hasData = Utils.findRequiredViewAsType(source, R.id.ll_shop_shoppingcart_confirm_userAddress_hasData, "field 'll_userAddress_hasData'", LinearLayout.class);
    target.ll_userAddress_noData = Utils.findRequiredViewAsType(source, R.id.ll_shop_shoppingcart_confirm_userAddress_noData, "field 'll_userAddress_noData'", LinearLayout.class);
    target.tv_userAddress_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_foods_shoppingcartorder_confirm_userAddress_name, "field 'tv_userAddress_name'", TextView.class);
    target.tv_userAddress_phone = Utils.findRequiredViewAsType(source, R.id.tv_shop_foods_shoppingcartorder_confirm_userAddress_phone, "field 'tv_userAddress_phone'", TextView.class);
    target.tv_userAddress_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_foods_shoppingcartorder_confirm_userAddress_address, "field 'tv_userAddress_address'", TextView.class);
  }

  @Override
  public void unbind() {
    Order_PayFoodTypeHolder target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's view fields are null, so updateView, onClick and buildRemark
    // must not run.
    target.ll_diannei = null;
    target.ll_userMark = null;
    target.et_userMark = null;
    target.et_personCount = null;
    target.et_memo = null;
    target.ll_waimai = null;
    target.rl_userAddress = null;
    target.ll_userAddress_hasData = null;
    target.ll_userAddress_noData = null;
    target.tv_userAddress_name = null;
    target.tv_userAddress_phone = null;
    target.tv_userAddress_address = null;

    // Listeners are removed before the saved views are cleared; otherwise a late tap would reach a
    // holder whose fields are null.
    dianneiView.setOnClickListener(null);
    dianneiView = null;
    waimaiView.setOnClickListener(null);
    waimaiView = null;
    userAddressView.setOnClickListener(null);
    userAddressView = null;
  }
}

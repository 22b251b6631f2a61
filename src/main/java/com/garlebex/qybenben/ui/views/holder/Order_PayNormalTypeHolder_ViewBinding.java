/*
 * Wires Order_PayNormalTypeHolder's view fields and taps in the shape of ButterKnife's generated
 * bindings. The constructor looks up each required view in source, casts it to the field's type
 * and stores it in the target. The three clickable views share one debouncing listener that
 * forwards to target.onClick. unbind reverses this: it clears the target, its fields and the click
 * listeners, and it may be called only once.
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

public class Order_PayNormalTypeHolder_ViewBinding implements Unbinder {
  /**
   * A null value here marks the bindings as already cleared.
   */
  private Order_PayNormalTypeHolder target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still detach their
   * listeners after it has nulled those fields.
   */
  private View ziquView;
  private View peisongView;
  private View userAddressView;

  public Order_PayNormalTypeHolder_ViewBinding(final Order_PayNormalTypeHolder target, View source) {
    this.target = target;

    View view;
    // One listener instance serves all three views; ButterKnife's DebouncingOnClickListener drops
    // a click that arrives before the re-enable posted by the previous click has run.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // If the id is missing from source, findRequiredView throws IllegalStateException; the
    // description names both the field and the method for that message.
    view = Utils.findRequiredView(source, R.id.ll_shop_shoppingcart_confirm_ziqu, "field 'll_ziqu' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, so a layout change of type shows up
    // at bind time.
    target.ll_ziqu = Utils.castView(view, R.id.ll_shop_shoppingcart_confirm_ziqu, "field 'll_ziqu'", LinearLayout.class);
    ziquView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_shop_shoppingcart_confirm_peisong, "field 'll_peisong' and method 'onClick'");
    target.ll_peisong = Utils.castView(view, R.id.ll_shop_shoppingcart_confirm_peisong, "field 'll_peisong'", LinearLayout.class);
    peisongView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.rl_shop_shoppingcart_confirm_userAddress, "field 'rl_userAddress' and method 'onClick'");
    target.rl_userAddress = Utils.castView(view, R.id.rl_shop_shoppingcart_confirm_userAddress, "field 'rl_userAddress'", RelativeLayout.class);
    userAddressView = view;
    view.setOnClickListener(click);
    // Views without a click handler combine lookup and cast in one call.
    target.tv_noShipment = Utils.findRequiredViewAsType(source, R.id.tv_shop_shoppingcart_confirm_noShipment, "field 'tv_noShipment'", TextView.class);
    target.ll_userAddress_hasData = Utils.findRequiredViewAsType(source, R.id.ll_shop_shoppingcart_confirm_userAddress_hasData, "field 'll_userAddress_hasData'", LinearLayout.class);
    target.ll_userAddress_noData = Utils.findRequiredViewAsType(source, R.id.ll_shop_shoppingcart_confirm_userAddress_noData, "field 'll_userAddress_noData'", LinearLayout.class);
    target.tv_userAddress_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_shoppingcart_confirm_userAddress_name, "field 'tv_userAddress_name'", TextView.class);
    target.tv_userAddress_phone = Utils.findRequiredViewAsType(source, R.id.tv_shop_shoppingcart_confirm_userAddress_phone, "field 'tv_userAddress_phone'", TextView.class);
    target.tv_userAddress_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_shoppingcart_confirm_userAddress_address, "field 'tv_userAddress_address'", TextView.class);
    target.et_memo = Utils.findRequiredViewAsType(source, R.id.et_shop_shoppingcart_confirm_memo, "field 'et_memo'", EditText.class);
  }

  @Override
  public void unbind() {
    Order_PayNormalTypeHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the inflated views.
    target.ll_ziqu = null;
    target.ll_peisong = null;
    target.tv_noShipment = null;
    target.rl_userAddress = null;
    target.ll_userAddress_hasData = null;
    target.ll_userAddress_noData = null;
    target.tv_userAddress_name = null;
    target.tv_userAddress_phone = null;
    target.tv_userAddress_address = null;
    target.et_memo = null;

    // Detaching the listeners keeps a late tap from calling onClick on a holder whose fields are
    // now null.
    ziquView.setOnClickListener(null);
    ziquView = null;
    peisongView.setOnClickListener(null);
    peisongView = null;
    userAddressView.setOnClickListener(null);
    userAddressView = null;
  }
}

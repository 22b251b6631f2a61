/*
 * Wires a ShopFoodDetailActivity to its layout. The constructor looks up each required view in
 * source and stores it in the matching activity field. It also routes clicks on seven views to the
 * activity's single onClick(View), which must tell them apart by view id. unbind reverses this: it
 * nulls the activity's view fields and removes each click listener, so the layout no longer
 * reaches the activity through those listeners. The constructor runs first, and unbind may run
 * only once.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.food;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garlebex.qybenben.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopFoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity. It is null after unbind, which is how a second
   * unbind call is detected.
   */
  private ShopFoodDetailActivity target;

  /**
   * The seven View fields keep each clickable view so unbind can take its listener off again.
   * Three of these views have no matching activity field.
   */
  private View viewLogo;

  private View viewAddress;

  private View viewShoppingCart;

  private View viewBuyNowButton;

  private View viewVip;

  private View viewPhone;

  private View viewBuyNow;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the library throw.
   * The quoted description then names the field or method in the error message, so a layout change
   * fails here and not later as a null field.
   */
  public ShopFoodDetailActivity_ViewBinding(final ShopFoodDetailActivity target, View source) {
    this.target = target;

    View view;
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheet_shopfooddetail, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    // A view that is both a field and a click source is found once and cast for the field. That
    // same instance then gets the listener, so the field and the click source are always the same
    // view.
    view = Utils.findRequiredView(source, R.id.iv_shopfooddetail_logo, "field 'iv_logo' and method 'onClick'");
    target.iv_logo = Utils.castView(view, R.id.iv_shopfooddetail_logo, "field 'iv_logo'", ImageView.class);
    viewLogo = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onClick once. Each listener passes the clicked view on
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_imageCount = Utils.findRequiredViewAsType(source, R.id.tv_shopfooddetail_imageCount, "field 'tv_imageCount'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_shopName, "field 'tv_shopName'", TextView.class);
    target.iv_commentAvgStar = Utils.findRequiredViewAsType(source, R.id.iv_shopdetail_commentAvgStar, "field 'iv_commentAvgStar'", ImageView.class);
    target.tv_evaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_evaluateNum, "field 'tv_evaluateNum'", TextView.class);
    target.tv_shoucangNum = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_shoucangNum, "field 'tv_shoucangNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopdetail_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_shopdetail_address, "field 'tv_address'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_shopdefoodtail_content, "field 'vp_content'", ViewPager.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_shopdefoodtail_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.fl_shoppingcart = Utils.findRequiredViewAsType(source, R.id.fl_shopdefoodtail_shoppingcart, "field 'fl_shoppingcart'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shopfooddetail_shoppingCart, "field 'tv_shoppingCart' and method 'onClick'");
    target.tv_shoppingCart = Utils.castView(view, R.id.tv_shopfooddetail_shoppingCart, "field 'tv_shoppingCart'", TextView.class);
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_buyCountNum = Utils.findRequiredViewAsType(source, R.id.tv_shopfooddetail_buyCountNum, "field 'tv_buyCountNum'", TextView.class);
    target.tv_totleMoney = Utils.findRequiredViewAsType(source, R.id.tv_shopfooddetail_totleMoney, "field 'tv_totleMoney'", TextView.class);
    target.tv_saveMoney = Utils.findRequiredViewAsType(source, R.id.tv_shopfooddetail_saveMoney, "field 'tv_saveMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopfooddetail_shoppingCart_vip, "field 'tv_vip' and method 'onClick'");
    target.tv_vip = Utils.castView(view, R.id.tv_shopfooddetail_shoppingCart_vip, "field 'tv_vip'", TextView.class);
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view and the two after it only get a click listener. The activity holds no field for
    // them, so the stored view is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.btn_shopdetail_buyNow, "method 'onClick'");
    viewBuyNowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopdetail_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is a separate view from btn_shopdetail_buyNow, but both call the same onClick, so only
    // getId tells them apart there.
    view = Utils.findRequiredView(source, R.id.tv_shopfooddetail_buyNow, "method 'onClick'");
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local first lets this.target be cleared before the fields are reset. A second
    // call then finds null and throws instead of touching the activity again.
    ShopFoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be collected while the activity object lives on. Any
    // activity code that reads these fields after unbind gets null.
    target.bottomSheetLayout = null;
    target.iv_logo = null;
    target.tv_imageCount = null;
    target.tv_shopName = null;
    target.iv_commentAvgStar = null;
    target.tv_evaluateNum = null;
    target.tv_shoucangNum = null;
    target.tv_address = null;
    target.vp_content = null;
    target.magic_indicator = null;
    target.fl_shoppingcart = null;
    target.tv_shoppingCart = null;
    target.tv_buyCountNum = null;
    target.tv_totleMoney = null;
    target.tv_saveMoney = null;
    target.tv_vip = null;

    // Removing each listener drops the anonymous class that captures target, and then the stored
    // view is released. The order among the seven views does not matter.
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewBuyNowButton.setOnClickListener(null);
    viewBuyNowButton = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
  }
}

/*
 * Finds the coupon screen's views by id and stores them in the activity's fields. Clicks on the
 * get-coupon text and the two tab rows go to the activity's single onClick, which switches on the
 * view id. The three clickable views are also kept here so unbind can remove their listeners after
 * nulling the fields. A second unbind throws.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ShopUseMyCouponListActivity_ViewBinding implements Unbinder {
  private ShopUseMyCouponListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View getCouponView;

  private View availView;

  private View unavailView;

  public ShopUseMyCouponListActivity_ViewBinding(ShopUseMyCouponListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView is followed by castView because the same view is both a field and a click
    // source; the quoted text names both in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_shop_mycouponlist_getCoupon, "field 'tv_getCoupon' and method 'onClick'");
    target.tv_getCoupon = Utils.castView(view, R.id.tv_shop_mycouponlist_getCoupon, "field 'tv_getCoupon'", TextView.class);
    getCouponView = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
    // previous one has been handled, then passes the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_mycouponlist_avai, "field 'll_avai' and method 'onClick'");
    target.ll_avai = Utils.castView(view, R.id.ll_shop_mycouponlist_avai, "field 'll_avai'", LinearLayout.class);
    availView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only fields use findRequiredViewAsType, which throws if the id is missing or
    // the view has a different type.
    target.tv_avai = Utils.findRequiredViewAsType(source, R.id.tv_shop_mycouponlist_avai, "field 'tv_avai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_mycouponlist_unavai, "field 'll_unavai' and method 'onClick'");
    target.ll_unavai = Utils.castView(view, R.id.ll_shop_mycouponlist_unavai, "field 'll_unavai'", LinearLayout.class);
    unavailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_unavai = Utils.findRequiredViewAsType(source, R.id.tv_shop_mycouponlist_unavai, "field 'tv_unavai'", TextView.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_shopusemycouponlist_list, "field 'lv_list'", ListView.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_shopusemycouponlist_noData, "field 'll_noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopUseMyCouponListActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_getCoupon = null;
    target.ll_avai = null;
    target.tv_avai = null;
    target.ll_unavai = null;
    target.tv_unavai = null;
    target.lv_list = null;
    target.ll_noData = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    getCouponView.setOnClickListener(null);
    getCouponView = null;
    availView.setOnClickListener(null);
    availView = null;
    unavailView.setOnClickListener(null);
    unavailView = null;
  }
}

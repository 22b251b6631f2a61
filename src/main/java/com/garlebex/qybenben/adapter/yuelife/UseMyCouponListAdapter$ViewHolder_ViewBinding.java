/*
 * Connects UseMyCouponListAdapter.ViewHolder to an inflated row. The constructor looks up each of
 * the five views by id and assigns it to the matching holder field, and unbind clears them all.
 * Utils.findRequiredViewAsType fails when a view is missing or of another type, naming the field
 * in its message. ButterKnife.bind in the adapter creates this object.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class UseMyCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UseMyCouponListAdapter.ViewHolder target;

  public UseMyCouponListAdapter$ViewHolder_ViewBinding(UseMyCouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_cutMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon_getcouponlist_cutMoney, "field 'tv_cutMoney'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon_getcouponlist_orderMoney, "field 'tv_orderMoney'", TextView.class);
    target.tv_getCoupon = Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon_getcouponlist_getCoupon, "field 'tv_getCoupon'", TextView.class);
    target.iv_alreadyCoupon = Utils.findRequiredViewAsType(source, R.id.iv_shop_coupon_getcouponlist_alreadyCoupon, "field 'iv_alreadyCoupon'", ImageView.class);
    target.tv_couponTimeSpan = Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon_getcouponlist_couponTimeSpan, "field 'tv_couponTimeSpan'", TextView.class);
  }

  @Override
  public void unbind() {
    UseMyCouponListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null the first time. The holder reference
    // is dropped first, then each field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cutMoney = null;
    target.tv_orderMoney = null;
    target.tv_getCoupon = null;
    target.iv_alreadyCoupon = null;
    target.tv_couponTimeSpan = null;
  }
}

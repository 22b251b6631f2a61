/*
 * Binds five views of a coupon row to a ShopCouponListAdapter.ViewHolder: the discount, minimum
 * order, claim button, claimed badge and validity period. unbind nulls all of them, and calling it
 * again throws IllegalStateException.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garlebex.qybenben.R;

public class ShopCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
	private ShopCouponListAdapter.ViewHolder target;

	public ShopCouponListAdapter$ViewHolder_ViewBinding(ShopCouponListAdapter.ViewHolder target, View source) {
		this.target = target;
		// Each lookup throws if its id is missing from the row layout or the view has a different
		// type, so the layout and holder must change together.
		target.tv_cutMoney = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon_getcouponlist_cutMoney, "field 'tv_cutMoney'", TextView.class);
		target.tv_orderMoney = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon_getcouponlist_orderMoney, "field 'tv_orderMoney'", TextView.class);
		target.tv_getCoupon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon_getcouponlist_getCoupon, "field 'tv_getCoupon'", TextView.class);
		target.iv_alreadyCoupon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_shop_coupon_getcouponlist_alreadyCoupon, "field 'iv_alreadyCoupon'", ImageView.class);
		target.tv_couponTimeSpan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_coupon_getcouponlist_couponTimeSpan, "field 'tv_couponTimeSpan'", TextView.class);
	}

	@Override
	public void unbind() {
		ShopCouponListAdapter.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.tv_cutMoney = null;
		target.tv_orderMoney = null;
		target.tv_getCoupon = null;
		target.iv_alreadyCoupon = null;
		target.tv_couponTimeSpan = null;
	}
}

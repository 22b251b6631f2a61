/*
 * Shows coupons that can be claimed, reusing rows through the ViewHolder tag. getView writes the
 * discount, minimum order text and validity period, and swaps the claim button for a claimed badge
 * from the isGeted flag. markCouponGot sets that flag for a coupon id and redraws the list.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.yuelife.ShopCouponModel;
import com.garlebex.qybenben.utils.DateUtils;

import java.util.List;

public class ShopCouponListAdapter extends BaseObjectListAdapter<ShopCouponModel> {

	public ShopCouponListAdapter(Context context, List<ShopCouponModel> list) {
		super(context, list);
	}
	
	/**
	 * 标记优惠券已领取
	 * @param coupon_id
	 */
	public void markCouponGot(int coupon_id){
		// Marks every coupon with a matching spc_id, and never clears the flag on others. An id
		// with no match changes nothing but still redraws the list.
		for (ShopCouponModel item : list) {
			if (item.spc_id == coupon_id) {
				item.isGeted = true;
			}
		}
		
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.qy_shop_coupon_getcouponlist_item, null);
			holder = new ViewHolder();
			ButterKnife.bind(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ShopCouponModel item = list.get(position);
		holder.tv_cutMoney.setText(item.spc_cutMoney);
		// The minimum order amount is placed in the sentence "订单满…可用", so 100 gives "订单满100可用"
		// (usable on orders of 100 or more).
		holder.tv_orderMoney.setText("订单满" + item.spc_orderMoney + "可用");
		// Only spc_isLimitCouponTime 1 shows a begin-to-end date range. Any other value shows the
		// no-time-limit text.
		if (1 == item.spc_isLimitCouponTime) {
			//	限制优惠劵使用时间
			holder.tv_couponTimeSpan.setText("有效期：" + DateUtils.formatDate(item.spc_couponBegin) + "至" + DateUtils.formatDate(item.spc_couponEnd));
		}else {
			holder.tv_couponTimeSpan.setText("有效期：不限时");
		}
		
		// Both branches set both views, because a recycled row may have shown a coupon in the
		// other state. GONE removes the hidden view's space from the layout.
		if (item.isGeted) {
			//	已领取
			holder.tv_getCoupon.setVisibility(View.GONE);
			holder.iv_alreadyCoupon.setVisibility(View.VISIBLE);
		}else {
			//	未领取
			holder.tv_getCoupon.setVisibility(View.VISIBLE);
			holder.iv_alreadyCoupon.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.tv_shop_coupon_getcouponlist_cutMoney)
		TextView tv_cutMoney;
		@BindView(R.id.tv_shop_coupon_getcouponlist_orderMoney)
		TextView tv_orderMoney;
		@BindView(R.id.tv_shop_coupon_getcouponlist_getCoupon)
		TextView tv_getCoupon;
		@BindView(R.id.iv_shop_coupon_getcouponlist_alreadyCoupon)
		ImageView iv_alreadyCoupon;
		@BindView(R.id.tv_shop_coupon_getcouponlist_couponTimeSpan)
		TextView tv_couponTimeSpan;
	}
}

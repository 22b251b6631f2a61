/*
 * Builds coupon rows in getView for the user's coupons, one MyCouponModel per row, with a
 * ViewHolder whose fields ButterKnife fills when a row is first inflated. Each row shows the
 * discount, the minimum order, a validity period and an action label. The status passed to the
 * constructor decides whether every row reads as usable or not usable.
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
import com.garlebex.qybenben.domain.yuelife.MyCouponModel;
import com.garlebex.qybenben.utils.DateUtils;

import java.util.List;

/**
 * 我的优惠卷列表
 */
public class UseMyCouponListAdapter extends BaseObjectListAdapter<MyCouponModel> {

	/**
	 * 未用或不可用
	 */
	private int status = 1;

	/**
	 * status applies to the whole list, not to each coupon. A value of 1 gives the usable label in
	 * black, and any other value gives the unusable label in gray.
	 */
	public UseMyCouponListAdapter(Context context, List<MyCouponModel> list, int status) {
		super(context, list);
		this.status = status;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated and bound only when no recycled view is offered. Otherwise the holder
		// kept in the view's tag is reused, so that tag must always hold a ViewHolder.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.qy_shop_coupon_mycouponlist_item, null);
			holder = new ViewHolder();
			ButterKnife.bind(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MyCouponModel model = list.get(position);

		holder.tv_cutMoney.setText(model.spc_cutMoney);
		holder.tv_orderMoney.setText("订单满" + model.spc_orderMoney + "可用");

		// Only a spc_isLimitCouponTime of 1 shows the begin and end dates, formatted by DateUtils.
		// Any other value shows the unlimited-time text.
		if (1 == model.spc_isLimitCouponTime) {
			holder.tv_couponTimeSpan.setText("有效期：" + DateUtils.formatDate(model.spc_couponBegin) + "至"
					+ DateUtils.formatDate(model.spc_couponEnd));
		} else {
			holder.tv_couponTimeSpan.setText("有效期：不限时");
		}

		// 如果是已领取的优惠卷
		if (status == 1) {
			holder.tv_getCoupon.setText("使用此券");
			holder.tv_getCoupon.setTextColor(context.getResources().getColor(R.color.black));
		} else {
			holder.tv_getCoupon.setText("不可用");
			holder.tv_getCoupon.setTextColor(context.getResources().getColor(R.color.gray));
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

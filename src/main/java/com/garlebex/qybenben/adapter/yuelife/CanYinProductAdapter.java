/*
 * Renders product rows in a RecyclerArrayAdapter and lets a logged-in user change each row's cart
 * quantity with plus and minus buttons. Each holder binds one CanYinProductModel and shows or
 * hides the minus button and count from sht_num. The click handlers change sht_num on the model
 * itself, then report to the single CountChangeListener through notifyCountChanged. The
 * ShoppingCartAnimation from setAnimator supplies the minus button's enter and exit animations, so
 * it must be set before any quantity click.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.CanYinProductModel;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.ImageLoader;
import com.garlebex.qybenben.utils.StringUtils2;
import com.garlebex.qybenben.widget.ShoppingCartAnimation;

/**
 * 餐饮产品列表
 */
public class CanYinProductAdapter extends RecyclerArrayAdapter<CanYinProductModel> {

	private static final String TAG = CanYinProductAdapter.class.getSimpleName();

	/**
	 * 减号按钮显隐动画
	 */
	private ShoppingCartAnimation animator;
	/**
	 * 计数监听
	 */
	private CountChangeListener listener;

	/**
	 * Used in the click handlers to load images and open the login screen; the same context is
	 * also handed to the base class.
	 */
	private Context context;

	public CanYinProductAdapter(Context context) {
		super(context);
		this.context = context;
	}

	public void setAnimator(ShoppingCartAnimation animator) {
		this.animator = animator;
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		// Every view type gets the same holder, so viewType is ignored.
		return new CanYinProductAdapter.CanYinProductViewHolder(parent);
	}

	class CanYinProductViewHolder extends BaseViewHolder {

		ImageView logoView;
		TextView titleView;
		TextView salesCountView;
		TextView skuPriceView;
		TextView memberPriceView;
		TextView originPriceView;
		ImageView addButton;
		ImageView delButton;
		TextView countView;

		@Override
		public void setData(Object data) {
			// The list hands rows over as Object, and the cast relies on each item being a
			// CanYinProductModel, as the adapter's type parameter declares.
			bind((CanYinProductModel) data);
		}

		public CanYinProductViewHolder(ViewGroup parent) {
			super(parent, R.layout.include_canyinproduct_item);
			logoView = (ImageView) $(R.id.iv_business_food_listview_item_logo);
			titleView = (TextView) $(R.id.tv_business_food_listview_item_title);
			salesCountView = (TextView) $(R.id.tv_business_food_listview_item_sellCount);
			skuPriceView = (TextView) $(R.id.tv_business_food_listview_item_skuPrice);
			memberPriceView = (TextView) $(R.id.tv_business_food_listview_item_memberPrice);
			originPriceView = (TextView) $(R.id.tv_business_food_listview_item_og_price);
			addButton = (ImageView) $(R.id.iv_business_food_listview_item_addCount);
			delButton = (ImageView) $(R.id.iv_business_food_listview_item_delCount);
			countView = (TextView) $(R.id.tv_business_food_listview_item_count);
		}

		public void bind(final CanYinProductModel model) {
			// Calls the base setData directly, because calling the overridden setData would loop
			// back into bind.
			super.setData(model);
			titleView.setText(model.sku_name);
			salesCountView.setText("已售" + model.pd_salesNum);
			memberPriceView.setText("￥" + StringUtils2.orNoData(model.normal_price));
			originPriceView.setText("￥" + StringUtils2.orNoData(model.og_price));
			countView.setText("" + model.sht_num);
			// The logo only loads for a value that passes the image-URL check. Otherwise the
			// recycled view's image is cleared.
			if (StringUtils2.containsImageUrl(model.sku_pic)) {
				ImageLoader.loadImage(context, logoView, model.sku_pic);
			} else {
				logoView.setImageDrawable(null);
			}

			// Visibility is set in both branches on every bind because holders are recycled.
			// Without the else branch, a row with 0 bound after a row with 3 would keep the minus
			// button and count visible.
			if (model.sht_num > 0) {
				delButton.setVisibility(View.VISIBLE);
				countView.setVisibility(View.VISIBLE);
				countView.setText("" + model.sht_num);
			} else {
				delButton.setVisibility(View.GONE);
				countView.setVisibility(View.GONE);
			}

			addButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When the user is not logged in, the click only opens the login screen and
					// leaves sht_num unchanged.
					if (!Constants.isLogin) {
						ActivityNavigator.getInstance(context).startActivity(LoginActivity.class);
						return;
					}
					// 加号
					int count = model.sht_num;
					// 坐标
					int[] location = new int[2];
					// The plus button's window coordinates go to the listener. Only add actions
					// send a location; delete actions send null.
					v.getLocationInWindow(location);

					// Only the step from 0 to 1 reveals the minus button and count, with the enter
					// animation. For example, 0 becomes 1 and both views appear, while 2 becomes 3
					// with no change in visibility.
					if (count < 1) {
						// 显示减号
						delButton.setAnimation(animator.createEnterAnimation());
						delButton.setVisibility(View.VISIBLE);
						countView.setVisibility(View.VISIBLE);
					}
					count += 1;
					// The model is changed in place, so the next bind of this row shows the new
					// count. countView's text is not rewritten in this handler.
					model.sht_num = count;
					// 处理监听
					notifyCountChanged(model, "addByNumber", location);
				}
			});

			delButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!Constants.isLogin) {
						ActivityNavigator.getInstance(context).startActivity(LoginActivity.class);
						return;
					}
					// 减号
					int count = model.sht_num;

					// A count of 0 is ignored, so sht_num never goes below zero. Only the step
					// from 1 to 0 hides the minus button and count, with the exit animation. For
					// example, 2 becomes 1 and stays visible.
					if (count > 0) {
						if (count < 2) {
							delButton.setAnimation(animator.createExitAnimation());
							delButton.setVisibility(View.GONE);
							countView.setVisibility(View.GONE);
						}
						count -= 1;
						model.sht_num = count;
						// 处理监听
						notifyCountChanged(model, "delByNumber", null);
					}
				}
			});
		}
	}

	/**
	 * Only one listener is held, and a later call replaces the earlier one.
	 */
	public void setListener(CountChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * action is "addByNumber" or "delByNumber"; location is the plus button's window position for
	 * adds and null for deletes.
	 */
	public interface CountChangeListener {
		void onCountChanged(CanYinProductModel model, String action, int[] location);
	}

	/**
	 * The listener is optional: with none set, counts still change on the models but no one is
	 * told.
	 */
	private void notifyCountChanged(CanYinProductModel model, String action, int[] location) {
		if (listener != null) {
			listener.onCountChanged(model, action, location);
		}
	}
}

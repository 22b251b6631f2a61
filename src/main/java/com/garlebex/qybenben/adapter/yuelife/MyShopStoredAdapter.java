/*
 * Lists stored-value balances per shop in a RecyclerArrayAdapter, one MyShopStoredModel per row.
 * The holder fills in the shop name, a balance line, the creation time and the shop picture, with
 * a small default image as placeholder.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.yuelife.MyShopStoredModel;
import com.garlebex.qybenben.utils.ImageLoader;

public class MyShopStoredAdapter extends RecyclerArrayAdapter<MyShopStoredModel> {

	private Context context;

	public MyShopStoredAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyShopStoredAdapter.MyShopStoredViewHolder(parent);
	}
	
	class MyShopStoredViewHolder extends BaseViewHolder {

		ImageView logoView;
		TextView nameView;
		TextView moneyView;
		TextView timeView;

		@Override
		public void setData(Object data) {
			// Rows arrive as Object and are cast before binding. bind calls super.setData, so this
			// override is not entered again.
			bind((MyShopStoredModel) data);
		}

		public MyShopStoredViewHolder(ViewGroup parent) {
			super(parent, R.layout.qy_myshopstored_list_item);
			logoView = (ImageView) $(R.id.iv_myshopstored_list_item_logo);
			nameView = (TextView) $(R.id.tv_myshopstored_list_item_name);
			moneyView = (TextView) $(R.id.tv_myshopstored_list_item_money);
			timeView = (TextView) $(R.id.tv_myshopstored_list_item_time);
		}

		public void bind(final MyShopStoredModel model) {
			super.setData(model);
			nameView.setText(model.sh_name);
			// The balance shows as a label followed by ms_money exactly as given, with no number
			// formatting.
			moneyView.setText("余额：" + model.ms_money);
			timeView.setText(model.ms_createTime);
			ImageLoader.loadImageWithPlaceholder(context, logoView, model.sh_pic, R.mipmap.qy_business_list_item_small_default);
		}
	}
}

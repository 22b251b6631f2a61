/*
 * Creates one holder per row. The holder finds its views once, and setData casts the raw item to
 * InstallmentOrderListModel before filling them.
 */
package com.garlebex.qybenben.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.InstallmentOrderListModel;

/**
 * Rows of the instalment package orders, in the columns of the list title: order number, card
 * value, instalments paid of the total, state.
 */
public class PackageHistoryAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<InstallmentOrderListModel> {

	public PackageHistoryAdapter(Context context) {
		super(context);
	}

	@Override
	public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new PackageHistoryHolder(parent);
	}

	/**
	 * Extends the raw BaseViewHolder, so setData receives an Object and relies on the adapter
	 * holding only InstallmentOrderListModel items.
	 */
	class PackageHistoryHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {

		TextView tvOrderNo;
		TextView tvMoney;
		TextView tvPeriod;
		TextView tvState;

		public PackageHistoryHolder(ViewGroup parent) {
			super(parent, R.layout.activity_oilpackagehistory_item);
			tvOrderNo = (TextView) $(R.id.tv_oilpackagehistory_item_orderNO);
			tvMoney = (TextView) $(R.id.tv_oilpackagehistory_item_money);
			tvPeriod = (TextView) $(R.id.tv_oilpackagehistory_item_period);
			tvState = (TextView) $(R.id.tv_oilpackagehistory_item_state);
		}

		@Override
		public void setData(Object data) {
			InstallmentOrderListModel model = (InstallmentOrderListModel) data;
			super.setData(model);
			tvOrderNo.setText(model.io_order);
			tvMoney.setText(model.mi_ucardValue);
			// Shown as paid over total; for example, 3 of 12 instalments shows as 3/12.
			tvPeriod.setText(model.mi_installment + "/" + model.mi_periodTotal);
			String state = "未知";
			// State 1 shows the in-progress label and 2 the completed label; any other value keeps
			// the unknown label.
			switch (model.mi_state) {
				case 1:
					state = "分期中";
					break;
				case 2:
					state = "已完成";
					break;
			}
			tvState.setText(state);
		}
	}
}

/*
 * Lists the lines of a completed order as table rows, each showing the sku name, original price
 * and quantity of an OrderHistoryItemModel. getView inflates and binds a row once, keeps the
 * holder in the view tag, and on reuse only rewrites the three texts.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.yuelife.OrderHistoryItemModel;

import java.util.List;

/**
 * 已完成订单详情表格列表适配器
 */
public class FinishOrderDetailTableAdapter extends BaseObjectListAdapter<OrderHistoryItemModel> {

	public FinishOrderDetailTableAdapter(Context context, List<OrderHistoryItemModel> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.qy_shop_finishorderdetail_table_item, null);
			holder = new ViewHolder();
			ButterKnife.bind(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The position indexes the list held by BaseObjectListAdapter, so it must stay within that
		// list's size.
		OrderHistoryItemModel item = list.get(position);
		holder.tv_sku_name.setText(item.sku_name);
		holder.tv_ori_price.setText(item.ori_price);
		holder.tv_ori_num.setText(item.ori_num);

		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.tv_shop_finishorderdetail_sku_name)
		TextView tv_sku_name;
		@BindView(R.id.tv_shop_finishorderdetail_ori_price)
		TextView tv_ori_price;
		@BindView(R.id.tv_shop_finishorderdetail_ori_num)
		TextView tv_ori_num;
	}
}

/*
 * Shows a list of catalog categories with a selection highlight. selectById rewrites the
 * isSelected flag of every model and asks the list to redraw. getView then styles each row from
 * that flag, reusing recycled rows through the ViewHolder tag.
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
import com.garlebex.qybenben.domain.yuelife.CanYinCatalogModel;

import java.util.List;

public class CanYinCatalogAdapter extends BaseObjectListAdapter<CanYinCatalogModel> {

	public CanYinCatalogAdapter(Context context, List<CanYinCatalogModel> list) {
		super(context, list);
	}
	
	/**
	 * 根据分类标识选中分类
	 * @param scc_id
	 */
	public void selectById(int scc_id) {
		// One pass both sets the match and clears all others. If no scc_id matches, nothing stays
		// selected, and if several models share the id, all of them are marked.
		for (int i = 0; i < list.size(); i++) {
			CanYinCatalogModel model = list.get(i);
			if (model.scc_id == scc_id) {
				model.isSelected = true;
			}else {
				model.isSelected = false;
			}
		}
		// Makes the list call getView again for visible rows, so the new highlight appears without
		// any other call.
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.include_canyincatalog_item, null);
			holder = new ViewHolder();
			ButterKnife.bind(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CanYinCatalogModel item = list.get(position);
		holder.tv_name.setText(item.scc_name);
		// Both branches reset the background and text color, because a recycled row may still
		// carry the styling of the previously selected row.
		if (item.isSelected) {
			holder.tv_name.setBackgroundResource(R.drawable.qy_shape_canyincatalog_selected);
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.orange));
		}else {
			holder.tv_name.setBackgroundResource(R.drawable.qy_shape_canyincatalog_unselect);
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.black));
		}

		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.tv_canyincatalog_item_name)
		TextView tv_name;
		@BindView(R.id.tv_canyincatalog_item_buyCountNum)
		TextView tv_buyCountNum;

	}
}

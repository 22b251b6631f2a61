/*
 * Lists area names, one PcaModel per row, using ap_name as the text. getView inflates and binds a
 * row once, keeps the holder in the view tag, and on reuse only replaces the text.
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
import com.garlebex.qybenben.domain.yuelife.PcaModel;

import java.util.List;

public class QYPcaAdapter extends BaseObjectListAdapter<PcaModel> {

	public QYPcaAdapter(Context context, List<PcaModel> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.qy_pca_list_item, null);
			holder = new ViewHolder();
			ButterKnife.bind(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The position indexes the list held by BaseObjectListAdapter, so a recycled row simply
		// shows the name of the model at its new position.
		PcaModel item = list.get(position);
		holder.tv_areaName.setText(item.ap_name);

		return convertView;
	}
	
	class ViewHolder {
		@BindView(R.id.qy_pca_list_areaName)
		TextView tv_areaName;

	}
}

/*
 * Adapter for a grouped city list, where a heading row appears above the first city of each
 * ap_name_py group. The list must already be ordered by ap_name_py, because a heading is shown
 * whenever a row's value differs from the row directly above it.
 */
package com.garlebex.qybenben.adapter;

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

public class CityListAdapter extends BaseObjectListAdapter<PcaModel> {

    public CityListAdapter(Context context, List<PcaModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (null == convertView) {

            convertView = View.inflate(context, R.layout.qy_citylist_item,
                    null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PcaModel model = list.get(position);

        viewHolder.tv_item_name.setText(model.ap_name);

        String currentPY = model.ap_name_py;
        // A single space is the value used before the first row, so position 0 shows its heading
        // unless its own ap_name_py is exactly one space.
        String previewPY = " ";
        if (position - 1 >= 0) {
            previewPY = list.get(position - 1).ap_name_py;
        }
        // Example: values A, A, B show headings on rows 0 and 2 and hide the one on row 1. The
        // explicit GONE is needed because a recycled row may still show a heading from its earlier
        // use.
        if (!previewPY.equals(currentPY)) {
            viewHolder.tv_item_title.setVisibility(View.VISIBLE);
            viewHolder.tv_item_title.setText(currentPY);
        } else {
            viewHolder.tv_item_title.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.qy_citylist_item_title) TextView tv_item_title;
        @BindView(R.id.qy_citylist_item_name) TextView tv_item_name;

    }
}

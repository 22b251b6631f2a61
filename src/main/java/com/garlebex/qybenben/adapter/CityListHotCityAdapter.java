/*
 * Grid adapter for hot cities that shows each city's ap_name in a cell. It inflates and binds a
 * cell only when no recycled one is offered; otherwise it reads the holder back from the cell's
 * tag.
 */
package com.garlebex.qybenben.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.yuelife.PcaModel;

import java.util.List;

public class CityListHotCityAdapter extends BaseObjectListAdapter<PcaModel> {

    public CityListHotCityAdapter(Context context, List<PcaModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Tagging a new cell with its holder lets later binds of that cell skip the view lookups.
        if (null == convertView) {

            convertView = View.inflate(context, R.layout.qy_citylist_gridview_item,
                    null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // position indexes straight into the backing list, so it must be below the list's size.
        PcaModel model = list.get(position);

        viewHolder.tv_cityName.setText(model.ap_name);

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tv_citylist_gridview_cityName) TextView tv_cityName;
        @BindView(R.id.rl_citylist_gridview_bg) RelativeLayout rl_bg;
    }
}

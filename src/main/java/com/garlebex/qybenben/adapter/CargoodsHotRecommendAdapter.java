/*
 * List adapter that turns each recommended-goods model into a row showing only its main image.
 * getView reuses a recycled row when one is offered and keeps the bound holder in the row's tag,
 * so the view lookup runs once per inflated row. It then loads a sized thumbnail URL into the
 * image, with a placeholder shown until it arrives.
 */
package com.garlebex.qybenben.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.CargoodsHotRecommendModel;
import com.garlebex.qybenben.utils.ImageLoader;

import java.util.List;

public class CargoodsHotRecommendAdapter extends BaseObjectListAdapter<CargoodsHotRecommendModel> {

    public CargoodsHotRecommendAdapter(Context context, List<CargoodsHotRecommendModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so a fresh one is inflated, bound and
        // tagged; otherwise the holder stored in that tag is read back.
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.activity_cargoodshotrecommendlist_item,
                    null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CargoodsHotRecommendModel model = list.get(position);

        // The thumbnail URL is the model's main image address with a fixed size suffix appended; a
        // null pd_mainImg turns into the text "null" before the suffix.
        String url = model.pd_mainImg + "_80x80q90.jpg";

        ImageLoader.loadImageWithPlaceholder(context, viewHolder.iv_img,
                url, R.mipmap.qy_nopic_icon);

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.iv_cargoodshotrecommendlist_item_img) ImageView iv_img;

    }
}

/*
 * Fills promotion rows from the ShopDetailPromotionModel items held by BaseObjectListAdapter. A
 * row view is inflated only when the list offers no recycled view. In that case ButterKnife binds
 * a new ViewHolder to it, and the holder is kept as the view's tag. Every call then rewrites the
 * title, title color, subtitle and icon for the current position, so reused rows show the right
 * item.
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
import com.garlebex.qybenben.domain.yuelife.ShopDetailPromotionModel;

import java.util.List;

/**
 * 描述:商家详情的优惠专题适配器
 */
public class ShopDetailPromotionListAdapter extends BaseObjectListAdapter<ShopDetailPromotionModel> {
    public ShopDetailPromotionListAdapter(Context context, List<ShopDetailPromotionModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.qy_shopdetail_promotionlist_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that the branch above stored as its tag,
            // so no new lookup is needed.
            holder = (ViewHolder) convertView.getTag();
        }
        ShopDetailPromotionModel model = list.get(position);
        holder.tv_title.setText(model.title);
        // titleColor is a color resource id, and it is resolved to an actual color here. A raw
        // color value in that field would not resolve.
        holder.tv_title.setTextColor(context.getResources().getColor(model.titleColor));
        holder.tv_subTitle.setText(model.subTitle);
        // The icon is set as the view's background resource, not as its image source.
        holder.iv_icon.setBackgroundResource(model.iconRes);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_shopdetail_promotionlist_title)
        TextView tv_title;
        @BindView(R.id.tv_shopdetail_promotionlist_subTitle)
        TextView tv_subTitle;
        @BindView(R.id.iv_shopdetail_promotionlist_icon)
        ImageView iv_icon;
    }
}

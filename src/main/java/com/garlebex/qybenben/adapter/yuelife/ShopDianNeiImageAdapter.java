/*
 * Shows a list of image URLs, one image per row, from the list held by BaseObjectListAdapter. A
 * row view is inflated and bound to a ViewHolder only when no recycled view is offered, and the
 * holder travels as the view's tag. Each call hands the row's URL and the holder's image view to
 * ImageLoader.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.utils.ImageLoader;

import java.util.List;

/**
 * 描述:店内图片列表的适配器
 */
public class ShopDianNeiImageAdapter extends BaseObjectListAdapter<String> {

    public ShopDianNeiImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.yuelife_dianneiimagelist_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imageUrl = list.get(position);
        // This runs on every getView, including for recycled rows, so the reused view is pointed
        // at the URL of the current position.
        ImageLoader.loadImage(context,holder.iv_img,imageUrl);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_dianneiimage_item_img)
        ImageView iv_img;
    }
}

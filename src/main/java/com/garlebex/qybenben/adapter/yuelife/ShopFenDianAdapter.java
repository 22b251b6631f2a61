/*
 * Lists branch shops, one row per ShopModel, each showing the shop name and a logo loaded from its
 * picture URL through ImageLoader. getView inflates a row and binds a ViewHolder only when the
 * ListView supplies no recycled view, and stores the holder as the view's tag. Otherwise it reuses
 * that holder. Both fields are rewritten on every call, so reused rows show the current shop.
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
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.utils.ImageLoader;

import java.util.List;

/**
 * 描述:分店列表适配器
 */
public class ShopFenDianAdapter extends BaseObjectListAdapter<ShopModel> {
    public ShopFenDianAdapter(Context context, List<ShopModel> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.yuelife_fendianlist_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The model is read by position from the list kept by BaseObjectListAdapter.
        ShopModel model = list.get(position);
        holder.tv_name.setText(model.sh_name);
        ImageLoader.loadImage(context,holder.iv_logo,model.sh_pic);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_fendian_item_name)
        TextView tv_name;
        @BindView(R.id.iv_fendian_item_logo)
        ImageView iv_logo;
    }
}

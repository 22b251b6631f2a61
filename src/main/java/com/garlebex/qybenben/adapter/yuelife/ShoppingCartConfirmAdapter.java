/*
 * Shows the cart products to confirm as read-only rows of name, price and quantity. The
 * constructor passes the list to BaseObjectListAdapter and also keeps the caller's list in
 * products, which is what getView reads. Rows are inflated and bound to a ViewHolder once, then
 * reused through the view's tag.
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
import com.garlebex.qybenben.domain.yuelife.ShoppingCartProductModel;

import java.util.List;

/**
 * 描述:确认购物车商品列表的适配器
 */
public class ShoppingCartConfirmAdapter extends BaseObjectListAdapter<ShoppingCartProductModel> {
    private List<ShoppingCartProductModel> products;

    public ShoppingCartConfirmAdapter(Context context, List<ShoppingCartProductModel> list) {
        super(context, list);
        this.products = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.yuelife_confirmshoppingcart_list_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShoppingCartProductModel model = products.get(position);
        holder.tv_name.setText(model.sku_name);
        holder.tv_price.setText("\uffe5"+model.sht_price);
        // Appending "" turns the numeric count into text, because setText given an int would treat
        // it as a string resource id.
        holder.tv_count.setText(model.sht_num + "");
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_shoppingcart_item_name)//商品名称
                TextView tv_name;
        @BindView(R.id.tv_shoppingcart_item_price)//商品价格
                TextView tv_price;
        @BindView(R.id.tv_shoppingcart_item_count)//商品个数
                TextView tv_count;
    }
}

/*
 * Shows editable cart rows whose plus and minus buttons change a product's quantity and report
 * each change to an optional CartChangeListener. The click handlers update the model's sht_num in
 * place and are attached again on every getView, so they act on the model at the current position.
 * The adapter never refreshes itself after a click. The count text changes only when the list is
 * redrawn, and the listener receives the model, a type string and, for increases, the button's
 * window position.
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
import com.garlebex.qybenben.domain.yuelife.ShoppingCartProductModel;

import java.util.List;

/**
 * 描述:购物车列表的适配器
 */
public class ShoppingCartListAdapter extends BaseObjectListAdapter<ShoppingCartProductModel> {
    private CartChangeListener listener;
    /**
     * This is the same list object the constructor received, and the minus handler removes items
     * from it, so the caller's list shrinks too.
     */
    private List<ShoppingCartProductModel> products;

    public ShoppingCartListAdapter(Context context, List<ShoppingCartProductModel> list) {
        super(context, list);
        this.products = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.yuelife_shoppingcart_list_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShoppingCartProductModel model = products.get(position);
        holder.tv_name.setText(model.sku_name);
        holder.tv_price.setText("\uffe5"+model.sht_price);
        holder.tv_count.setText(model.sht_num + "");
        // A new listener replaces the old one each time a row is bound, so a recycled row acts on
        // the model now shown in it.
        holder.iv_addCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = model.sht_num;
                // location receives the plus button's x and y within the window, and it is passed
                // on together with addByNumber.
                int[] location = new int[2];
                v.getLocationInWindow(location);
                count++;
                model.sht_num = count;
                notifyListener(model, "addByNumber", location);

            }
        });
        holder.iv_delCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = model.sht_num;
                // At a count of zero nothing happens and no event fires. At a count of 1 the
                // product is removed from the list, its count drops to 0, and delByNumber is still
                // reported with the removed model. A count of 3 simply becomes 2, and locations is
                // null for every decrease.
                if (count > 0) {
                    if (count < 2) {
                        products.remove(model);
                    }
                    count--;
                    model.sht_num = count;
                    notifyListener(model, "delByNumber", null);
                }

            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_shoppingcart_item_name)//商品名称
                TextView tv_name;
        @BindView(R.id.tv_shoppingcart_item_price)//商品价格
                TextView tv_price;
        @BindView(R.id.tv_shoppingcart_item_count)//商品个数
                TextView tv_count;
        @BindView(R.id.iv_shoppingcart_item_delCount)//减少个数
                ImageView iv_delCount;
        @BindView(R.id.iv_shoppingcart_item_addCount)//增加个数
                ImageView iv_addCount;
    }

    public void setListener(CartChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Events are dropped while no listener has been set.
     */
    private void notifyListener(ShoppingCartProductModel model, String type, int[] locations) {
        if (listener != null) {
            listener.onCartChanged(model, type, locations);
        }
    }

    /**
     * Receives the changed model, the type addByNumber or delByNumber, and either the plus
     * button's window position or null.
     */
    public interface CartChangeListener {
        void onCartChanged(ShoppingCartProductModel model, String type, int[] locations);
    }
}

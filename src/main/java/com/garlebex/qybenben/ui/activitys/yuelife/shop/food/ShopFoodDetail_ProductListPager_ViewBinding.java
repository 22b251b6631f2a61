/*
 * Binds the pager's left category list, right product list and its data and no-data layouts, so
 * initView can use them straight after ButterKnife.bind.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.food;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

/**
 * Assigns the pager's view fields from the inflated layout; unbind() clears them.
 */
public class ShopFoodDetail_ProductListPager_ViewBinding implements Unbinder {
    private ShopFoodDetail_ProductListPager target;

    public ShopFoodDetail_ProductListPager_ViewBinding(ShopFoodDetail_ProductListPager target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.lv_left = Utils.findRequiredViewAsType(source, R.id.lv_shopfooddetail_left, "field 'lv_left'", ListView.class);
        target.erv_right = Utils.findRequiredViewAsType(source, R.id.erv_shopfooddetail_right, "field 'erv_right'", EasyRecyclerView.class);
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_shopfooddetail_data, "field 'll_data'", LinearLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_shopfooddetail_nodata, "field 'll_nodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopFoodDetail_ProductListPager target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the pager's view fields are null and must not be used until it is bound
        // again.
        target.lv_left = null;
        target.erv_right = null;
        target.ll_data = null;
        target.ll_nodata = null;
    }
}

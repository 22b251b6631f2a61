/*
 * Connects ShopDetail_ProductListPager's dropdownMenu and erv_list fields to their views in an
 * inflated layout and clears them again on unbind.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.normal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

/**
 * 商品列表
 */
public class ShopDetail_ProductListPager_ViewBinding implements Unbinder {
    private ShopDetail_ProductListPager target;

    public ShopDetail_ProductListPager_ViewBinding(ShopDetail_ProductListPager target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so the
        // layout must contain both ids.
        target.dropdownMenu = Utils.findRequiredViewAsType(source, R.id.dropdownMenu_shopproductlist, "field 'dropdownMenu'", DropDownMenu.class);
        target.erv_list = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'erv_list'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopDetail_ProductListPager target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        this.target = null;

        target.dropdownMenu = null;
        target.erv_list = null;
    }
}

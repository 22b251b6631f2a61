/*
 * Deprecated activity that only supplies a layout: it sets no title, does no view or event setup,
 * and returns false and no mode for the custom transition.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.food;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;

@Deprecated
public class ShopRestaurantDetailActivity extends BaseActivity {


    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_shoprestaurantdetail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }





}

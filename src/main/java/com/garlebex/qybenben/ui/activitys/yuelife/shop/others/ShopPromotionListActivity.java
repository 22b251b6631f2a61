/*
 * Shows a grid of six fixed promotion types for a shop. initView reads the shop id from the
 * intent, fills the promotion list locally with no network call and hands that list to the grid's
 * adapter.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.widget.GridView;

import butterknife.BindView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShopDetailPromotionListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.ShopDetailPromotionModel;

import java.util.ArrayList;
import java.util.List;

public class ShopPromotionListActivity extends BaseActivity {

    @BindView(R.id.gv_shopdetail_cuxiaoList)
    GridView gv_cuxiaoList;
    List<ShopDetailPromotionModel> promotions;
    ShopDetailPromotionListAdapter adapter;

    private int shopId;

    @Override
    protected String initTitle() {
        return "店内促销";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_shoppromotionlist;
    }

    @Override
    protected void initView() {

        shopId = getIntent().getExtras().getInt("sh_id");

        // Must run before the adapter is built, because the adapter is constructed with the
        // promotions field, which stays null until loadPromotions assigns it.
        loadPromotions();

        adapter = new ShopDetailPromotionListAdapter(this, promotions);
        gv_cuxiaoList.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {

    }

    private void loadPromotions() {
        // Each call replaces the list with a fresh one. The entries carry ids 1 to 6, a title, a
        // subtitle, an icon from the mipmap resources and the black color resource, in the order
        // the grid receives them.
        promotions = new ArrayList<ShopDetailPromotionModel>();
        promotions.add(new ShopDetailPromotionModel(1, "折扣", "折扣专区、打折到底", R.mipmap.qy_promotionlist_zengzhi, R.color.black));
        promotions.add(new ShopDetailPromotionModel(2, "秒杀", "秒杀专区、等你来秒", R.mipmap.qy_promotionlist_miaosha, R.color.black));
        promotions.add(new ShopDetailPromotionModel(3, "储值", "店铺储值、消费方便", R.mipmap.qy_promotionlist_jifen, R.color.black));
        promotions.add(new ShopDetailPromotionModel(4, "圈子", "专有圈子、专享优惠", R.mipmap.qy_promotionlist_dingzhi, R.color.black));
        promotions.add(new ShopDetailPromotionModel(5, "优惠券", "海量优惠，券券惊喜", R.mipmap.qy_promotionlist_huitao, R.color.black));
        promotions.add(new ShopDetailPromotionModel(6, "砍价", "呼朋唤友、乐砍不停", R.mipmap.qy_promotionlist_cutprice, R.color.black));
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}

/*
 * Supplies the view for a shop's comment page: initView inflates the comment-list layout and binds
 * its fields with ButterKnife, while setShopId only records which shop the page is for.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.contract.OilCardContract;

/**
 * 正常商户 - 评论列表
 */
public class ShopDetail_CommentListPager extends BasePager implements OilCardContract.View2 {

    /**
     * Set through setShopId and stays 0 until that is called.
     */
    private int shopId;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        // The incoming presenter is passed straight on to attachPresenter, the only place a
        // presenter reaches this pager.
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    public ShopDetail_CommentListPager(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_shopdetail_commentlist, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 设置商户
     */
    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {

    }

    @Override
    public <V> void handleMsg(int whatCommand, V obj) {

    }
}

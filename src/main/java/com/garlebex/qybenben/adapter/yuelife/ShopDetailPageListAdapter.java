/*
 * Serves prebuilt BasePager pages to a ViewPager. Each page already owns its root view.
 * instantiateItem adds that view to the container and then calls initData, so a page loads its
 * data only when the pager creates it. destroyItem calls destoryView before detaching the same
 * view.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.garlebex.qybenben.base.BasePager;

import java.util.List;

/**
 * 描述:商家详情页面适配器
 */
public class ShopDetailPageListAdapter extends PagerAdapter {
    private List<? extends BasePager> pagers;

    public ShopDetailPageListAdapter(List<? extends BasePager> pagers) {
        this.pagers = pagers;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        return pagers == null ? 0 : pagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object returned by instantiateItem is the page's root view itself, so matching is a
        // plain identity check.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BasePager pager = pagers.get(position);
        View mRootView = pager.mRootView;
        container.addView(mRootView);
        pager.initData();
        return mRootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        BasePager pager = pagers.get(position);
        pager.destoryView();//移除页面
        container.removeView((View) object);
    }
}

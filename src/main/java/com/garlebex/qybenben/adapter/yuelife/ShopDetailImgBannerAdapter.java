/*
 * Feeds a looping RollPagerView banner with image pages loaded by URL through Glide. setImages
 * swaps the URL list and asks the pager to refresh, and getRealCount reports that list's size as
 * the real page count. getView builds a new full-size, center-cropped ImageView for each position
 * and shows a default picture until Glide has loaded the URL.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.garlebex.qybenben.R;

import java.util.List;

/**
 * 描述:商家详情的ViewPager适配器
 */
public class ShopDetailImgBannerAdapter extends LoopPagerAdapter {
    private Context context;
    /**
     * Holds the image URLs. getRealCount and getView read this list directly, so setImages must
     * supply a list before the pager asks for pages.
     */
    private List<String> images;

    public ShopDetailImgBannerAdapter(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.context = context;
    }

    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup viewGroup, int i) {
        ImageView view = new ImageView(viewGroup.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context)
                .load(images.get(i))
                .placeholder(R.mipmap.qy_business_list_item_small_default)
                .into(view);
        return view;
    }

    @Override
    public int getRealCount() {
        return images.size();
    }
}

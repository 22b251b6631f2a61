/*
 * Shows a shop's detail screen as three swipeable pages, for the shop home, its products and its
 * comments, under a tab strip. initView reads the shop id from the launching intent and builds
 * each page with its own YueLifePresenter and that id. It then builds the tab strip and binds it
 * to the ViewPager. Tab order and page order must match, because a tab's index is used directly as
 * the page index. The back button closes the activity.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.normal;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShopDetailPageListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.presenter.YueLifePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShopDetailActiivty extends BaseActivity {

    @BindView(R.id.magic_shopdetail_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_shopdetail_content)
    ViewPager vp_content;


    /**
     * Tab labels, in the same index order as pagers.
     */
    List<String> titles;
    List<BasePager> pagers;
    ShopDetailPageListAdapter pagerAdapter;

    ShopDetail_HomePager homePager;
    ShopDetail_ProductListPager productPager;
    ShopDetail_CommentListPager commentPager;

    private int shopId;

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopdetail;
    }

    @Override
    protected void initView() {
        // Throws if the intent carries no extras. If the extras have no sh_id, Bundle.getInt
        // yields 0, and the pages use 0 as the shop id.
        shopId = getIntent().getExtras().getInt("sh_id");
        // initIndicator binds to vp_content, so it runs after initPagers has given the ViewPager
        // its adapter.
        initPagers();
        initIndicator();
    }

    @Override
    protected void initEvent() {

    }

    private void initPagers() {
        pagers = new ArrayList<>();
        homePager = new ShopDetail_HomePager(this, this);
        // Each page gets its own presenter, built with the page as its view and then attached to
        // it, so the two reference each other.
        YueLifePresenter yueLifePresenter1 = new YueLifePresenter(homePager);
        homePager.attachPresenter(yueLifePresenter1);
        homePager.setShopId(shopId);
        productPager = new ShopDetail_ProductListPager(this);
        YueLifePresenter yueLifePresenter2 = new YueLifePresenter(productPager);
        productPager.attachPresenter(yueLifePresenter2);
        productPager.setShopId(shopId);

        commentPager = new ShopDetail_CommentListPager(this);
        YueLifePresenter yueLifePresenter3 = new YueLifePresenter(commentPager);
        commentPager.attachPresenter(yueLifePresenter3);
        commentPager.setShopId(shopId);

        // The order of these adds fixes page indices 0, 1 and 2 to match the titles in
        // initIndicator.
        pagers.add(homePager);
        pagers.add(productPager);
        pagers.add(commentPager);

        pagerAdapter = new ShopDetailPageListAdapter(pagers);
        vp_content.setAdapter(pagerAdapter);
    }

    private void initIndicator() {
        titles = new ArrayList<String>();
        titles.add("店铺");
        titles.add("商品");
        titles.add("评价");
        magic_indicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // the strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports no tabs while titles is null.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends its text between the normal and selected
                // colours as pages are swiped.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps to the page with the same index.
                        vp_content.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.BLACK);
                indicator.setBackgroundColor(Color.TRANSPARENT);
                // Sets the line height to 1 dp, converted to pixels for the current screen.
                indicator.setLineHeight(UIUtil.dip2px(context, 1.0));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Forwards the ViewPager's scrolling and page selection to the indicator, so the line and
        // title colours follow swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magic_indicator, vp_content);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick(value = {R.id.rl_shopdetail_back})
    public void onClick(View v) {
        // Only the back view is wired to this method, and it closes the activity.
        switch (v.getId()) {
            case R.id.rl_shopdetail_back:
                this.finish();
                break;
        }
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

/*
 * Builds a tabbed shop list with one tab and one list page per business type, plus an added first
 * "all" tab. initView reads the location, asks the presenter for data and shows a progress dialog.
 * The presenter answers through handleMsg, which hides the dialog and, given a non-empty type
 * list, builds the pages and then the tab strip from the same businessTypes list. As a result,
 * position i in the strip, the adapter and businessTypes refers to the same type.
 */
package com.garlebex.qybenben.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShopDetailPageListAdapter;
import com.garlebex.qybenben.base.BaseFragment;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.BusinessTypeModel;
import com.garlebex.qybenben.presenter.BusinessTypePresenter;
import com.garlebex.qybenben.presenter.ShopListPresenter;
import com.garlebex.qybenben.contract.ShareContract;
import com.garlebex.qybenben.ui.views.YueLifeBusinessListPager;
import com.garlebex.qybenben.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * <p>
 * Description: 悦生活
 */
public class YueLifeFragment extends BaseFragment<ShareContract.Presenter2> implements ShareContract.View3 {

    private static final String TAG = YueLifeFragment.class.getSimpleName();

    @BindView(R.id.magic_yuelife_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.vp_yuelife_content)
    ViewPager vp_content;

    ShopDetailPageListAdapter pagerAdapter;
    List<YueLifeBusinessListPager> pagers;

    List<BusinessTypeModel> businessTypes;

    /**
     * Fallback area and coordinates, kept only when loadLocation finds no shared values; each
     * pager copies them at build time.
     */
    private String areaCode = "410105";
    private Double latitude = 34.770261;
    private Double longitude = 113.739335;

    @Override
    public void setPresenter(ShareContract.Presenter2 presenter) {
        attachPresenter((ShareContract.Presenter2) presenter);
    }

    public void attachPresenter(ShareContract.Presenter2 presenter) {
        // presenter is not attached here
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_yuelife;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // The fragment passes itself as the view, so results come back through handleMsg.
        mPresenter = new BusinessTypePresenter(this);
        // Runs before the request so the values are in place by the time pages are built from the
        // reply.
        loadLocation();
        mPresenter.loadShareInfo();

        // handleMsg dismisses this dialog first, whatever the message id.
        showProgress("加载中...");
    }

    @Override
    public <V> void handleMsg(int mid, V msg) {
        dismisProgress();

        switch (mid) {
            case 20005:
                // Unchecked cast; message id 20005 is expected to carry a list of types.
                businessTypes = (List<BusinessTypeModel>) msg;
                // A null or empty list leaves the pager without an adapter and the strip unbuilt.
                if (businessTypes != null && businessTypes.size() > 0) {
                    // The list is changed in place, and every server type shifts one place. For
                    // example, three types become four tabs, the first with tr_id 0.
                    businessTypes.add(0, new BusinessTypeModel(0, "全部"));//添加 全部 分类
                    buildPagers();
                    initIndicator();
                }
                break;
            case 20006:
                // Message id 20006 carries the text to show.
                ToastUtils.showToast(mContext, (String) msg);
                break;
        }
    }

    /**
     * Creates one YueLifeBusinessListPager per entry, in list order. Each gets its own
     * ShopListPresenter plus the type's name and the current location, and the whole list goes to
     * a new adapter. Calling it again replaces every page.
     */
    private void buildPagers() {
        pagers = new ArrayList<>();
        for (int i = 0; i < businessTypes.size(); i++) {
            int tr_id = businessTypes.get(i).tr_id;
            YueLifeBusinessListPager pager = new YueLifeBusinessListPager(mContext, tr_id);
            pager.bindPresenter(new ShopListPresenter(pager));
            pager.setLocation(businessTypes.get(i).tr_name, areaCode, latitude, longitude);
            pagers.add(pager);
        }
        pagerAdapter = new ShopDetailPageListAdapter(pagers);
        vp_content.setAdapter(pagerAdapter);
    }

    /**
     * The navigator's tab count and titles come from businessTypes, so this must run after the
     * first entry is inserted and the pages exist. Titles fade from gray to red as they become
     * selected. Tapping a title moves the pager to that position, and a 1dp red line marks the
     * current tab.
     */
    private void initIndicator() {

        magic_indicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return businessTypes == null ? 0 : businessTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setText(businessTypes.get(position).tr_name);
                pagerTitleView.setNormalColor(Color.parseColor("#ff909090"));
                pagerTitleView.setSelectedColor(Color.RED);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        vp_content.setCurrentItem(position);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.RED);
                indicator.setBackgroundColor(Color.TRANSPARENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        // Keeps the strip's selection and scroll in step with pager swipes; title taps drive the
        // pager the other way through setCurrentItem.
        ViewPagerHelper.bind(magic_indicator, vp_content);
    }

    /**
     * 获取位置信息
     */
    private void loadLocation() {
        // Each shared source is optional, and a missing one leaves the matching default in place.
        if (Constants.baiduLocation != null) {
            latitude = Constants.baiduLocation.getLatitude();
            longitude = Constants.baiduLocation.getLongitude();
        }
        if (Constants.selectedArea != null) {
            areaCode = Constants.selectedArea.ap_code;
        }
    }
}

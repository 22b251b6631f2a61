/*
 * Lets the user pick one of their coupons for an order in a shop and hands it back to the caller
 * as the activity result. initView reads the shop, SKU, price and two id lists from the intent,
 * and every onResume asks the presenter for the coupons that fit that order. handleMsg stores the
 * available and unavailable lists and shows their counts in the tab titles. refreshList builds a
 * fresh adapter for whichever list tabType selects. Tab clicks change tabType and redraw the list,
 * and only taps on the available tab send a coupon back.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.UseMyCouponListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.MyCouponForOrderModel;
import com.garlebex.qybenben.domain.yuelife.MyCouponModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺内使用我的优惠卷
 */
public class ShopUseMyCouponListActivity extends BaseActivity<OilCardContract.Presenter> implements AdapterView.OnItemClickListener, OilCardContract.View2 {
    private static final String TAG = ShopUseMyCouponListActivity.class.getSimpleName();
    /**
     * Last successful response; it stays null until the first success, which the 200110 branch
     * checks.
     */
    MyCouponForOrderModel orderCoupons;
    private List<MyCouponModel> availableCoupons;
    private List<MyCouponModel> unavailableCoupons;
    @BindView(R.id.tv_shop_mycouponlist_getCoupon)TextView tv_getCoupon;
    @BindView(R.id.ll_shop_mycouponlist_avai)LinearLayout ll_avai;
    @BindView(R.id.tv_shop_mycouponlist_avai)TextView tv_avai;
    @BindView(R.id.ll_shop_mycouponlist_unavai)LinearLayout ll_unavai;
    @BindView(R.id.tv_shop_mycouponlist_unavai)TextView tv_unavai;
    @BindView(R.id.lv_shopusemycouponlist_list)ListView lv_list;
    @BindView(R.id.ll_shopusemycouponlist_noData)LinearLayout ll_noData;
    private UseMyCouponListAdapter adapter;
    /**
     * tabType 1 is the available tab and 2 the unavailable tab; both refreshList and onItemClick
     * read it.
     */
    private int page = 1, pageSize = 20, tabType = 1;
    private Bundle extras;
    private int shopId, skuId;
    private String orderPrice;
    private List<Integer> shtIdList;
    private List<Integer> mcIdList;


    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected String initTitle() {
        return "我的优惠券";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_shopusemycouponlist;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        extras = getIntent().getExtras();
        shopId = extras.getInt("sh_id");
        // The price is kept as a string and passed to the presenter as is.
        orderPrice = extras.getString("or_price");
        skuId = extras.getInt("sku_id");
        // getIntegerArrayList returns null for a missing key; loadCoupons replaces null lists with
        // empty ones before requesting.
        shtIdList = extras.getIntegerArrayList("sht_idList");
        mcIdList = extras.getIntegerArrayList("mc_idList");

    }

    @Override
    protected void initEvent() {
        lv_list.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here means the coupons are fetched again whenever the screen resumes, including
        // after returning from the get-coupon screen opened in onClick.
        loadCoupons();
    }

    private void loadCoupons(){
        if(shtIdList == null) shtIdList = new ArrayList<>();
        if(mcIdList == null) mcIdList = new ArrayList<>();
        // The progress indicator is dismissed at the start of handleMsg.
        showProgress();
        mPresenter.getMyCouponForOrderList(shopId,skuId,orderPrice,shtIdList,mcIdList);
    }

    @OnClick({R.id.tv_shop_mycouponlist_getCoupon, R.id.ll_shop_mycouponlist_avai, R.id.ll_shop_mycouponlist_unavai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_mycouponlist_getCoupon:
                //前往领卷列表页面
                Bundle bundle = new Bundle();
                bundle.putInt("sh_id",shopId);
                startActivity(GetCouponListActivity.class,bundle);
                break;
            case R.id.ll_shop_mycouponlist_avai:
                //可用优惠券
                updateTabStyle(1);
                // tabType must change before refreshList, which reads it to pick the list.
                tabType = 1;
                refreshList();
                break;
            case R.id.ll_shop_mycouponlist_unavai:
                //不可用优惠券
                updateTabStyle(2);
                tabType = 2;
                refreshList();
                break;
        }
    }


    @Override
    public <V> void handleMsg(int msgType, V msgContent) {
        dismisProgress();
        switch (msgType) {
            // Success: the tab titles show the counts, so 3 available coupons gives "可用优惠券(3)".
            // With no break, this case runs on into 200110, where orderCoupons is now set, so that
            // check does nothing.
            case 200109:
                orderCoupons = (MyCouponForOrderModel) msgContent;
                availableCoupons = orderCoupons.avai_data;
                unavailableCoupons = orderCoupons.unavai_data;
                tv_avai.setText("可用优惠券("+availableCoupons.size()+")");
                tv_unavai.setText("不可用优惠券("+unavailableCoupons.size()+")");
                refreshList();
            // Failure: the no-data view is shown only if no earlier load succeeded; otherwise the
            // last lists stay on screen.
            case 200110:
                if(orderCoupons == null){
                    ll_noData.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // adapter is the one refreshList built for the current tab, so index i points into that
        // tab's list.
        MyCouponModel model = adapter.getItem(i);
        // On the unavailable tab, taps do nothing.
        if(tabType == 1){
            Intent intent = new Intent();
            // The caller receives the chosen coupon wrapped by Parceler under "MyCouponModel" with
            // RESULT_OK, and the screen closes.
            intent.putExtra("MyCouponModel", Parcels.wrap(model));
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    private void refreshList() {
        List<MyCouponModel> models = availableCoupons;
        // A null or empty list for the chosen tab shows the no-data view instead of the list.
        if (tabType == 2) models = unavailableCoupons;
        if (models != null && models.size() > 0) {
            lv_list.setVisibility(View.VISIBLE);
            ll_noData.setVisibility(View.GONE);
            // A new adapter is built on each call from the chosen list and tabType.
            adapter = new UseMyCouponListAdapter(this, models, tabType);
            lv_list.setAdapter(adapter);
        } else {
            //显示无任何数据
            ll_noData.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
        }
    }

    private void updateTabStyle(int selectIndex) {
        // Both labels turn black first, so only the chosen one ends up red; any value other than 1
        // or 2 leaves both black.
        tv_avai.setTextColor(getResources().getColor(R.color.black));
        tv_unavai.setTextColor(getResources().getColor(R.color.black));
        switch (selectIndex) {
            case 1:
                tv_avai.setTextColor(getResources().getColor(R.color.red));
                break;
            case 2:
                tv_unavai.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }
}

/*
 * Lists a shop's coupons and claims one when its row is tapped. initView builds the
 * YueLifePresenter, reads the shop id from the intent and starts loadCoupons. handleMsg then
 * receives 200111 or 200112 for the list, and 200113 or 200114 for a claim. A claim stores its
 * ICallBack in a field before the request, and a successful claim runs that callback, which marks
 * the coupon as got in the adapter.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShopCouponListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.ICallBack;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.ShopCouponModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;

import java.util.List;

/**
 * 正常商户 - 领取优惠卡
 */
public class GetCouponListActivity extends BaseActivity<OilCardContract.Presenter> implements android.widget.AdapterView.OnItemClickListener, OilCardContract.View2 {

    @BindView(R.id.lv_getcouponlist_list)
    ListView lv_list;
    @BindView(R.id.ll_getcouponlist_noData)
    LinearLayout ll_noData;

    private ShopCouponListAdapter couponAdapter;

    private Bundle extras;
    private int shopId;
    private int pageNo = 1;
    private int pageSize = 20;
    private boolean hasMore = true;
    /**
     * Holds only the latest claim's callback; a second tap before the first claim answers replaces
     * it.
     */
    private ICallBack callback;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    @Override
    protected String initTitle() {
        return "店铺优惠券";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_getcouponlist;
    }

    @Override
    protected void initView() {
        // The presenter must exist before loadCoupons below uses it.
        mPresenter = new YueLifePresenter(this);

        extras = getIntent().getExtras();
        // The intent must carry extras, since getExtras returns null when there are none and this
        // getInt would then throw.
        shopId = extras.getInt("sh_id");

        loadCoupons();
    }

    @Override
    protected void initEvent() {
        lv_list.setOnItemClickListener(this);
    }

    private void loadCoupons() {
        // Both the list and the empty view are hidden while the request runs, so only the progress
        // indicator shows.
        lv_list.setVisibility(View.GONE);
        ll_noData.setVisibility(View.GONE);
        showProgress();
        mPresenter.getShopCouponList(shopId);
    }

    /**
     * 领取优惠劵
     */
    private void claimCoupon(int spcId, ICallBack callback) {
        this.callback = callback;
        showProgress("正在领取");
        mPresenter.getCoupon(spcId);
    }

    @Override
    public <V> void handleMsg(int whatCommand, V obj) {
        dismisProgress();
        switch (whatCommand) {
            case 200111:
                List<ShopCouponModel> coupons = (List<ShopCouponModel>) obj;
                if (coupons != null && coupons.size() > 0) {
                    lv_list.setVisibility(View.VISIBLE);
                    // Each successful load makes a new adapter over the returned list rather than
                    // updating the old one.
                    couponAdapter = new ShopCouponListAdapter(this, coupons);
                    lv_list.setAdapter(couponAdapter);
                } else {
                    lv_list.setVisibility(View.GONE);
                    ll_noData.setVisibility(View.VISIBLE);
                }
                break;

            case 200112:
                // The list was already hidden by loadCoupons, so a failed load leaves just the
                // empty view and a toast.
                ll_noData.setVisibility(View.VISIBLE);
                showToast((String) obj);
                break;

            case 200113:
                // claimCoupon sets callback before sending the claim request, so it is non-null
                // here for any claim started from this screen.
                callback.update(null);
                break;

            case 200114:
                showToast((String) obj);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // couponAdapter exists only after a non-empty list arrived, which is also the only time
        // there are rows to tap.
        final int spcId = ((ShopCouponModel) couponAdapter.getItem(position)).spc_id;
        claimCoupon(spcId, new ICallBack() {
            @Override
            public void update(Object obj) {
                couponAdapter.markCouponGot(spcId);
            }
        });
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {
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

/*
 * Coupon row on an order screen. setCouponModel shows the chosen coupon's discount and takes its
 * shop id. Tapping the row starts ShopUseMyCouponListActivity for a result, passing the shop,
 * original price, SKU, shop type ids and coupon ids. The caller must fill these public fields
 * before the tap; fields left unset are sent as 0, null or an empty list.
 */
package com.garlebex.qybenben.ui.views.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.domain.yuelife.MyCouponModel;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopUseMyCouponListActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class Order_CouponSetHolder extends BasePager {
    @BindView(R.id.rl_payset_coupon)
    RelativeLayout rl_coupon;    //优惠券
    @BindView(R.id.tv_payset_couponAmount)
    TextView tv_couponAmount;






    public int shopId;      //商家Id
    public String originalPrice;  //原价
    public int skuId;        //商品Id
    public ArrayList<Integer> shopTypeIds;    //商品类别Id
    /**
     * The request code that the coupon-list activity is started with; 102 unless the caller
     * changes it.
     */
    public int requestCode = 102;    //去请求优惠券

    public Order_CouponSetHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.yuelife_confirmorder_coupon, null);
        ButterKnife.bind(this, view);

        return view;
    }




    /**
     * Sent as mc_idList; it starts empty, and this class never adds to it.
     */
    public ArrayList<Integer> couponIds = new ArrayList<>();


    /**
     * 显示所选优惠券的减免金额
     *
     * @param model
     */
    public void setCouponModel(MyCouponModel model) {
        // Replaces any shopId set earlier with the coupon's shop.
        shopId = model.sh_id;
        String desp = model.spc_cutMoney;
        // A null or empty spc_cutMoney shows the prompt text; "5" shows "减￥5".
        if (StringUtils.isNotEmpty(desp)) {
            tv_couponAmount.setText("减￥" + desp);
        } else {
            tv_couponAmount.setText("使用优惠券");
        }
    }


    @OnClick(R.id.rl_payset_coupon)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_payset_coupon://优惠券
                Bundle bundle = new Bundle();
                // Keys the coupon-list activity reads: sh_id, or_price, sku_id, sht_idList and
                // mc_idList.
                bundle.putInt("sh_id", shopId);
                bundle.putString("or_price", originalPrice);
                bundle.putInt("sku_id", skuId);
                bundle.putIntegerArrayList("sht_idList", shopTypeIds);
                bundle.putIntegerArrayList("mc_idList", couponIds);
                ActivityNavigator.getInstance(mContext).startActivityForResult(ShopUseMyCouponListActivity.class, bundle, requestCode);
                break;
        }
    }
}

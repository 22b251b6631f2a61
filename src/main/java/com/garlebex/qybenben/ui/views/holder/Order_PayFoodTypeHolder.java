/*
 * Lets the user choose dine-in or delivery on an order confirmation screen, and collects dine-in
 * notes or a delivery address. getType and orderType record the choice: dine-in sets 2 and 3,
 * delivery sets 1 and 2. The mode click handlers toggle the two sections, swap the button
 * backgrounds and notify an optional listener. Tapping the address row starts the address list for
 * a result, and setAddress shows what comes back. buildRemark turns the note fields into one
 * string.
 */
package com.garlebex.qybenben.ui.views.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.domain.yuelife.ShopUserAddressModel;
import com.garlebex.qybenben.ui.activitys.yuelife.me.ShopUserAddressListActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;

import org.apache.commons.lang3.StringUtils;

public class Order_PayFoodTypeHolder extends BasePager {
    @BindView(R.id.ll_shop_foods_shoppingcartorder_confirm_diannei)
    LinearLayout ll_diannei;//就餐
    @BindView(R.id.ll_shop_foods_shoppingcartorder_confirm_userMark)
    LinearLayout ll_userMark;//有关就餐的信息
    @BindView(R.id.et_shop_foods_shoppingcartorder_confirm_userMark)
    EditText et_userMark;//桌号/房间号
    @BindView(R.id.et_shop_foods_shoppingcartorder_confirm_personCount)
    EditText et_personCount;//用餐人数
    @BindView(R.id.et_shop_foods_shoppingcartorder_confirm_memo)
    EditText et_memo;//备注

    @BindView(R.id.ll_shop_foods_shoppingcartorder_confirm_waimai)
    LinearLayout ll_waimai;//外卖
    @BindView(R.id.rl_shop_foods_shoppingcartorder_confirm_userAddress)
    RelativeLayout rl_userAddress;//制定收货人的信息

    @BindView(R.id.ll_shop_shoppingcart_confirm_userAddress_hasData)
    LinearLayout ll_userAddress_hasData;
    @BindView(R.id.ll_shop_shoppingcart_confirm_userAddress_noData)
    LinearLayout ll_userAddress_noData;
    @BindView(R.id.tv_shop_foods_shoppingcartorder_confirm_userAddress_name)
    TextView tv_userAddress_name;  //姓名
    @BindView(R.id.tv_shop_foods_shoppingcartorder_confirm_userAddress_phone)
    TextView tv_userAddress_phone;      //手机号
    @BindView(R.id.tv_shop_foods_shoppingcartorder_confirm_userAddress_address)
    TextView tv_userAddress_address;    //地址




    /**
     * Null selects the no-address layout in updateView.
     */
    ShopUserAddressModel address;  //收货人信息



    /**
     * Request code the address list is started with; 101 unless changed.
     */
    public int requestCode = 101;//用户地址
    /**
     * Starts as dine-in (2). orderType stays 4 until a mode is clicked, because only onClick sets
     * it to 3 or 2.
     */
    public int getType = 2;      //1 外卖  2 就餐
    public int orderType = 4;      //2 外卖  3 就餐


    public Order_PayFoodTypeHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.yuelife_confirmorder_payfoodtype, null);
        ButterKnife.bind(this, view);

        return view;
    }


    public void setAddress(ShopUserAddressModel model) {
        this.address = model;
        updateView();
    }

    /**
     * Shows the address block or the empty block, then shows the section that matches getType.
     */
    void updateView() {
        if (address != null) {
            ll_userAddress_hasData.setVisibility(View.VISIBLE);
            ll_userAddress_noData.setVisibility(View.GONE);
            tv_userAddress_name.setText(address.mp_name);
            tv_userAddress_phone.setText(address.mp_phone);
            tv_userAddress_address.setText(address.mp_addr);
        } else {
            ll_userAddress_noData.setVisibility(View.VISIBLE);
            ll_userAddress_hasData.setVisibility(View.GONE);
        }

        // Both sections are hidden first, so only the one chosen by getType ends up visible.
        ll_userMark.setVisibility(View.GONE);
        rl_userAddress.setVisibility(View.GONE);
        if (getType == 2) {//就餐
            ll_userMark.setVisibility(View.VISIBLE);
        } else {
            rl_userAddress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * May stay null; notifyListener checks before calling it.
     */
    OnFoodTypeClickListener listener;


    @OnClick({R.id.ll_shop_foods_shoppingcartorder_confirm_diannei, R.id.ll_shop_foods_shoppingcartorder_confirm_waimai,
            R.id.rl_shop_foods_shoppingcartorder_confirm_userAddress})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shop_foods_shoppingcartorder_confirm_diannei://店内就餐
                // Dine-in: shows the note fields, hides the address row, marks this button as
                // selected and sets getType 2 and orderType 3.
                ll_userMark.setVisibility(View.VISIBLE);
                rl_userAddress.setVisibility(View.GONE);
                ll_diannei.setBackgroundResource(R.drawable.qy_shop_getgoodstype_selected);
                ll_waimai.setBackgroundResource(R.drawable.qy_shop_getgoodstype_selected_normal);
                getType = 2;
                orderType = 3;
                // The listener receives the clicked layout, so it can tell the two modes apart by
                // view.
                notifyListener(ll_diannei);
                break;
            case R.id.ll_shop_foods_shoppingcartorder_confirm_waimai://商家配送
                // Delivery: the mirror of dine-in, setting getType 1 and orderType 2.
                ll_userMark.setVisibility(View.GONE);
                rl_userAddress.setVisibility(View.VISIBLE);
                ll_diannei.setBackgroundResource(R.drawable.qy_shop_getgoodstype_selected_normal);
                ll_waimai.setBackgroundResource(R.drawable.qy_shop_getgoodstype_selected);
                getType = 1;
                orderType = 2;
                notifyListener(ll_waimai);
                break;
            case R.id.rl_shop_foods_shoppingcartorder_confirm_userAddress://地址
                Bundle bundle2 = new Bundle();
                // Adds a "ForResult" string extra and starts the address list with requestCode.
                bundle2.putString("ForResult", "ForResult");
                ActivityNavigator.getInstance(mContext).startActivityForResult(ShopUserAddressListActivity.class, bundle2, requestCode);
                break;
        }
    }


    /**
     * Holds the string from the most recent buildRemark call; each call resets it to empty first.
     */
    public String remark;


    /**
     * Table and headcount are added only for dine-in (getType 2); the memo is added in both modes.
     * Each call builds the remark anew; e.g. table "8" and headcount "3" give "桌号/房间号：8
     * 就餐人数：3".
     */
    public String buildRemark() {
        remark = "";
        if (getType == 2) {
            String userMark = et_userMark.getText().toString();
            String personCount = et_personCount.getText().toString();
            if (StringUtils.isNotEmpty(userMark)) {
                remark += "桌号/房间号：" + userMark;
            }
            if (StringUtils.isNotEmpty(personCount)) {
                // With only a headcount of 3, the result begins with two spaces: "  就餐人数：3".
                remark += "  就餐人数：" + personCount;
            }
        }
        String memo = et_memo.getText().toString();
        if (StringUtils.isNotEmpty(memo)) {
            // The memo is appended with no separator; table "8" and memo "spicy" give
            // "桌号/房间号：8spicy". In delivery mode the result is the memo alone.
            remark += memo;
        }
        return remark;
    }


    public interface OnFoodTypeClickListener {
        void onPayFoodTypeHolderClick(View v);
    }

    public void setListener(OnFoodTypeClickListener listener) {
        this.listener = listener;
    }

    void notifyListener(View v) {
        // Calls nothing when no listener has been set.
        if (listener != null) {
            listener.onPayFoodTypeHolderClick(v);
        }
    }
}

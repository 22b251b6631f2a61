/*
 * Inflates the delivery-choice panel of the order-confirm screen, binds its views with ButterKnife
 * and starts it in the no-address state. Tapping the pick-up or delivery tile swaps the tile
 * backgrounds, hides or shows the address row, writes payType and menuState as a pair and then
 * notifies the listener. Tapping the address row opens ShopUserAddressListActivity for a result
 * under requestCode, and the caller passes the chosen address back through setUserAddress. When
 * the order is built, the caller reads payType, menuState and getMemo; the fields hold the pick-up
 * pair (2, 3) until the delivery tile is tapped.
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

/**
 * Chooses between pick-up and delivery for a normal (non-food) shop on the order-confirm screen,
 * shows the delivery address and keeps the order memo.
 */
public class Order_PayNormalTypeHolder extends BasePager {
    @BindView(R.id.ll_shop_shoppingcart_confirm_ziqu)
    LinearLayout ll_ziqu;//到店自取
    @BindView(R.id.ll_shop_shoppingcart_confirm_peisong)
    LinearLayout ll_peisong;//快递配送
    @BindView(R.id.tv_shop_shoppingcart_confirm_noShipment)
    TextView tv_noShipment;
    @BindView(R.id.rl_shop_shoppingcart_confirm_userAddress)
    RelativeLayout rl_userAddress;
    @BindView(R.id.ll_shop_shoppingcart_confirm_userAddress_hasData)
    LinearLayout ll_userAddress_hasData;
    @BindView(R.id.ll_shop_shoppingcart_confirm_userAddress_noData)
    LinearLayout ll_userAddress_noData;
    @BindView(R.id.tv_shop_shoppingcart_confirm_userAddress_name)
    TextView tv_userAddress_name;
    @BindView(R.id.tv_shop_shoppingcart_confirm_userAddress_phone)
    TextView tv_userAddress_phone;
    @BindView(R.id.tv_shop_shoppingcart_confirm_userAddress_address)
    TextView tv_userAddress_address;
    @BindView(R.id.et_shop_shoppingcart_confirm_memo)
    EditText et_memo;

    /**
     * The result comes back to the Activity behind mContext, not to this pager, because
     * ActivityNavigator.startActivityForResult unwraps the context to that Activity; the host must
     * match this code and forward the address.
     */
    public int requestCode = 101;//用户地址
    /**
     * or_paymentFlag: 1 收到付 (delivery, with address), 2 当面付 (pick-up).
     */
    public int payType = 2;
    /**
     * or_shipment: 2 快递, 3 自取.
     */
    public int menuState = 3;

    /**
     * Stays null until setListener is called; notifyListener then does nothing.
     */
    PayMoneyTypeHolderListener listener;

    public Order_PayNormalTypeHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.yuelife_confirmorder_paynormaltype, null);
        // Binding must come before setUserAddress, because every view field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        // With no address yet, the "no data" prompt shows and the name, phone and address texts
        // stay hidden.
        setUserAddress(null);
        return view;
    }

    public String getMemo() {
        // Returns the text as typed, possibly empty; calling this before initView fails because
        // et_memo is still null.
        return et_memo.getText().toString();
    }

    /**
     * available_shipment 0: the goods can't be delivered, so only pick-up is offered.
     */
    public void setMenuState(int availableShipment) {
        // Only visibility changes here, so payType and menuState keep whatever the last tile tap
        // set; 0 hides the delivery tile and shows the notice, and any other value does the
        // reverse.
        ll_peisong.setVisibility(availableShipment == 0 ? View.GONE : View.VISIBLE);
        tv_noShipment.setVisibility(availableShipment == 0 ? View.VISIBLE : View.GONE);
    }

    public void setUserAddress(ShopUserAddressModel address) {
        if (address != null) {
            ll_userAddress_hasData.setVisibility(View.VISIBLE);
            ll_userAddress_noData.setVisibility(View.GONE);
            tv_userAddress_name.setText(address.mp_name);
            tv_userAddress_phone.setText(address.mp_phone);
            // The parts are joined with no separator, so "A" + "B" + "C" + "D" shows "ABCD"; a
            // null part appears as the text "null".
            tv_userAddress_address.setText(address.mp_cityname1 + address.mp_cityname2 + address.mp_cityname3 + address.mp_addr);
        } else {
            // The earlier name, phone and address stay in the hidden views and are not cleared.
            ll_userAddress_noData.setVisibility(View.VISIBLE);
            ll_userAddress_hasData.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_shop_shoppingcart_confirm_ziqu, R.id.ll_shop_shoppingcart_confirm_peisong,
            R.id.rl_shop_shoppingcart_confirm_userAddress})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shop_shoppingcart_confirm_ziqu://到店自取
                // Pick-up needs no address, so the whole address row is hidden.
                rl_userAddress.setVisibility(View.GONE);
                ll_ziqu.setBackgroundResource(R.drawable.qy_shop_getgoodstype_selected);
                ll_peisong.setBackgroundResource(R.drawable.qy_shop_getgoodstype_selected_normal);
                // Pick-up always sets the pair (payType 2, menuState 3), and delivery always sets
                // (1, 2).
                payType = 2;
                menuState = 3;
                // The listener is called after both fields are updated, so the callback reads the
                // new choice.
                notifyListener(v);
                break;
            case R.id.ll_shop_shoppingcart_confirm_peisong://快递配送
                rl_userAddress.setVisibility(View.VISIBLE);
                ll_ziqu.setBackgroundResource(R.drawable.qy_shop_getgoodstype_selected_normal);
                ll_peisong.setBackgroundResource(R.drawable.qy_shop_getgoodstype_selected);
                payType = 1;
                menuState = 2;
                notifyListener(v);
                break;
            case R.id.rl_shop_shoppingcart_confirm_userAddress://地址
                Bundle bundle = new Bundle();
                // The key and the value are both the literal "ForResult"; buildIntent copies the
                // extra into the intent.
                bundle.putString("ForResult", "ForResult");
                // If mContext has no Activity beneath it, findActivity returns null and this call
                // throws a NullPointerException.
                ActivityNavigator.getInstance(mContext).startActivityForResult(ShopUserAddressListActivity.class, bundle, requestCode);
                break;
        }
    }

    /**
     * Fired for the two tile taps only, never for the address row.
     */
    public interface PayMoneyTypeHolderListener {
        void onPayMoneyTypeHolderClick(View v);
    }

    public void setListener(PayMoneyTypeHolderListener listener) {
        this.listener = listener;
    }

    /**
     * Lets a tap go unheard when no listener was ever set.
     */
    void notifyListener(View v) {
        if (listener != null) {
            listener.onPayMoneyTypeHolderClick(v);
        }
    }
}

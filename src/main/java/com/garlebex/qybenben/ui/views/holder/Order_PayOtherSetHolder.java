/*
 * Inflates the pay-settings panel, binds its views and starts with no stored-value model, so that
 * option is disabled. The caller supplies setShopStoredModel and setShopId. A tap on the
 * stored-value row either opens the shop's stored-value list, when no model is set, or toggles
 * payType 1. A tap on the other-pay row toggles payType 2. setPayType keeps both check boxes in
 * step with the single payType value, and the listener hears about each toggle.
 */
package com.garlebex.qybenben.ui.views.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.domain.yuelife.MyShopStoredModel;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopStoredListActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;

/**
 * Other pay settings of the order-confirm screen: pay with the shop's stored value (payType 1) or
 * ask another person to pay (payType 2). The two are exclusive; tapping the chosen one again clears
 * it to 0.
 */
public class Order_PayOtherSetHolder extends BasePager {
    @BindView(R.id.tv_payset_shopStored)
    TextView tv_shopStored;
    @BindView(R.id.tv_payset_goStored)
    TextView tv_goStored;
    @BindView(R.id.cb_payset_shopStored)
    CheckBox cb_shopStored;
    @BindView(R.id.cb_payset_otherPay)
    CheckBox cb_otherPay;

    /**
     * 0 means neither option is chosen and is the initial value; 1 and 2 are the only other values
     * set.
     */
    public int payType;
    /**
     * 0 until setShopId is called; it is sent as the "sh_id" extra when the stored-value list
     * opens.
     */
    int shopId;
    MyShopStoredModel storedModel;
    PayOtherSetHolderListener listener;

    public Order_PayOtherSetHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.yuelife_confirmorder_payotherset, null);
        ButterKnife.bind(this, view);
        // Must run after binding, since it writes to the bound views.
        setShopStoredModel(null);
        return view;
    }

    /**
     * A null model means the member has no stored value at this shop: the option is disabled and
     * the "去储值" link shows.
     */
    public void setShopStoredModel(MyShopStoredModel model) {
        storedModel = model;
        if (model != null) {
            // ms_money is appended as it is, with no formatting.
            tv_shopStored.setText("门店储值（余额￥" + model.ms_money + "）");
            tv_goStored.setVisibility(View.GONE);
            cb_shopStored.setEnabled(true);
        } else {
            tv_shopStored.setText("门店储值");
            tv_goStored.setVisibility(View.VISIBLE);
            cb_shopStored.setEnabled(false);
            // Losing the model while stored value is chosen resets payType to 0, so payType 1
            // never stays without a model.
            if (payType == 1) {
                setPayType(0);
            }
        }
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    void setPayType(int type) {
        payType = type;
        // Both boxes come from one int, so they can't both be checked; type 0 unchecks both.
        cb_shopStored.setChecked(type == 1);
        cb_otherPay.setChecked(type == 2);
    }

    @OnClick({R.id.rl_payset_shopStored, R.id.rl_payset_otherPay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_payset_shopStored://门店储值
                // No model: the tap only navigates and returns early, so payType stays the same
                // and the listener is not called.
                if (storedModel == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sh_id", shopId);
                    ActivityNavigator.getInstance(mContext).startActivity(ShopStoredListActivity.class, bundle);
                    return;
                }
                // Example: from payType 2, a tap here gives 1 and unchecks other-pay; a second tap
                // gives 0.
                setPayType(payType == 1 ? 0 : 1);
                break;
            case R.id.rl_payset_otherPay://他人代付
                setPayType(payType == 2 ? 0 : 2);
                break;
        }
        // Runs after setPayType, so the callback sees the new payType.
        if (listener != null) {
            listener.onPayOtherSetHolderClick(v);
        }
    }

    public interface PayOtherSetHolderListener {
        void onPayOtherSetHolderClick(View v);
    }

    public void setListener(PayOtherSetHolderListener listener) {
        this.listener = listener;
    }
}

/*
 * Wires a ConfirmOrderActivity to its layout. The constructor finds three frame containers, five
 * price labels and the confirm button by id, stores them in the activity's fields, and forwards
 * button clicks to the activity's onClick. unbind reverses this once, nulling every field and
 * removing the listener.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind depends on this.
     */
    private ConfirmOrderActivity target;

    private View confirmBuyView;

    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws with the quoted field name, so the activity
        // never receives a null container to add its holders into.
        target.fl_payMonenyType = Utils.findRequiredViewAsType(source, R.id.fl_shop_shoppingcart_confirm_payMonenyType, "field 'fl_payMonenyType'", FrameLayout.class);
        target.fl_paySet = Utils.findRequiredViewAsType(source, R.id.fl_shop_shoppingcart_confirm_paySet, "field 'fl_paySet'", FrameLayout.class);
        target.fl_couponSet = Utils.findRequiredViewAsType(source, R.id.fl_shop_shoppingcart_confirm_couponSet, "field 'fl_couponSet'", FrameLayout.class);
        target.tv_shtPriceSum = Utils.findRequiredViewAsType(source, R.id.tv_shop_buyconfirm_shtPriceSum, "field 'tv_shtPriceSum'", TextView.class);
        target.tv_skuPriceSum = Utils.findRequiredViewAsType(source, R.id.tv_shop_buyconfirm_skuPriceSum, "field 'tv_skuPriceSum'", TextView.class);
        target.tv_saveMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_buyconfirm_saveMoney, "field 'tv_saveMoney'", TextView.class);
        target.tv_orFreightSum = Utils.findRequiredViewAsType(source, R.id.tv_shop_buyconfirm_orFreightSum, "field 'tv_orFreightSum'", TextView.class);
        target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_buyconfirm_orderPrice, "field 'tv_orderPrice'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_shop_buyconfirm_confirmBuy, "field 'btn_confirmBuy' and method 'onClick'");
        target.btn_confirmBuy = Utils.castView(view, R.id.btn_shop_buyconfirm_confirmBuy, "field 'btn_confirmBuy'", Button.class);
        this.confirmBuyView = view;
        // Debouncing drops a second tap that arrives before the first has been handled, so one
        // fast double tap does not send two order-number requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fl_payMonenyType = null;
        target.fl_paySet = null;
        target.fl_couponSet = null;
        target.tv_shtPriceSum = null;
        target.tv_skuPriceSum = null;
        target.tv_saveMoney = null;
        target.tv_orFreightSum = null;
        target.tv_orderPrice = null;
        target.btn_confirmBuy = null;

        // The listener holds the activity through target, so it is detached to stop the button
        // referencing the activity.
        this.confirmBuyView.setOnClickListener(null);
        this.confirmBuyView = null;
    }
}

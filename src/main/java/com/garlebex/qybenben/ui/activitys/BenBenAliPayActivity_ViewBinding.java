/*
 * Binds BenBenAliPayActivity's three views from the inflated layout and sends clicks on the pay
 * button to the activity's onClick, then undoes both in unbind. The pay button is kept in
 * payButtonView so that unbind can detach its listener, and DebouncingOnClickListener drops rapid
 * repeat clicks.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class BenBenAliPayActivity_ViewBinding implements Unbinder {
    private BenBenAliPayActivity target;

    private View payButtonView;

    public BenBenAliPayActivity_ViewBinding(final BenBenAliPayActivity target, View source) {
        this.target = target;

        View view;
        target.iv_payState = Utils.findRequiredViewAsType(source, R.id.iv_alipay_payState, "field 'iv_payState'", ImageView.class);
        target.tv_payState = Utils.findRequiredViewAsType(source, R.id.tv_alipay_payState, "field 'tv_payState'", TextView.class);
        // A single lookup serves both the btn_pay field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_alipay_pay, "field 'btn_pay' and method 'onClick'");
        target.btn_pay = Utils.castView(view, R.id.btn_alipay_pay, "field 'btn_pay'", Button.class);
        payButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BenBenAliPayActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_payState = null;
        target.tv_payState = null;
        target.btn_pay = null;

        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }
}

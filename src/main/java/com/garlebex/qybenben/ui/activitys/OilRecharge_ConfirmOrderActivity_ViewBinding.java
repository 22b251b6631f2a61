/*
 * Wires OilRecharge_ConfirmOrderActivity to its layout. It fills the eight order TextViews and
 * routes taps on the alipay and weixinPay rows to target.onClick, which tells them apart by view
 * id. unbind drops the field references and both listeners. The held target doubles as a guard, so
 * a second call throws.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class OilRecharge_ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * target is non-null from construction until unbind, which is how unbind detects a repeat
     * call.
     */
    private OilRecharge_ConfirmOrderActivity target;

    /**
     * The two clickable rows are kept only so that unbind can detach their listeners.
     */
    private View viewAlipay;
    private View viewWeixinPay;

    public OilRecharge_ConfirmOrderActivity_ViewBinding(final OilRecharge_ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or is not a TextView, with the quoted
        // field name in the message. A layout that lacks one of these views therefore fails as
        // soon as the binding is built.
        target.tv_orderNO = Utils.findRequiredViewAsType(source, R.id.tv_oilRecharge_confirmorder_orderNO, "field 'tv_orderNO'", TextView.class);
        target.tv_cardNO = Utils.findRequiredViewAsType(source, R.id.tv_oilRecharge_confirmorder_cardNO, "field 'tv_cardNO'", TextView.class);
        target.tv_cardType = Utils.findRequiredViewAsType(source, R.id.tv_oilRecharge_confirmorder_cardType, "field 'tv_cardType'", TextView.class);
        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_oilRecharge_confirmorder_userName, "field 'tv_userName'", TextView.class);
        target.tv_phoneNO = Utils.findRequiredViewAsType(source, R.id.tv_oilRecharge_confirmorder_phoneNO, "field 'tv_phoneNO'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_oilRecharge_confirmorder_money, "field 'tv_money'", TextView.class);
        target.tv_payMoney = Utils.findRequiredViewAsType(source, R.id.tv_oilRecharge_confirmorder_payMoney, "field 'tv_payMoney'", TextView.class);
        target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_oilRecharge_confirmorder_createTime, "field 'tv_createTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_oilRecharge_confirmorder_alipay, "method 'onClick'");
        viewAlipay = view;
        // The debouncing listener ignores a second tap in quick succession, so a double tap on the
        // alipay row does not send two searchInstallment requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_oilRecharge_confirmorder_weixinPay, "method 'onClick'");
        viewWeixinPay = view;
        // Both rows share target.onClick, and the switch on getId there picks the payment path.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OilRecharge_ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_orderNO = null;
        target.tv_cardNO = null;
        target.tv_cardType = null;
        target.tv_userName = null;
        target.tv_phoneNO = null;
        target.tv_money = null;
        target.tv_payMoney = null;
        target.tv_createTime = null;

        // Each listener is removed before its field is nulled, so the row views no longer hold a
        // path back to the activity.
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewWeixinPay.setOnClickListener(null);
        viewWeixinPay = null;
    }
}

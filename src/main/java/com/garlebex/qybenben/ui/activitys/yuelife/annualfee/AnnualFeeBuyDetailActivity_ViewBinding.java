/*
 * Binds AnnualFeeBuyDetailActivity's annotated fields to its layout and sends clicks on the bank
 * row, the WeChat row and the confirm button to its onClick method; unbind reverses this. Every
 * listed id must exist in the source view, and unbind can run only once.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.annualfee;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class AnnualFeeBuyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private AnnualFeeBuyDetailActivity target;

    /**
     * Kept only so unbind can remove the listeners set here.
     */
    private View rlPayBankView;
    private View rlPayWeixinView;
    private View btnConfirmView;

    public AnnualFeeBuyDetailActivity_ViewBinding(final AnnualFeeBuyDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and type-checks the view, failing with the quoted
        // field description when the id is missing or the view is of another class.
        target.tv_feeType = Utils.findRequiredViewAsType(source, R.id.tv_annualfee_buy_byBankDetail_feeType, "field 'tv_feeType'", TextView.class);
        target.tv_feeAmount = Utils.findRequiredViewAsType(source, R.id.tv_annualfee_buy_byBankDetail_feeAmount, "field 'tv_feeAmount'", TextView.class);
        target.tv_feeValue = Utils.findRequiredViewAsType(source, R.id.tv_annualfee_buy_byBankDetail_feeValue, "field 'tv_feeValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_card_annualfee_pay_bank, "field 'rl_pay_bank' and method 'onClick'");
        target.rl_pay_bank = Utils.castView(view, R.id.rl_card_annualfee_pay_bank, "field 'rl_pay_bank'", RelativeLayout.class);
        rlPayBankView = view;
        // The debouncing listener drops a second click that arrives before the main thread runs
        // the re-enable post from the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a field only, with no click handler.
        target.tv_pay_defaultBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_annualfee_pay_defaultBankInfo, "field 'tv_pay_defaultBankInfo'", TextView.class);
        target.rb_pay_bankcheck = Utils.findRequiredViewAsType(source, R.id.rb_card_annualfee_pay_bankcheck, "field 'rb_pay_bankcheck'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.rl_card_annualfee_pay_weixin, "field 'rl_pay_weixin' and method 'onClick'");
        target.rl_pay_weixin = Utils.castView(view, R.id.rl_card_annualfee_pay_weixin, "field 'rl_pay_weixin'", RelativeLayout.class);
        rlPayWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rb_pay_weixincheck = Utils.findRequiredViewAsType(source, R.id.rb_card_annualfee_pay_weixincheck, "field 'rb_pay_weixincheck'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.btn_annualfee_buy_byBankDetail_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_annualfee_buy_byBankDetail_confirm, "field 'btn_confirm'", Button.class);
        btnConfirmView = view;
        // Debouncing here stops a rapid double tap on confirm from calling buyAnnualFee twice
        // before the re-enable post runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first, so a repeated call fails at the null
        // check.
        final AnnualFeeBuyDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_feeType = null;
        target.tv_feeAmount = null;
        target.tv_feeValue = null;
        target.rl_pay_bank = null;
        target.tv_pay_defaultBankInfo = null;
        target.rb_pay_bankcheck = null;
        target.rl_pay_weixin = null;
        target.rb_pay_weixincheck = null;
        target.btn_confirm = null;

        // Removing the listeners releases their captured reference to target.
        rlPayBankView.setOnClickListener(null);
        rlPayBankView = null;
        rlPayWeixinView.setOnClickListener(null);
        rlPayWeixinView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}

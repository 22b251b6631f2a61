/*
 * Connects AnnualFeeActivity's annotated fields to views in its inflated layout and sends clicks
 * on four of those views to its onClick method; unbind undoes both. The constructor needs a source
 * view that contains every listed id. unbind may run only once per binding.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.annualfee;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class AnnualFeeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private AnnualFeeActivity target;

    /**
     * The views that get click listeners are kept so unbind can detach them; each listener
     * captures target.
     */
    private View rlV1View;
    private View tvJinvzigeView;
    private View btnConfirmView;
    private View rlV2View;

    public AnnualFeeActivity_ViewBinding(final AnnualFeeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if source lacks the id; castView then
        // checks that the view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_card_annualfee_v1, "field 'rl_v1' and method 'onClick'");
        target.rl_v1 = Utils.castView(view, R.id.rl_card_annualfee_v1, "field 'rl_v1'", RelativeLayout.class);
        rlV1View = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable post has run on the main thread, so a quick double tap calls onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_v1 = Utils.findRequiredViewAsType(source, R.id.tv_card_annualfee_v1, "field 'tv_v1'", TextView.class);
        target.tv_v1PricePerYear = Utils.findRequiredViewAsType(source, R.id.tv_card_annualfee_v1PricePerYear, "field 'tv_v1PricePerYear'", TextView.class);
        target.tv_v1PriceTip = Utils.findRequiredViewAsType(source, R.id.tv_card_annualfee_v1PriceTip, "field 'tv_v1PriceTip'", TextView.class);
        target.rb_v1_check = Utils.findRequiredViewAsType(source, R.id.rb_card_annualfee_v1_check, "field 'rb_v1_check'", RadioButton.class);
        target.ll_yearList = Utils.findRequiredViewAsType(source, R.id.ll_card_annualfee_yearList, "field 'll_yearList'", LinearLayout.class);
        target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_card_annualfee_totalMoney, "field 'tv_totalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_card_annualfee_jinvzige, "field 'tv_jinvzige' and method 'onClick'");
        target.tv_jinvzige = Utils.castView(view, R.id.tv_card_annualfee_jinvzige, "field 'tv_jinvzige'", TextView.class);
        tvJinvzigeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_card_annualfee_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_card_annualfee_confirm, "field 'btn_confirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the click is bound here, with no field; in onClick this id matches no case, so the
        // click falls to default and does nothing.
        view = Utils.findRequiredView(source, R.id.rl_card_annualfee_v2, "method 'onClick'");
        rlV2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first, so a second call hits the null check and
        // throws.
        final AnnualFeeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbind, any use of these fields in the activity gets null.
        target.rl_v1 = null;
        target.tv_v1 = null;
        target.tv_v1PricePerYear = null;
        target.tv_v1PriceTip = null;
        target.rb_v1_check = null;
        target.ll_yearList = null;
        target.tv_totalMoney = null;
        target.tv_jinvzige = null;
        target.btn_confirm = null;

        // Detaching the listeners drops their reference to target, so these views no longer keep
        // the activity reachable through them.
        rlV1View.setOnClickListener(null);
        rlV1View = null;
        tvJinvzigeView.setOnClickListener(null);
        tvJinvzigeView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        rlV2View.setOnClickListener(null);
        rlV2View = null;
    }
}

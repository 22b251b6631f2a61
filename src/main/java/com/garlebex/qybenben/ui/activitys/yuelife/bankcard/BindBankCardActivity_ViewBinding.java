/*
 * Wires BindBankCardActivity's thirteen annotated fields to views in the layout. Clicks on the
 * support-list row, the privacy text and the confirm button go to the activity's onClick, which
 * tells them apart by view id. The three clickable views are kept in fields so unbind can remove
 * their listeners; unbind also nulls every bound field and throws if called a second time.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
    private BindBankCardActivity target;
    private View viewShowMoreSupport;
    private View viewPrivacy;
    private View viewConfirm;

    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an IllegalStateException naming the field when the layout lacks
        // the id or holds another view type, so all thirteen views must exist in the layout.
        target.et_bankCardNO = Utils.findRequiredViewAsType(source, R.id.et_bank_bindbankcard_bankCardNO, "field 'et_bankCardNO'", EditText.class);
        // Click targets are fetched untyped first, so the same view can both receive the listener
        // and be cast into its field.
        view = Utils.findRequiredView(source, R.id.rl_bank_bindbankcard_showMoreSupport, "field 'rl_showMoreSupport' and method 'onClick'");
        target.rl_showMoreSupport = Utils.castView(view, R.id.rl_bank_bindbankcard_showMoreSupport, "field 'rl_showMoreSupport'", RelativeLayout.class);
        viewShowMoreSupport = view;
        // Each listener ignores rapid repeat clicks, so a double tap on confirm normally submits
        // one request; the anonymous class keeps a reference to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that only display or collect input get no listener and need no extra field for
        // unbind.
        target.ll_bankCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_bindbankcard_bankCardInfo, "field 'll_bankCardInfo'", LinearLayout.class);
        target.iv_bankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_bindbankcard_bankIcon, "field 'iv_bankIcon'", ImageView.class);
        target.tv_bankNameAndType = Utils.findRequiredViewAsType(source, R.id.tv_bank_bindbankcard_bankNameAndType, "field 'tv_bankNameAndType'", TextView.class);
        target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_bank_bindbankcard_userName, "field 'et_userName'", EditText.class);
        target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_bank_bindbankcard_idCard, "field 'et_idCard'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_bank_bindbankcard_phone, "field 'et_phone'", EditText.class);
        target.ll_creditCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_bindbankcard_creditCardInfo, "field 'll_creditCardInfo'", LinearLayout.class);
        target.et_validthru = Utils.findRequiredViewAsType(source, R.id.et_bank_bindbankcard_validthru, "field 'et_validthru'", EditText.class);
        target.et_cvv2 = Utils.findRequiredViewAsType(source, R.id.et_bank_bindbankcard_cvv2, "field 'et_cvv2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bank_bindbankcard_privacy, "field 'tv_privacy' and method 'onClick'");
        target.tv_privacy = Utils.castView(view, R.id.tv_bank_bindbankcard_privacy, "field 'tv_privacy'", TextView.class);
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description string names both the field and the onClick method that this view feeds.
        view = Utils.findRequiredView(source, R.id.btn_bank_bindbankcard_confirm, "field 'btn_confim' and method 'onClick'");
        target.btn_confim = Utils.castView(view, R.id.btn_bank_bindbankcard_confirm, "field 'btn_confim'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindBankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call throws instead of working on a released
        // activity.
        this.target = null;

        target.et_bankCardNO = null;
        target.rl_showMoreSupport = null;
        target.ll_bankCardInfo = null;
        target.iv_bankIcon = null;
        target.tv_bankNameAndType = null;
        target.et_userName = null;
        target.et_idCard = null;
        target.et_phone = null;
        target.ll_creditCardInfo = null;
        target.et_validthru = null;
        target.et_cvv2 = null;
        target.tv_privacy = null;
        target.btn_confim = null;

        // Removing the listeners breaks the views' link to the activity held by the anonymous
        // classes.
        viewShowMoreSupport.setOnClickListener(null);
        viewShowMoreSupport = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}

/*
 * Connects BankCardDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id in the given root and assigns it to the activity's field.
 * Clicks on both buttons are routed to the activity's onClick. The two button views are kept so
 * unbind can detach their listeners and clear the fields, after which the binding cannot be used
 * again.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class BankCardDetailActivity_ViewBinding implements Unbinder {
    private BankCardDetailActivity target;
    private View viewSetOrRemoveDefault;
    private View viewRemoveBindBankCard;

    public BankCardDetailActivity_ViewBinding(final BankCardDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an IllegalStateException that carries the quoted description when the id is
        // missing or the view has another type, so a layout mismatch shows up at bind time.
        target.tv_bankNameAndType = Utils.findRequiredViewAsType(source, R.id.tv_bindbankcards_detail_bankNameAndType, "field 'tv_bankNameAndType'", TextView.class);
        target.tv_bankNO = Utils.findRequiredViewAsType(source, R.id.tv_bindbankcards_detail_bankNO, "field 'tv_bankNO'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bindbankcards_detail_setOrRemoveDefault, "field 'btn_setOrRemoveDefault' and method 'onClick'");
        target.btn_setOrRemoveDefault = Utils.castView(view, R.id.btn_bindbankcards_detail_setOrRemoveDefault, "field 'btn_setOrRemoveDefault'", Button.class);
        viewSetOrRemoveDefault = view;
        // Butter Knife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
        // succession, so a double tap normally reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bindbankcards_detail_removeBindBankCard, "field 'btn_removeBindBankCard' and method 'onClick'");
        target.btn_removeBindBankCard = Utils.castView(view, R.id.btn_bindbankcards_detail_removeBindBankCard, "field 'btn_removeBindBankCard'", Button.class);
        viewRemoveBindBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BankCardDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call hit the exception above.
        this.target = null;

        target.tv_bankNameAndType = null;
        target.tv_bankNO = null;
        target.btn_setOrRemoveDefault = null;
        target.btn_removeBindBankCard = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // referencing it.
        viewSetOrRemoveDefault.setOnClickListener(null);
        viewSetOrRemoveDefault = null;
        viewRemoveBindBankCard.setOnClickListener(null);
        viewRemoveBindBankCard = null;
    }
}

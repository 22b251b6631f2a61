/*
 * Binds ChooseOilPackageActivity's agreement checkbox, confirm button and package list, and wires
 * the confirm button and the agreement text to the activity's onClick. Each clickable view is kept
 * in a field so that unbind can clear its listener. unbind also nulls the three view fields and
 * throws if the bindings were already cleared.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ChooseOilPackageActivity_ViewBinding implements Unbinder {
    private ChooseOilPackageActivity target;

    private View confirmView;
    private View agreementView;

    public ChooseOilPackageActivity_ViewBinding(final ChooseOilPackageActivity target, View source) {
        this.target = target;

        View view;
        target.cb_aggrement = Utils.findRequiredViewAsType(source, R.id.cb_chooseoilpackage_aggrement, "field 'cb_aggrement'", CheckBox.class);
        // One lookup fills btn_comfirm and receives the click listener; the checkbox listener that
        // initView sets is separate from this binding.
        view = Utils.findRequiredView(source, R.id.btn_chooseoilpackage_comfirm, "field 'btn_comfirm' and method 'onClick'");
        target.btn_comfirm = Utils.castView(view, R.id.btn_chooseoilpackage_comfirm, "field 'btn_comfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_chooseOilPackage_list, "field 'lv_list'", ListView.class);
        // The agreement text is clickable but is not stored on the activity, so only this binding
        // keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.tv_chooseoilpackage_aggrement, "method 'onClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseOilPackageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cb_aggrement = null;
        target.btn_comfirm = null;
        target.lv_list = null;

        // Clearing the listeners releases the anonymous listeners, which hold the activity through
        // target.
        confirmView.setOnClickListener(null);
        confirmView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}

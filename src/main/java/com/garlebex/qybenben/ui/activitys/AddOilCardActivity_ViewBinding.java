/*
 * Binds AddOilCardActivity's fields to views found in the source view and routes clicks on the OK
 * and delete buttons to its onClick; unbind reverses both.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class AddOilCardActivity_ViewBinding implements Unbinder {
    private AddOilCardActivity target;

    private View viewOk;
    private View viewDelete;

    public AddOilCardActivity_ViewBinding(final AddOilCardActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing from the layout, and the message names
        // the field.
        target.et_cardNO = Utils.findRequiredViewAsType(source, R.id.et_addoilcard_cardNO, "field 'et_cardNO'", EditText.class);
        target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_addoilcard_userName, "field 'et_userName'", EditText.class);
        target.et_phoneNO = Utils.findRequiredViewAsType(source, R.id.et_addoilcard_phoneNO, "field 'et_phoneNO'", EditText.class);
        // The delete button is both a field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.btn_addoilcard_delete, "field 'btn_delete' and method 'onClick'");
        target.btn_delete = Utils.castView(view, R.id.btn_addoilcard_delete, "field 'btn_delete'", Button.class);
        viewDelete = view;
        // The debouncing listener drops a click that comes too soon after another, so a double tap
        // submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The OK button has no field; only its view is kept, so unbind can clear the listener.
        view = Utils.findRequiredView(source, R.id.btn_addoilcard_ok, "method 'onClick'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddOilCardActivity target = this.target;
        // A second unbind throws; BaseActivity nulls its unbinder after the first call to avoid
        // that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_cardNO = null;
        target.et_userName = null;
        target.et_phoneNO = null;
        target.btn_delete = null;

        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}

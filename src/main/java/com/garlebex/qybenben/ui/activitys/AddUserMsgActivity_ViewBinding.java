/*
 * Binds the views of AddUserMsgActivity's layout to the activity's fields and sends clicks on the
 * submit button to target.onClick, and unbind undoes all of it. The constructor must run once
 * against the inflated layout before the activity reads those fields. unbind clears the four text
 * fields and detaches the listener, and it may run only once.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class AddUserMsgActivity_ViewBinding implements Unbinder {
    private AddUserMsgActivity target;

    /**
     * The submit button has no field on the activity, so this reference is the only way unbind can
     * reach it to remove the listener.
     */
    private View viewSubmit;

    public AddUserMsgActivity_ViewBinding(final AddUserMsgActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error thrown when this id is missing from the
        // layout, so a mismatched layout fails here rather than later with a null field.
        target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_addusermsg_userName, "field 'et_userName'", EditText.class);
        target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_addusermsg_idCard, "field 'et_idCard'", EditText.class);
        target.et_creditCard = Utils.findRequiredViewAsType(source, R.id.et_addusermsg_creditCard, "field 'et_creditCard'", EditText.class);
        target.et_phoneNO = Utils.findRequiredViewAsType(source, R.id.et_addusermsg_phoneNO, "field 'et_phoneNO'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_addusermsg_submit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddUserMsgActivity target = this.target;
        // The first call nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_userName = null;
        target.et_idCard = null;
        target.et_creditCard = null;
        target.et_phoneNO = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}

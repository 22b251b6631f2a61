/*
 * Binds ChangePwdActivity's four text fields and the SMS-code row, and gives the change button and
 * the get-code view one listener each, both forwarding to the activity's onClick. The two
 * clickable views are held in fields so that unbind can remove their listeners. unbind also nulls
 * the activity's view fields and throws if called twice.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    private ChangePwdActivity target;

    private View changePwdView;
    private View getSmCodeView;

    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        target.et_oldPwd = Utils.findRequiredViewAsType(source, R.id.et_changepwd_oldPwd, "field 'et_oldPwd'", EditText.class);
        target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_changepwd_newPwd, "field 'et_newPwd'", EditText.class);
        target.et_confirmPwd = Utils.findRequiredViewAsType(source, R.id.et_changepwd_confirmPwd, "field 'et_confirmPwd'", EditText.class);
        // The code field and its row are bound in every mode; initView only hides the row for
        // ChangeLoginPwd, so the field is still non-null while bound.
        target.et_smCode = Utils.findRequiredViewAsType(source, R.id.et_findPwd_smCode, "field 'et_smCode'", EditText.class);
        target.rl_smCode = Utils.findRequiredViewAsType(source, R.id.rl_findPwd_smCode, "field 'rl_smCode'", RelativeLayout.class);
        // findRequiredView throws if the layout lacks the id, so each id bound here must exist in
        // the activity's layout.
        view = Utils.findRequiredView(source, R.id.btn_changePwd, "method 'onClick'");
        changePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_findPwd_getSmCode, "method 'onClick'");
        getSmCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et_oldPwd = null;
        target.et_newPwd = null;
        target.et_confirmPwd = null;
        target.et_smCode = null;
        target.rl_smCode = null;

        // Neither view is null-checked here, so both must have been bound by the constructor
        // before unbind runs.
        changePwdView.setOnClickListener(null);
        changePwdView = null;
        getSmCodeView.setOnClickListener(null);
        getSmCodeView = null;
    }
}

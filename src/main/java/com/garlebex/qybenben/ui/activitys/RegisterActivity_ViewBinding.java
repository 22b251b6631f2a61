/*
 * Connects RegisterActivity's view fields and its onClick handler to a view hierarchy. The
 * constructor looks up each ID in source, casts the view to the field's type, stores it in the
 * activity, and routes clicks from three views to target.onClick. The three clickable views are
 * kept so unbind can detach their listeners. unbind then clears every field, and a second call
 * throws.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnRegisterView;

  private View getSmCodeView;

  private View userAgreementView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the ID is absent from source or
    // the view has another type.
    target.et_phoneNO = Utils.findRequiredViewAsType(source, R.id.et_register_phoneNO, "field 'et_phoneNO'", EditText.class);
    target.et_smCode = Utils.findRequiredViewAsType(source, R.id.et_register_smCode, "field 'et_smCode'", EditText.class);
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'et_newPwd'", EditText.class);
    target.et_confirmPwd = Utils.findRequiredViewAsType(source, R.id.et_register_confirmPwd, "field 'et_confirmPwd'", EditText.class);
    target.cb_userAgreement = Utils.findRequiredViewAsType(source, R.id.cb_register_userAgreement, "field 'cb_userAgreement'", CheckBox.class);
    // The register button is both a field and a click source, so it is found once, then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    btnRegisterView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_getSmCode, "method 'onClick'");
    getSmCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_userAgreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The target is read and cleared first, so a second unbind fails here instead of calling
    // setOnClickListener on views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phoneNO = null;
    target.et_smCode = null;
    target.et_newPwd = null;
    target.et_confirmPwd = null;
    target.cb_userAgreement = null;
    target.btn_register = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    getSmCodeView.setOnClickListener(null);
    getSmCodeView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}

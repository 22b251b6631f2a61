/*
 * Binds the login screen by filling four view fields on the activity and attaching the activity's
 * onClick to the forgot-password text, the login button and the register text. unbind reverses all
 * of it once and throws if called again.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View forgetPwdView;

  private View loginView;

  private View registerView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'et_name'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_pwd'", EditText.class);
    target.cb_rememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_login_rememberPwd, "field 'cb_rememberPwd'", CheckBox.class);
    // This id is both a bound field and a click target, so one lookup serves both, and castView
    // then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_login_forgetPwd, "field 'tv_forgetPwd' and method 'onClick'");
    target.tv_forgetPwd = Utils.castView(view, R.id.tv_login_forgetPwd, "field 'tv_forgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // Every click listener here is a debouncing one, so rapid repeat taps reach onClick once.
    view = Utils.findRequiredView(source, R.id.btn_login_Login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is read into a local first because this.target is nulled before the activity's fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_pwd = null;
    target.cb_rememberPwd = null;
    target.tv_forgetPwd = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}

/*
 * Binds SetPayPwdActivity's two password fields and its OK button, and routes the button's clicks
 * to onClick through a debouncing listener. unbind clears all three fields and detaches the
 * listener, and it throws if called a second time.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  private View viewOk;

  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_card_setpaypwd_newPwd, "field 'et_newPwd'", EditText.class);
    target.et_confirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_card_setpaypwd_confirmNewPwd, "field 'et_confirmNewPwd'", EditText.class);
    // The button is both the btn_ok field and the click target, so one lookup is cast for the
    // field and also kept in viewOk for unbind.
    view = Utils.findRequiredView(source, R.id.btn_card_setpaypwd_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_card_setpaypwd_ok, "field 'btn_ok'", Button.class);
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
    SetPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_newPwd = null;
    target.et_confirmNewPwd = null;
    target.btn_ok = null;

    // viewOk is needed here because target.btn_ok was nulled just above.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}

/*
 * Binds ChangePayPwdActivity's four text fields and two buttons to views in the layout, sends
 * clicks on both buttons to its onClick, and undoes all of this in unbind. The button views are
 * kept so their listeners can be removed later.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ChangePayPwdActivity_ViewBinding implements Unbinder {
  private ChangePayPwdActivity target;

  private View viewOk;

  private View viewGetCodeNO;

  public ChangePayPwdActivity_ViewBinding(final ChangePayPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or holds a
    // different view type there.
    target.et_oldPwd = Utils.findRequiredViewAsType(source, R.id.et_card_changepwd_oldPwd, "field 'et_oldPwd'", EditText.class);
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_card_changepwd_newPwd, "field 'et_newPwd'", EditText.class);
    target.et_confirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_card_changepwd_confirmNewPwd, "field 'et_confirmNewPwd'", EditText.class);
    target.et_codeNO = Utils.findRequiredViewAsType(source, R.id.et_card_changepwd_codeNO, "field 'et_codeNO'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_card_changepwd_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_card_changepwd_ok, "field 'btn_ok'", Button.class);
    viewOk = view;
    // Drops a repeat tap that arrives before the previous one has been handled, and passes the
    // view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card_changepwd_getCodeNO, "field 'btn_getCodeNO' and method 'onClick'");
    target.btn_getCodeNO = Utils.castView(view, R.id.btn_card_changepwd_getCodeNO, "field 'btn_getCodeNO'", Button.class);
    viewGetCodeNO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePayPwdActivity target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_oldPwd = null;
    target.et_newPwd = null;
    target.et_confirmNewPwd = null;
    target.et_codeNO = null;
    target.btn_ok = null;
    target.btn_getCodeNO = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewGetCodeNO.setOnClickListener(null);
    viewGetCodeNO = null;
  }
}

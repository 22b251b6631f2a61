/*
 * Binds the password-reset screen by filling the activity's four EditText fields from the inflated
 * layout and routing both the submit button and the get-code row to the activity's onClick. unbind
 * clears those fields and listeners so the discarded views are no longer referenced, and it may be
 * called only once.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View findPwdView;

  private View getSmCodeView;

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, and names
    // the field in the message.
    target.et_phoneNO = Utils.findRequiredViewAsType(source, R.id.et_findPwd_phoneNO, "field 'et_phoneNO'", EditText.class);
    target.et_smCode = Utils.findRequiredViewAsType(source, R.id.et_findPwd_smCode, "field 'et_smCode'", EditText.class);
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_findPwd_newPwd, "field 'et_newPwd'", EditText.class);
    target.et_confirmPwd = Utils.findRequiredViewAsType(source, R.id.et_findPwd_confirmPwd, "field 'et_confirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_findPwd, "method 'onClick'");
    findPwdView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_findPwd_getSmCode, "method 'onClick'");
    getSmCodeView = view;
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
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled afterwards.
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phoneNO = null;
    target.et_smCode = null;
    target.et_newPwd = null;
    target.et_confirmPwd = null;

    findPwdView.setOnClickListener(null);
    findPwdView = null;
    getSmCodeView.setOnClickListener(null);
    getSmCodeView = null;
  }
}

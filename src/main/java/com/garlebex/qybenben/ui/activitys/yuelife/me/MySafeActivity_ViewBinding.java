/*
 * Binds four clickable rows and two tip labels of MySafeActivity's layout. Clicks on every row go
 * to the activity's single onClick, which tells them apart by the view it receives. Each row is
 * also kept in a private field, so unbind can detach the listener after it has cleared the
 * activity's fields. unbind runs once; a second call throws.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class MySafeActivity_ViewBinding implements Unbinder {
  private MySafeActivity target;

  private View viewConsumePwd;

  private View viewPaySingleMax;

  private View viewLoginPwd;

  private View viewEmail;

  public MySafeActivity_ViewBinding(final MySafeActivity target, View source) {
    this.target = target;

    View view;
    // One listener serves all four rows, and the view passed to onClick identifies which row was
    // tapped.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // Each row is looked up once and then cast, so the same view is both the activity's field and
    // the click target stored here.
    view = Utils.findRequiredView(source, R.id.rl_mysafe_consumePwd, "field 'rl_consumePwd' and method 'onClick'");
    target.rl_consumePwd = Utils.castView(view, R.id.rl_mysafe_consumePwd, "field 'rl_consumePwd'", RelativeLayout.class);
    viewConsumePwd = view;
    view.setOnClickListener(listener);
    // The tip labels are plain fields with no click binding.
    target.tv_consumePwd_tip = Utils.findRequiredViewAsType(source, R.id.tv_consumePwd_tip, "field 'tv_consumePwd_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mysafe_paySingleMax, "field 'rl_paySingleMax' and method 'onClick'");
    target.rl_paySingleMax = Utils.castView(view, R.id.rl_mysafe_paySingleMax, "field 'rl_paySingleMax'", RelativeLayout.class);
    viewPaySingleMax = view;
    view.setOnClickListener(listener);
    target.tv_singlePayMax_tip = Utils.findRequiredViewAsType(source, R.id.tv_singlePayMax_tip, "field 'tv_singlePayMax_tip'", TextView.class);
    // The login and email rows follow the same pattern but have no tip label bound.
    view = Utils.findRequiredView(source, R.id.rl_mysafe_loginPwd, "field 'rl_loginPwd' and method 'onClick'");
    target.rl_loginPwd = Utils.castView(view, R.id.rl_mysafe_loginPwd, "field 'rl_loginPwd'", RelativeLayout.class);
    viewLoginPwd = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_mysafe_email, "field 'rl_email' and method 'onClick'");
    target.rl_email = Utils.castView(view, R.id.rl_mysafe_email, "field 'rl_email'", RelativeLayout.class);
    viewEmail = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    MySafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_consumePwd = null;
    target.tv_consumePwd_tip = null;
    target.rl_paySingleMax = null;
    target.tv_singlePayMax_tip = null;
    target.rl_loginPwd = null;
    target.rl_email = null;

    // Listeners are removed through the private references, because the activity's row fields were
    // nulled just above.
    viewConsumePwd.setOnClickListener(null);
    viewConsumePwd = null;
    viewPaySingleMax.setOnClickListener(null);
    viewPaySingleMax = null;
    viewLoginPwd.setOnClickListener(null);
    viewLoginPwd = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
  }
}

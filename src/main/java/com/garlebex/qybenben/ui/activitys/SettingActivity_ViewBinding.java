/*
 * Wires SettingActivity to its inflated layout. The constructor looks up five display views by id
 * and stores them in the activity's fields. It then attaches a listener to each of nine clickable
 * views, every one forwarding to the activity's single onClick(View) with the clicked view, so
 * that method must branch on the id. The nine clickable views are also kept in this object's own
 * fields so unbind() can detach their listeners later. unbind() nulls the activity fields and the
 * listeners, and it can succeed only once per binding.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.widget.CircleImageView;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() sets it to null; that null state is how a second
   * unbind() call is detected.
   */
  private SettingActivity target;

  /**
   * Held only so unbind() can clear the logout button's listener; the other View fields below
   * serve the same purpose for their rows.
   */
  private View loginOutView;

  private View changeHeaderIconView;

  private View nickNameView;

  private View phoneNOView;

  private View changeLoginPwdView;

  private View changePayPwdView;

  private View feedBackView;

  private View updateVersionView;

  private View aboutUsView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;
    // Each findRequiredViewAsType call throws, naming the field in its message, if the id is
    // missing from source or the view is not of the given class, so a layout mismatch shows up at
    // bind time rather than as a later null field.
    target.iv_headerIcon = Utils.findRequiredViewAsType(source, R.id.iv_setting_headerIcon, "field 'iv_headerIcon'", CircleImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_setting_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_phoneNO = Utils.findRequiredViewAsType(source, R.id.tv_setting_phoneNO, "field 'tv_phoneNO'", TextView.class);
    target.switchBtn_safelock = Utils.findRequiredViewAsType(source, R.id.switchBtn_setting_safelock, "field 'switchBtn_safelock'", SwitchButton.class);
    target.tv_updateVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_updateVersion, "field 'tv_updateVersion'", TextView.class);
    // The logout button is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.btn_setting_loginOut, "field 'btn_loginOut' and method 'onClick'");
    target.btn_loginOut = Utils.castView(view, R.id.btn_setting_loginOut, "field 'btn_loginOut'", Button.class);
    this.loginOutView = view;
    // DebouncingOnClickListener drops clicks on any debounced view that arrive before its posted
    // reset runs, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // The remaining views are click targets only, so the activity gets no field for them; their
    // listeners all call the same onClick, passing the clicked view so it can be told apart by
    // getId().
    view = Utils.findRequiredView(source, R.id.rl_settting_changeHeaderIcon, "method 'onClick'");
    this.changeHeaderIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_setting_nickName, "method 'onClick'");
    this.nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_setting_phoneNO, "method 'onClick'");
    this.phoneNOView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_setting_changeLoginPwd, "method 'onClick'");
    this.changeLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_setting_changePayPwd, "method 'onClick'");
    this.changePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_setting_feedBack, "method 'onClick'");
    this.feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_setting_updateVersion, "method 'onClick'");
    this.updateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.rl_setting_aboutUs, "method 'onClick'");
    this.aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the null check and the clearing act on one reference;
    // nulling the field marks the bindings as released.
    SettingActivity settingActivity = this.target;
    if (settingActivity != null) {
      this.target = null;
      settingActivity.iv_headerIcon = null;
      settingActivity.tv_nickName = null;
      settingActivity.tv_phoneNO = null;
      settingActivity.switchBtn_safelock = null;
      settingActivity.tv_updateVersion = null;
      settingActivity.btn_loginOut = null;
      // Each listener is removed before its view reference is dropped, because the anonymous
      // listeners capture the activity and would otherwise stay reachable through the views.
      this.loginOutView.setOnClickListener(null);
      this.loginOutView = null;
      this.changeHeaderIconView.setOnClickListener(null);
      this.changeHeaderIconView = null;
      this.nickNameView.setOnClickListener(null);
      this.nickNameView = null;
      this.phoneNOView.setOnClickListener(null);
      this.phoneNOView = null;
      this.changeLoginPwdView.setOnClickListener(null);
      this.changeLoginPwdView = null;
      this.changePayPwdView.setOnClickListener(null);
      this.changePayPwdView = null;
      this.feedBackView.setOnClickListener(null);
      this.feedBackView = null;
      this.updateVersionView.setOnClickListener(null);
      this.updateVersionView = null;
      this.aboutUsView.setOnClickListener(null);
      this.aboutUsView = null;
      return;
    } 
    // Reached only when target was already null, that is, when unbind() runs a second time on the
    // same binding.
    throw new IllegalStateException("Bindings already cleared.");
  }
}

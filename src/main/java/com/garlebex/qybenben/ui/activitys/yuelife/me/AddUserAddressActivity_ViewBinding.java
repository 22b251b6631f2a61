/*
 * Binds AddUserAddressActivity's annotated fields to views in the inflated layout and connects its
 * three region rows and submit button to its onClick. The constructor finds each view by id and
 * casts it to the field's type, keeping the four clickable views so unbind can detach their
 * listeners. unbind then clears every bound field on the target. It can run only once.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class AddUserAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it also serves as the sign that the bindings are still live.
   */
  private AddUserAddressActivity target;

  private View viewSubmit;

  private View viewCity;

  private View viewProvince;

  private View viewArea;

  public AddUserAddressActivity_ViewBinding(final AddUserAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if source lacks the id or the
    // view has another type, so the layout and these fields must match.
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_shop_useraddress_add_userName, "field 'et_userName'", EditText.class);
    target.et_userPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_useraddress_add_userPhone, "field 'et_userPhone'", EditText.class);
    target.et_detailAddress = Utils.findRequiredViewAsType(source, R.id.et_shop_useraddress_add_detailAddress, "field 'et_detailAddress'", EditText.class);
    target.et_zipCode = Utils.findRequiredViewAsType(source, R.id.et_shop_useraddress_add_zipCode, "field 'et_zipCode'", EditText.class);
    // The submit button is both a field and a click target, so it is found once, cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_shop_useraddress_add_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_shop_useraddress_add_submit, "field 'btn_submit'", Button.class);
    viewSubmit = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. It then passes the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_useraddress_add_province, "field 'll_province' and method 'onClick'");
    target.ll_province = Utils.castView(view, R.id.ll_shop_useraddress_add_province, "field 'll_province'", LinearLayout.class);
    viewProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_useraddress_add_city, "field 'll_city' and method 'onClick'");
    target.ll_city = Utils.castView(view, R.id.ll_shop_useraddress_add_city, "field 'll_city'", LinearLayout.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_useraddress_add_area, "field 'll_area' and method 'onClick'");
    target.ll_area = Utils.castView(view, R.id.ll_shop_useraddress_add_area, "field 'll_area'", LinearLayout.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_shop_useraddress_add_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_shop_useraddress_add_city, "field 'tv_city'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_shop_useraddress_add_area, "field 'tv_area'", TextView.class);
  }

  @Override
  public void unbind() {
    AddUserAddressActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_userName = null;
    target.et_userPhone = null;
    target.et_detailAddress = null;
    target.et_zipCode = null;
    target.btn_submit = null;
    target.ll_province = null;
    target.ll_city = null;
    target.ll_area = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_area = null;

    // Removing the listeners means the views no longer reference the anonymous classes, which hold
    // the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewProvince.setOnClickListener(null);
    viewProvince = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
  }
}

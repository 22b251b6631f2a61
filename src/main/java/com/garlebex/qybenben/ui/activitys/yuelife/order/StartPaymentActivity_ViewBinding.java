/*
 * Wires StartPaymentActivity's view fields and click handling to a view hierarchy. The constructor
 * looks up each required view by id and assigns it to the activity's field. For the three
 * clickable views it also installs a listener that routes to the activity's single onClick, and it
 * keeps those views so unbind can detach their listeners. unbind clears the target before anything
 * else, so a second call throws instead of clearing twice.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class StartPaymentActivity_ViewBinding implements Unbinder {
  private StartPaymentActivity target;

  private View otherBankCardPayView;

  private View setPwdView;

  private View okView;

  public StartPaymentActivity_ViewBinding(final StartPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // quoted field name goes into that error message.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_shop_shoppingcart_startpayment_all, "field 'll_all'", LinearLayout.class);
    target.tv_paymentNO = Utils.findRequiredViewAsType(source, R.id.tv_shop_shoppingcart_startpayment_paymentNO, "field 'tv_paymentNO'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_shop_shoppingcart_startpayment_pwd, "field 'et_pwd'", EditText.class);
    target.et_codeNO = Utils.findRequiredViewAsType(source, R.id.et_shop_shoppingcart_startpayment_codeNO, "field 'et_codeNO'", EditText.class);
    target.lv_selectPayType_list = Utils.findRequiredViewAsType(source, R.id.lv_shop_selectpaytype_list, "field 'lv_selectPayType_list'", ListView.class);
    // Each clickable view is looked up once, cast into its field and stored in its own member. The
    // same local variable is then reused for the next two views.
    view = Utils.findRequiredView(source, R.id.tv_shop_selectpaytype_otherBankCardPay, "field 'tv_otherBankCardPay' and method 'onClick'");
    target.tv_otherBankCardPay = Utils.castView(view, R.id.tv_shop_selectpaytype_otherBankCardPay, "field 'tv_otherBankCardPay'", TextView.class);
    otherBankCardPayView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to the
    // activity's shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_shoppingcart_startpayment_setPwd, "field 'btn_setPwd' and method 'onClick'");
    target.btn_setPwd = Utils.castView(view, R.id.btn_shop_shoppingcart_startpayment_setPwd, "field 'btn_setPwd'", Button.class);
    setPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_shoppingcart_startpayment_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_shop_shoppingcart_startpayment_ok, "field 'btn_ok'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners breaks the links both ways, since each
    // anonymous listener captured the activity.
    target.ll_all = null;
    target.tv_paymentNO = null;
    target.et_pwd = null;
    target.et_codeNO = null;
    target.lv_selectPayType_list = null;
    target.tv_otherBankCardPay = null;
    target.btn_setPwd = null;
    target.btn_ok = null;

    otherBankCardPayView.setOnClickListener(null);
    otherBankCardPayView = null;
    setPwdView.setOnClickListener(null);
    setPwdView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}

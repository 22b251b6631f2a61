/*
 * Connects OrderDetailActivity's fields to views in an inflated layout and wires up its click
 * handler. The constructor finds each view by id under source and assigns it to the matching
 * field. For the four payment rows and the pay button, it also registers a
 * DebouncingOnClickListener that forwards to onClick, and it keeps the view so the listener can be
 * removed later. unbind reverses this: it nulls every bound field, detaches the five listeners,
 * and may run only once per instance.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a second call.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can clear its click listener, as are the four View fields below.
   */
  private View viewPayTypeBankCard;

  private View viewPayTypeMemberCard;

  private View viewPayTypeWeixin;

  private View viewPayTypeAliPay;

  private View viewPay;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException naming the quoted
   * field when an id is missing or the view has the wrong type, so the layout must contain all of
   * these ids.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the clickable views, each of which is fetched as a plain View,
    // cast into its field and then given a listener.
    View view;
    target.tv_sh_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_sh_name, "field 'tv_sh_name'", TextView.class);
    target.tv_or_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_type, "field 'tv_or_type'", TextView.class);
    target.tv_or_state = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_state, "field 'tv_or_state'", TextView.class);
    target.tv_or_code = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_code, "field 'tv_or_code'", TextView.class);
    target.tv_or_createTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_createTime, "field 'tv_or_createTime'", TextView.class);
    target.tv_or_paymentFlag = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_paymentFlag, "field 'tv_or_paymentFlag'", TextView.class);
    target.tv_or_paymentType = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_paymentType, "field 'tv_or_paymentType'", TextView.class);
    target.tv_or_shipment = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_shipment, "field 'tv_or_shipment'", TextView.class);
    target.tv_or_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_address, "field 'tv_or_address'", TextView.class);
    target.tv_or_mobile = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_mobile, "field 'tv_or_mobile'", TextView.class);
    target.tv_or_memo = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_memo, "field 'tv_or_memo'", TextView.class);
    target.tv_or_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_price, "field 'tv_or_price'", TextView.class);
    target.tv_or_youhui = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_youhui, "field 'tv_or_youhui'", TextView.class);
    target.tv_or_payment = Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_or_payment, "field 'tv_or_payment'", TextView.class);
    target.table_Title = Utils.findRequiredViewAsType(source, R.id.in_shop_finishorderdetail_table_title, "field 'table_Title'", ViewGroup.class);
    target.lv_table_list = Utils.findRequiredViewAsType(source, R.id.lv_shop_finishorderdetail_table_list, "field 'lv_table_list'", ListView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_shop_finishorderdetail_pay, "field 'll_pay'", LinearLayout.class);
    // Fetched as a plain View first because the same instance is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_shop_shoppingcart_confirm_payType_bankCard, "field 'rl_payType_bankCard' and method 'onClick'");
    target.rl_payType_bankCard = Utils.castView(view, R.id.rl_shop_shoppingcart_confirm_payType_bankCard, "field 'rl_payType_bankCard'", RelativeLayout.class);
    viewPayTypeBankCard = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio itself gets no listener; only its enclosing row reacts to taps.
    target.rb_payType_bankCard = Utils.findRequiredViewAsType(source, R.id.rb_shop_shoppingcart_confirm_payType_bankCard, "field 'rb_payType_bankCard'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_shoppingcart_confirm_payType_memberCard, "field 'rl_payType_memberCard' and method 'onClick'");
    target.rl_payType_memberCard = Utils.castView(view, R.id.rl_shop_shoppingcart_confirm_payType_memberCard, "field 'rl_payType_memberCard'", RelativeLayout.class);
    viewPayTypeMemberCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rb_payType_memberCard = Utils.findRequiredViewAsType(source, R.id.rb_shop_shoppingcart_confirm_payType_memberCard, "field 'rb_payType_memberCard'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_shoppingcart_confirm_payType_weixin, "field 'rl_payType_weixin' and method 'onClick'");
    target.rl_payType_weixin = Utils.castView(view, R.id.rl_shop_shoppingcart_confirm_payType_weixin, "field 'rl_payType_weixin'", RelativeLayout.class);
    viewPayTypeWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rb_payType_weixincheck = Utils.findRequiredViewAsType(source, R.id.rb_shop_shoppingcart_confirm_payType_weixincheck, "field 'rb_payType_weixincheck'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_shoppingcart_confirm_payType_aliPay, "field 'rl_payType_aliPay' and method 'onClick'");
    target.rl_payType_aliPay = Utils.castView(view, R.id.rl_shop_shoppingcart_confirm_payType_aliPay, "field 'rl_payType_aliPay'", RelativeLayout.class);
    viewPayTypeAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field rb_payType_aliPay binds to the id ending in aliPaycheck; the description string
    // names the field, not the id.
    target.rb_payType_aliPay = Utils.findRequiredViewAsType(source, R.id.rb_shop_shoppingcart_confirm_payType_aliPaycheck, "field 'rb_payType_aliPay'", RadioButton.class);
    // The pay button shares the same onClick, which tells it apart from the rows by view id.
    view = Utils.findRequiredView(source, R.id.btn_shop_finishorderdetail_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_shop_finishorderdetail_pay, "field 'btn_pay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws here instead of failing later on the listener views, which are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above rejects any later call.
    this.target = null;

    // Each bound field reads as null from here on, so activity code running after unbind must not
    // touch these views.
    target.tv_sh_name = null;
    target.tv_or_type = null;
    target.tv_or_state = null;
    target.tv_or_code = null;
    target.tv_or_createTime = null;
    target.tv_or_paymentFlag = null;
    target.tv_or_paymentType = null;
    target.tv_or_shipment = null;
    target.tv_or_address = null;
    target.tv_or_mobile = null;
    target.tv_or_memo = null;
    target.tv_or_price = null;
    target.tv_or_youhui = null;
    target.tv_or_payment = null;
    target.table_Title = null;
    target.lv_table_list = null;
    target.ll_pay = null;
    target.rl_payType_bankCard = null;
    target.rb_payType_bankCard = null;
    target.rl_payType_memberCard = null;
    target.rb_payType_memberCard = null;
    target.rl_payType_weixin = null;
    target.rb_payType_weixincheck = null;
    target.rl_payType_aliPay = null;
    target.rb_payType_aliPay = null;
    target.btn_pay = null;

    // Removing each listener drops the anonymous listener's hold on the activity through target.
    viewPayTypeBankCard.setOnClickListener(null);
    viewPayTypeBankCard = null;
    viewPayTypeMemberCard.setOnClickListener(null);
    viewPayTypeMemberCard = null;
    viewPayTypeWeixin.setOnClickListener(null);
    viewPayTypeWeixin = null;
    viewPayTypeAliPay.setOnClickListener(null);
    viewPayTypeAliPay = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}

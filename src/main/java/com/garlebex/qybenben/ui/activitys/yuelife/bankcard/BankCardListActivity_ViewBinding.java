/*
 * Binds BankCardListActivity's list container, ListView and add button to the layout by id, and
 * forwards clicks on the add button to the activity's onClick. unbind clears those fields,
 * detaches the listener and may run only once.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.bankcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  private View viewAddBank;

  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.ll_mybankcardlist = Utils.findRequiredViewAsType(source, R.id.ll_bindbankcards_main_bankcardlist, "field 'll_mybankcardlist'", LinearLayout.class);
    target.lv_bankCardList = Utils.findRequiredViewAsType(source, R.id.lv_bindbankcards_main_bankcardlist, "field 'lv_bankCardList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_bindbankcards_main_addBank, "field 'll_addBank' and method 'onClick'");
    target.ll_addBank = Utils.castView(view, R.id.ll_bindbankcards_main_addBank, "field 'll_addBank'", LinearLayout.class);
    // Kept so unbind can remove the click listener, which holds a reference to the activity.
    viewAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_mybankcardlist = null;
    target.lv_bankCardList = null;
    target.ll_addBank = null;

    viewAddBank.setOnClickListener(null);
    viewAddBank = null;
  }
}

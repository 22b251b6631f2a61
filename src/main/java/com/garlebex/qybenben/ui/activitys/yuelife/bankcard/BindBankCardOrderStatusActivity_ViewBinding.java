/*
 * Connects BindBankCardOrderStatusActivity to its layout. It looks up seven views by id, fills the
 * matching activity fields, and sends clicks on the support button to the activity's onClick.
 * unbind clears those fields and the listener, and a second unbind throws.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class BindBankCardOrderStatusActivity_ViewBinding implements Unbinder
{
  private BindBankCardOrderStatusActivity target;

  /**
   * Only the support button gets a listener, so it is the one view kept for unbind to detach.
   */
  private View viewKeFu;

  public BindBankCardOrderStatusActivity_ViewBinding(final BindBankCardOrderStatusActivity target,
    View source)
  {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.ll_step2 = Utils.findRequiredViewAsType(source, R.id.ll_bindbankcards_orderstatus_step2, "field 'll_step2'", LinearLayout.class);
    target.ll_step2_loading = Utils.findRequiredViewAsType(source, R.id.ll_bindbankcards_orderstatus_step2_loading, "field 'll_step2_loading'", LinearLayout.class);
    target.rl_step2_ok = Utils.findRequiredViewAsType(source, R.id.rl_bindbankcards_orderstatus_step2_ok, "field 'rl_step2_ok'", RelativeLayout.class);
    target.rl_step2_wrong = Utils.findRequiredViewAsType(source, R.id.rl_bindbankcards_orderstatus_step2_wrong, "field 'rl_step2_wrong'", RelativeLayout.class);
    target.tv_step2_wrongReason = Utils.findRequiredViewAsType(source, R.id.tv_bindbankcards_orderstatus_step2_wrongReason, "field 'tv_step2_wrongReason'", TextView.class);
    target.tv_orderNO = Utils.findRequiredViewAsType(source, R.id.tv_bindbankcards_orderstatus_step2_orderNO, "field 'tv_orderNO'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bindbankcards_orderstatus_keFu, "field 'btn_keFu' and method 'onClick'");
    target.btn_keFu = Utils.castView(view, R.id.btn_bindbankcards_orderstatus_keFu, "field 'btn_keFu'", Button.class);
    viewKeFu = view;
    // Debouncing drops taps that come right after another one, so a quick double tap asks for
    // permission once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardOrderStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.ll_step2 = null;
    target.ll_step2_loading = null;
    target.rl_step2_ok = null;
    target.rl_step2_wrong = null;
    target.tv_step2_wrongReason = null;
    target.tv_orderNO = null;
    target.btn_keFu = null;

    // The listener is removed so the released view no longer calls into the activity.
    viewKeFu.setOnClickListener(null);
    viewKeFu = null;
  }
}

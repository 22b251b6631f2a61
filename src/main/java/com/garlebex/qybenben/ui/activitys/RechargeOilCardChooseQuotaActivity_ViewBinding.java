/*
 * Connects RechargeOilCardChooseQuotaActivity to its layout. The constructor stores each required
 * view in the matching activity field. It gives the card row and the next button debouncing
 * listeners that both call the activity's single onClick, which tells them apart by view id.
 * unbind can run only once, and it clears the fields and both listeners.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class RechargeOilCardChooseQuotaActivity_ViewBinding implements Unbinder {
  private RechargeOilCardChooseQuotaActivity target;

  /**
   * Holds the card row (rl_rechargeOilCardChooseQuota_ucard), so that unbind can detach its
   * listener.
   */
  private View quotaView;

  private View nextView;

  public RechargeOilCardChooseQuotaActivity_ViewBinding(RechargeOilCardChooseQuotaActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or belongs to a view of
    // another type, so all six ids must exist in the inflated layout.
    target.rl_availableValue = Utils.findRequiredViewAsType(source, R.id.rl_rechargeOilCardChooseQuota_me_availableValue, "field 'rl_availableValue'", RelativeLayout.class);
    target.tv_availableValue = Utils.findRequiredViewAsType(source, R.id.tv_rechargeOilCardChooseQuota_me_availableValue, "field 'tv_availableValue'", TextView.class);
    target.tv_ucard = Utils.findRequiredViewAsType(source, R.id.tv_rechargeOilCardChooseQuota_ucard, "field 'tv_ucard'", TextView.class);
    target.iv_cardType = Utils.findRequiredViewAsType(source, R.id.iv_rechargeOilCardChooseQuota_cardType, "field 'iv_cardType'", ImageView.class);
    target.tv_ucardNO = Utils.findRequiredViewAsType(source, R.id.tv_rechargeOilCardChooseQuota_ucardNO, "field 'tv_ucardNO'", TextView.class);
    target.gv_cardValuelist = Utils.findRequiredViewAsType(source, R.id.gv_rechargeOilCardChooseQuota_cardValuelist, "field 'gv_cardValuelist'", GridView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.rl_rechargeOilCardChooseQuota_ucard, "method 'onClick'");
    quotaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local variable is reused for the second lookup, while quotaView and nextView keep their
    // own references for unbind.
    view = Utils.findRequiredView(source, R.id.btn_rechargeOilCardChooseQuota_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeOilCardChooseQuotaActivity target = this.target;
    // Clearing this.target first makes a repeated unbind throw instead of clearing the fields
    // twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rl_availableValue = null;
    target.tv_availableValue = null;
    target.tv_ucard = null;
    target.iv_cardType = null;
    target.tv_ucardNO = null;
    target.gv_cardValuelist = null;

    quotaView.setOnClickListener(null);
    quotaView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

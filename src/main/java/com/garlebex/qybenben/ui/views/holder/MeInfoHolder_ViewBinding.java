/*
 * Binds MeInfoHolder's avatar and three text fields, and routes clicks on the two oil-card buttons
 * to MeInfoHolder.onClick; unbind reverses both steps. Each button is kept in a field so that
 * unbind can remove its click listener.
 */
package com.garlebex.qybenben.ui.views.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.widget.CircleImageView;

public class MeInfoHolder_ViewBinding implements Unbinder {
  private MeInfoHolder target;

  /**
   * Kept so that unbind can detach the listeners; without them, the listeners would keep a
   * reference to the target.
   */
  private View storedOilCardView;
  private View managerOilCardView;

  public MeInfoHolder_ViewBinding(final MeInfoHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has the wrong type.
    target.iv_headerIcon = Utils.findRequiredViewAsType(source, R.id.iv_me_headerIcon, "field 'iv_headerIcon'", CircleImageView.class);
    target.tv_availableValue = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo_me_availableValue, "field 'tv_availableValue'", TextView.class);
    target.tv_ucardValue = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo_mi_ucardValue, "field 'tv_ucardValue'", TextView.class);
    target.tv_murlMoney = Utils.findRequiredViewAsType(source, R.id.tv_cardinfo_murl_money, "field 'tv_murlMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_headerview_storedOilCard, "method 'onClick'");
    storedOilCardView = view;
    // ButterKnife's debouncing listener drops a click that follows another handled click too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_headerview_managerOilCard, "method 'onClick'");
    managerOilCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeInfoHolder target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headerIcon = null;
    target.tv_availableValue = null;
    target.tv_ucardValue = null;
    target.tv_murlMoney = null;

    // Detaching the listeners stops a later tap from calling onClick on a holder whose views are
    // now null.
    storedOilCardView.setOnClickListener(null);
    storedOilCardView = null;
    managerOilCardView.setOnClickListener(null);
    managerOilCardView = null;
  }
}

/*
 * Binds the single oil-package radio view of a package row holder to the view found by id in the
 * inflated row, and nulls it again on unbind.
 */
package com.garlebex.qybenben.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.widget.QYRadioButtonOilPackageView;

public class ChooseOilPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseOilPackageListAdapter.ViewHolder target;

  public ChooseOilPackageListAdapter$ViewHolder_ViewBinding(ChooseOilPackageListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.rg_chooseOilPackage_item, "field 'item'", QYRadioButtonOilPackageView.class);
  }

  @Override
  public void unbind() {
    ChooseOilPackageListAdapter.ViewHolder target = this.target;
    // unbind may run only once; after it the target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item = null;

    this.target = null;
  }
}

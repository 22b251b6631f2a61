/*
 * Connects a BankCardListAapter.ViewHolder to the views of one inflated row. The constructor looks
 * up four required views by id and stores them in the holder's fields, and unbind clears them
 * again. The binding holds the holder until unbind runs, and unbind can run only once.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garlebex.qybenben.R;

public class BankCardListAapter$ViewHolder_ViewBinding implements Unbinder {
	private BankCardListAapter.ViewHolder target;

	public BankCardListAapter$ViewHolder_ViewBinding(BankCardListAapter.ViewHolder target, View source) {
		this.target = target;
		// Each lookup throws if its id is missing from the row or the view has a different type,
		// so the layout and the holder fields must change together.
		target.iv_bankIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_bankcardlist_item_bankIcon, "field 'iv_bankIcon'", ImageView.class);
		target.tv_bankNameAndType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bankcardlist_item_bankNameAndType, "field 'tv_bankNameAndType'", TextView.class);
		target.tv_bankNOL4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bankcardlist_item_bankNOL4, "field 'tv_bankNOL4'", TextView.class);
		target.iv_defaultPay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_bankcardlist_item_defaultPay, "field 'iv_defaultPay'", ImageView.class);
	}

	@Override
	public void unbind() {
		BankCardListAapter.ViewHolder target = this.target;
		// A null target means unbind already ran, so a second call throws IllegalStateException
		// instead of passing silently.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.iv_bankIcon = null;
		target.tv_bankNameAndType = null;
		target.tv_bankNOL4 = null;
		target.iv_defaultPay = null;
	}
}

/*
 * Binds the three text views of a finished-order table row to a
 * FinishOrderDetailTableAdapter.ViewHolder, and unbind sets them back to null. The target is
 * cleared first, so a second unbind throws IllegalStateException.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garlebex.qybenben.R;

public class FinishOrderDetailTableAdapter$ViewHolder_ViewBinding implements Unbinder {
	private FinishOrderDetailTableAdapter.ViewHolder target;

	public FinishOrderDetailTableAdapter$ViewHolder_ViewBinding(FinishOrderDetailTableAdapter.ViewHolder target, View source) {
		this.target = target;
		// Each lookup throws if its id is missing from the row layout or the view is not a
		// TextView, naming the field in the message.
		target.tv_sku_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_sku_name, "field 'tv_sku_name'", TextView.class);
		target.tv_ori_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_ori_price, "field 'tv_ori_price'", TextView.class);
		target.tv_ori_num = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shop_finishorderdetail_ori_num, "field 'tv_ori_num'", TextView.class);
	}

	@Override
	public void unbind() {
		FinishOrderDetailTableAdapter.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.tv_sku_name = null;
		target.tv_ori_price = null;
		target.tv_ori_num = null;
	}
}

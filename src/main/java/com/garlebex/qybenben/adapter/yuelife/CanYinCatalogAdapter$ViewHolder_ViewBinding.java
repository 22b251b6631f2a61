/*
 * Binds the two views of a catalog row to a CanYinCatalogAdapter.ViewHolder and clears them on
 * unbind. A second unbind throws IllegalStateException because the target is already null.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garlebex.qybenben.R;

public class CanYinCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
	private CanYinCatalogAdapter.ViewHolder target;

	public CanYinCatalogAdapter$ViewHolder_ViewBinding(CanYinCatalogAdapter.ViewHolder target, View source) {
		this.target = target;
		// Each lookup throws if its id is absent from the row layout or the view is not a
		// TextView.
		target.tv_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_canyincatalog_item_name, "field 'tv_name'", TextView.class);
		target.tv_buyCountNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_canyincatalog_item_buyCountNum, "field 'tv_buyCountNum'", TextView.class);
	}

	@Override
	public void unbind() {
		CanYinCatalogAdapter.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.tv_name = null;
		target.tv_buyCountNum = null;
	}
}

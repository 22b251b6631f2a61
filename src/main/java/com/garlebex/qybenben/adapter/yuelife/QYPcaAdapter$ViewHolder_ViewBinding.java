/*
 * Binds the single area-name view of a list row to a QYPcaAdapter.ViewHolder and clears it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garlebex.qybenben.R;

public class QYPcaAdapter$ViewHolder_ViewBinding implements Unbinder {
	private QYPcaAdapter.ViewHolder target;

	public QYPcaAdapter$ViewHolder_ViewBinding(QYPcaAdapter.ViewHolder target, View source) {
		this.target = target;
		// Throws if the id is missing from the row layout or the view is not a TextView.
		target.tv_areaName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.qy_pca_list_areaName, "field 'tv_areaName'", TextView.class);
	}

	@Override
	public void unbind() {
		QYPcaAdapter.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.tv_areaName = null;
	}
}

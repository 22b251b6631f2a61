/*
 * Stores a ProfileContract.View2 and registers itself on it; construction rejects a null view
 * through checkNotNull and then calls setPresenter.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.ProfileContract;

public class PlainPresenter extends RxPresenter implements ProfileContract.Presenter {
	private static final String TAG = PlainPresenter.class.getSimpleName();
	ProfileContract.View2 view;

	public PlainPresenter(ProfileContract.View2 view) {
		this.view = Preconditions.checkNotNull(view);
		this.view.setPresenter(this);
	}
}

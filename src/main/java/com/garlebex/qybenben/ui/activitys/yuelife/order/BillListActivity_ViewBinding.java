package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class BillListActivity_ViewBinding implements Unbinder {
	private BillListActivity target;

	private View myClickView;
	private View friendsClickView;

	public BillListActivity_ViewBinding( final BillListActivity target, View source ) {
		this.target = target;

		View view;
		view = Utils.findRequiredView( source, R.id.ll_shop_billlist_my, "field 'll_my' and method 'onClick'" );
		target.ll_my = Utils.castView( view, R.id.ll_shop_billlist_my, "field 'll_my'", LinearLayout.class );
		myClickView = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View v ) {
				target.onClick( v );
			}
		} );
		target.tv_my = Utils.findRequiredViewAsType( source, R.id.tv_shop_billlist_my, "field 'tv_my'", TextView.class );
		view = Utils.findRequiredView( source, R.id.ll_shop_billlist_friends, "field 'll_friends' and method 'onClick'" );
		target.ll_friends = Utils.castView( view, R.id.ll_shop_billlist_friends, "field 'll_friends'", LinearLayout.class );
		friendsClickView = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View v ) {
				target.onClick( v );
			}
		} );
		target.tv_friends = Utils.findRequiredViewAsType( source, R.id.tv_shop_billlist_friends, "field 'tv_friends'", TextView.class );
		target.iv_line = Utils.findRequiredViewAsType( source, R.id.iv_shop_billlist_line, "field 'iv_line'", ImageView.class );
		target.erv_list = Utils.findRequiredViewAsType( source, R.id.erv_billlist_list, "field 'erv_list'", EasyRecyclerView.class );
	}

	@Override
	public void unbind() {
		BillListActivity target = this.target;
		if (target == null) throw new IllegalStateException( "Bindings already cleared." );
		this.target = null;

		target.ll_my = null;
		target.tv_my = null;
		target.ll_friends = null;
		target.tv_friends = null;
		target.iv_line = null;
		target.erv_list = null;

		myClickView.setOnClickListener( null );
		myClickView = null;
		friendsClickView.setOnClickListener( null );
		friendsClickView = null;
	}
}

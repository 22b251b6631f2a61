package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class BillMyRequestOtherPersonPayInfoActivity_ViewBinding implements Unbinder {
	private BillMyRequestOtherPersonPayInfoActivity target;

	private View phoneClickView;
	private View cancelClickView;

	public BillMyRequestOtherPersonPayInfoActivity_ViewBinding( final BillMyRequestOtherPersonPayInfoActivity target, View source ) {
		this.target = target;

		View view;
		target.tv_pipState = Utils.findRequiredViewAsType( source, R.id.tv_myrequest_pipState, "field 'tv_pipState'", TextView.class );
		target.tv_payStatus = Utils.findRequiredViewAsType( source, R.id.tv_myrequest_payStatus, "field 'tv_payStatus'", TextView.class );
		target.tv_nickName = Utils.findRequiredViewAsType( source, R.id.tv_myrequest_nickName, "field 'tv_nickName'", TextView.class );
		target.iv_userImage = Utils.findRequiredViewAsType( source, R.id.iv_myrequest_userImage, "field 'iv_userImage'", ImageView.class );
		target.tv_amount = Utils.findRequiredViewAsType( source, R.id.tv_myrequest_amount, "field 'tv_amount'", TextView.class );
		target.tv_payTitle = Utils.findRequiredViewAsType( source, R.id.tv_myrequest_payTitle, "field 'tv_payTitle'", TextView.class );
		target.tv_payDesc = Utils.findRequiredViewAsType( source, R.id.tv_myrequest_payDesc, "field 'tv_payDesc'", TextView.class );
		target.tv_message = Utils.findRequiredViewAsType( source, R.id.tv_myrequest_message, "field 'tv_message'", TextView.class );
		target.tv_createTime = Utils.findRequiredViewAsType( source, R.id.tv_myrequest_createTime, "field 'tv_createTime'", TextView.class );
		view = Utils.findRequiredView( source, R.id.ll_myrequest_phone, "field 'll_phone' and method 'onClick'" );
		target.ll_phone = Utils.castView( view, R.id.ll_myrequest_phone, "field 'll_phone'", LinearLayout.class );
		phoneClickView = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View v ) {
				target.onClick( v );
			}
		} );
		view = Utils.findRequiredView( source, R.id.btn_myrequest_cancel, "field 'btn_cancel' and method 'onClick'" );
		target.btn_cancel = Utils.castView( view, R.id.btn_myrequest_cancel, "field 'btn_cancel'", Button.class );
		cancelClickView = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View v ) {
				target.onClick( v );
			}
		} );
	}

	@Override
	public void unbind() {
		BillMyRequestOtherPersonPayInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException( "Bindings already cleared." );
		this.target = null;

		target.tv_pipState = null;
		target.tv_payStatus = null;
		target.tv_nickName = null;
		target.iv_userImage = null;
		target.tv_amount = null;
		target.tv_payTitle = null;
		target.tv_payDesc = null;
		target.tv_message = null;
		target.tv_createTime = null;
		target.ll_phone = null;
		target.btn_cancel = null;

		phoneClickView.setOnClickListener( null );
		phoneClickView = null;
		cancelClickView.setOnClickListener( null );
		cancelClickView = null;
	}
}

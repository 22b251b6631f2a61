package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.InsteadPayModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.utils.ImageLoader;
import com.garlebex.qybenben.utils.PermissionHelper;
import com.garlebex.qybenben.utils.ToastUtils;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BillMyRequestOtherPersonPayInfoActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
	private static final String TAG = BillMyRequestOtherPersonPayInfoActivity.class.getSimpleName();

	@BindView(R.id.btn_myrequest_cancel)
	Button btn_cancel;      // 取消按钮
	@BindView(R.id.iv_myrequest_userImage)
	ImageView iv_userImage;     // 用户头像
	@BindView(R.id.ll_myrequest_phone)
	LinearLayout ll_phone;      // 拨打电话
	@BindView(R.id.tv_myrequest_pipState)
	TextView tv_pipState;       // 状态
	@BindView(R.id.tv_myrequest_payStatus)
	TextView tv_payStatus;      // 支付状态
	@BindView(R.id.tv_myrequest_nickName)
	TextView tv_nickName;       // 昵称
	@BindView(R.id.tv_myrequest_amount)
	TextView tv_amount;     // 支付金额
	@BindView(R.id.tv_myrequest_payTitle)
	TextView tv_payTitle;       // 支付标题
	@BindView(R.id.tv_myrequest_payDesc)
	TextView tv_payDesc;        // 支付描述
	@BindView(R.id.tv_myrequest_message)
	TextView tv_message;        // 说明
	@BindView(R.id.tv_myrequest_createTime)
	TextView tv_createTime;     // 申请时间
	private Bundle args;
	private InsteadPayModel payModel;       // 实体
	private int pipId;      // 代付申请主键Id
	private int billType = 1;   // 类型(1--我的代付申请，2--他人代付申请)

	@Override
	public void setPresenter( OilCardContract.Presenter presenter ) {
	}

	@Override
	protected String initTitle() {
		return "我的代付申请";
	}

	@Override
	protected int getLayout() {
		return R.layout.yuelife_billmyrequestotherpersonpayinfo;
	}

	@Override
	protected void initView() {
		mPresenter = new YueLifePresenter( this );

		args = getIntent().getExtras();
		pipId = args.getInt( "pip_id" );

		mPresenter.getInsteadPayInfo( pipId, billType );
	}

	@Override
	protected void initEvent() {

	}

	@OnClick
	public void onClick( View view ) {
		switch (view.getId()) {
			case R.id.ll_myrequest_phone:      // 拨打电话
				PermissionHelper permissionHelper = new PermissionHelper( this, new PermissionHelper.PermissionCallback() {
					@Override
					public void onGranted( int requestCode ) {
						// 打开拨号键盘
						if (payModel != null && StringUtils.isNotEmpty( payModel.me_username )) {
							Intent intentDial = new Intent( Intent.ACTION_DIAL, Uri.parse( "tel:" + payModel.me_username ) );
							startActivity( intentDial );
						}
					}

					@Override
					public void onDenied( int requestCode ) {
						ToastUtils.showToast( getApplicationContext(), "您拒绝了电话权限，无法调用电话界面" );
					}
				} );
				permissionHelper.requestPermissions( new String[][]{ Permission.PHONE } );
				break;
			case R.id.btn_myrequest_cancel:        // 取消申请
				mPresenter.cancelInsteadPay( pipId );
				break;
		}
	}

	@Override
	public <V> void handleMsg( int msgKey, V v ) {
		dismisProgress();
		switch (msgKey) {
			case 20048:       // 代付申请详情
				List<InsteadPayModel> models = (List<InsteadPayModel>) v;
				if (models != null && models.size() > 0) {
					payModel = models.get( 0 );

					// 绑定数据
					bindData();
				}
				break;
			case 20049:       // 获取详情失败
				String message = (String) v;
				showToast( message );
				break;
			case 20050:      // 取消代付申请
				ToastUtils.showToast( this, "您的代付申请已经取消" );
				btn_cancel.setVisibility( View.GONE );
				tv_pipState.setText( "代付已取消" );
				break;
			case 20051:       // 取消失败
				String message2 = (String) v;
				showToast( message2 );
				break;
		}
	}

	/**
	 * 绑定数据
	 */
	private void bindData() {
		// 状态
		tv_pipState.setText( payModel.pip_state_name );
		// 支付状态
		tv_payStatus.setText( payModel.pj_payStatus_name );
		// 昵称
		tv_nickName.setText( payModel.me_nickname + "(" + payModel.me_username + ")" );
		// 头像
		ImageLoader.loadImageWithPlaceholder( this, iv_userImage, payModel.me_head, R.mipmap.qy_default_header_icon );
		// 金额
		tv_amount.setText( "—￥" + payModel.pj_amount );
		// 标题
		tv_payTitle.setText( "订单标题：" + payModel.pj_payTitle );
		// 描述
		tv_payDesc.setText( payModel.pj_payDesc );
		// 说明
		tv_message.setText( payModel.pip_insteadpayRequest );
		// 时间
		tv_createTime.setText( "申请时间：" + payModel.pip_createTime );

		switch (payModel.pip_state) {
			case 2:
			case 3:
			case 5:
				btn_cancel.setVisibility( View.GONE );
				break;
			default:
				btn_cancel.setVisibility( View.VISIBLE );
				break;
		}
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected TransitionMode getOverridePendingTransitionMode() {
		return null;
	}
}

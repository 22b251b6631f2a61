package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class BillOtherPersonPayInfoActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {
	@BindView(R.id.btn_otherRequest_refuse)
	Button btn_refuse;          // 拒绝按钮
	@BindView(R.id.btn_otherRequest_pay)
	Button btn_pay;         // 同意支付按钮
	@BindView(R.id.iv_otherRequest_userImage)
	ImageView iv_userImage;     // 用户头像
	@BindView(R.id.tv_otherRequest_pipState)
	TextView tv_pipState;       // 状态
	@BindView(R.id.tv_otherRequest_payStatus)
	TextView tv_payStatus;      // 支付状态
	@BindView(R.id.tv_otherRequest_nickName)
	TextView tv_nickName;       // 昵称
	@BindView(R.id.tv_otherRequest_amount)
	TextView tv_amount;     // 支付金额
	@BindView(R.id.tv_otherRequest_payTitle)
	TextView tv_payTitle;       // 支付标题
	@BindView(R.id.tv_otherRequest_payDesc)
	TextView tv_payDesc;        // 支付描述
	@BindView(R.id.tv_otherRequest_message)
	TextView tv_message;        // 说明
	@BindView(R.id.tv_otherRequest_createTime)
	TextView tv_createTime;     // 申请时间
	@BindView(R.id.ll_otherRequest_phone)
	LinearLayout ll_phone;      // 拨打电话

	private Bundle args;
	private InsteadPayModel payModel;       // 实体
	private int pipId;      // 代付申请主键Id
	private int billType = 2;       // 类型(1--我的代付申请，2--他人代付申请)

	@Override
	public void setPresenter( OilCardContract.Presenter presenter ) {
	}

	@Override
	protected String initTitle() {
		return "他人代付申请";
	}

	@Override
	protected int getLayout() {
		return R.layout.yuelife_otherpersonpayinfo;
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

	@Override
	public <V> void handleMsg( int msgKey, V v ) {
		dismisProgress();
		switch (msgKey) {
			case 20048:       // 获取详情
				List<InsteadPayModel> models = (List<InsteadPayModel>) v;
				if (models != null && models.size() > 0) {
					payModel = models.get( 0 );

					// 绑定数据
					bindData();

				}
				break;
			case 20049:        // 获取详情失败
				String message = (String) v;
				Toast.makeText( BillOtherPersonPayInfoActivity.this, message, Toast.LENGTH_SHORT ).show();
				break;
			case 20052:       // 拒绝他人代付
				ToastUtils.showToast( this, "代付已经拒绝" );
				btn_pay.setVisibility( View.GONE );
				btn_refuse.setVisibility( View.GONE );
				tv_pipState.setText( "代付已拒绝" );
				break;
			case 20053:        // 拒绝他人代付失败
				ToastUtils.showToast( BillOtherPersonPayInfoActivity.this, (String) v );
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
				btn_pay.setVisibility( View.GONE );
				btn_refuse.setVisibility( View.GONE );
				break;
			default:
				btn_pay.setVisibility( View.VISIBLE );
				btn_refuse.setVisibility( View.VISIBLE );
				break;
		}
	}

	@OnClick
	public void onClick( View view ) {
		switch (view.getId()) {
			case R.id.ll_otherRequest_phone:        // 拨打电话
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
			case R.id.btn_otherRequest_refuse:      // 拒绝
				// 拒绝他人代付
				mPresenter.refuseInsteadPay( pipId );
				break;
			case R.id.btn_otherRequest_pay:     // 支付
				// 打开支付方式页面
				Bundle bundle = new Bundle();
				bundle.putInt( "sh_id", 0 );
				bundle.putString( "pj_code", payModel.pj_code );
				bundle.putString( "sourcePage", "ShoppingCart" );
				bundle.putInt( "sht_model", 2 );
				bundle.putInt( "tr_model", 4 );
				bundle.putString( "totalMoney", payModel.pj_amount );
				bundle.putInt( "insteadpay", 1 );
				bundle.putInt( "supermoney_available", payModel.supermoney_available );
				bundle.putString( "supermoney_available_tip", payModel.supermoney_available_tip );
				startActivity( PayTypeActivity.class, bundle );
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

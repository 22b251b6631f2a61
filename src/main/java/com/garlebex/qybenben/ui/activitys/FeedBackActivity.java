/*
 * Offers two actions. The submit button only thanks the user and closes the screen. The
 * customer-service row asks for the phone permission group and, once it is granted, opens the
 * dialer with Constants.serverPhoneNO filled in. Both clicks arrive in one handler and are told
 * apart by view id.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.utils.PermissionHelper;
import com.garlebex.qybenben.utils.ToastUtils;
import com.yanzhenjie.permission.Permission;

/**
 * 意见反馈：服务端没有反馈接口，反馈通过联系客服进行
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected String initTitle() {
        return "意见反馈";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.btn_feedBack, R.id.ll_feedback_kefu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_feedBack:
                // Nothing is sent anywhere; the screen shows the toast and closes.
                showToast("感谢您的反馈");
                finish();
                break;
            case R.id.ll_feedback_kefu:
                // The permission request comes first. The dialer opens only from onGranted, while
                // onDenied shows a toast and leaves the screen open.
                new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        // ACTION_DIAL with a tel: URI fills the number into the dialer but does
                        // not place the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.serverPhoneNO)));
                    }

                    @Override
                    public void onDenied(int requestCode) {
                        ToastUtils.showToast(getApplicationContext(), "您拒绝了电话权限，无法调用电话界面");
                    }
                }).requestPermissions(new String[][]{Permission.PHONE});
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

/*
 * Shows the about screen. Its only dynamic text is the app name followed by " V" and the version
 * name that AppUtils reports for this package.
 */
package com.garlebex.qybenben.ui.activitys;

import android.widget.TextView;

import butterknife.BindView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.utils.AppUtils;

/**
 * 关于我们：应用名称和版本号
 */
public class CopyRightActivity extends BaseActivity {

    @BindView(R.id.tv_copyright_version)
    TextView tv_version;

    @Override
    protected String initTitle() {
        return "关于我们";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_copyright;
    }

    @Override
    protected void initView() {
        // The name comes from the string resource and the version is read at runtime, so the label
        // needs no change when the version changes.
        tv_version.setText(getString(R.string.app_name) + " V" + AppUtils.getVersionName(this));
    }

    @Override
    protected void initEvent() {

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

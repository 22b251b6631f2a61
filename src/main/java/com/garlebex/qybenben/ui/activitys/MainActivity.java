/*
 * Main tab screen that hosts five fragments behind a radio-group tab bar and ties together version
 * checks, the gesture lock and chat message events. initView builds the tabs, registers with the
 * lock observable and the event bus, and asks for storage permission. Only a grant starts the
 * version request, whose reply arrives in handleMsg. initEvent adds the chat message listener, and
 * onDestroy removes it and leaves the event bus, pairing with those registrations. Tab changes,
 * lock notifications and chat events end in launching a lock screen, switching tabs or posting the
 * unread-count event.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.FragmentTabController;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.base.QYApp;
import com.garlebex.qybenben.contract.PasswordContract;
import com.garlebex.qybenben.domain.VersionModel;
import com.garlebex.qybenben.presenter.VersionPresenter;
import com.garlebex.qybenben.ui.fragments.CarSuperMarketFragment;
import com.garlebex.qybenben.ui.fragments.HomeFragment;
import com.garlebex.qybenben.ui.fragments.LocalFragment;
import com.garlebex.qybenben.ui.fragments.MeFragment;
import com.garlebex.qybenben.ui.fragments.YueLifeFragment;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.BackPressHelper;
import com.garlebex.qybenben.utils.LogUtils;
import com.garlebex.qybenben.utils.PermissionHelper;
import com.garlebex.qybenben.utils.PrefsUtils;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.widget.DialogFactory;
import com.garlebex.qybenben.widget.safelock.SFGuideGesturePasswordActivity;
import com.garlebex.qybenben.widget.safelock.SFUnlockGesturePasswordActivity;
import com.garlebex.qybenben.widget.safelock.SafeLockObservable;
import com.yanzhenjie.permission.Permission;
import com.cyrenix.easeuiextendlib.EaseUIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;

public class MainActivity extends BaseActivity<PasswordContract.Presenter> implements PasswordContract.View2, Observer {

    private static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.rg_tabbar)
    RadioGroup rg_tabbar;

    /**
     * Created in initView; onKeyDown hands back-key presses to it.
     */
    private BackPressHelper activityHelper;

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Must be set before the permission callback below, which calls it.
        mPresenter = new VersionPresenter(this);
        initFragments();
        SafeLockObservable.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        activityHelper = new BackPressHelper(this);
        PermissionHelper permissionHelper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // The request goes out only after the storage permission is granted, and the
                // result comes back through handleMsg as id 90001 or 90002.
                mPresenter.checkPassword(Constants.SERVER + "appupdate/app_version.xml");
            }

            @Override
            public void onDenied(int requestCode) {
                showToast("您拒绝了文件权限，软件的自动更新功能将无法使用");
            }
        });
        permissionHelper.requestPermissions(new String[][]{Permission.STORAGE});
    }

    @Override
    protected void initEvent() {
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    private void initFragments() {
        // List order sets tab positions, so index 4 is the MeFragment, which the tab listener
        // below checks for.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new LocalFragment());
        fragments.add(new YueLifeFragment());
        fragments.add(new CarSuperMarketFragment());
        fragments.add(new MeFragment());
        FragmentTabController fragmentTabController = new FragmentTabController(this, fragments, R.id
                .fl_main_content,
                rg_tabbar);
        fragmentTabController.setOnTabChangeListener(new FragmentTabController.OnTabChangeListener() {
            @Override
            public void onTabChanged(RadioGroup group, int checkedId, int index) {
                LogUtils.log("MainActivity","Extra---- " + index + " checked!!! ");
                // Only selecting the fifth tab runs the gesture-lock check.
                if(4 == index){
                    checkSafeLock();
                }
            }
        });
    }

    @Override
    public <V> void handleMsg(int msgID, V v) {
        dismisProgress();
        switch (msgID) {
            case 90001:
                VersionModel versionModel = (VersionModel)v;
                // Versions are compared as plain strings, so any mismatch opens the dialog; for
                // example, installed "1.0" against server "1.0.1" differ, and so do "1.1" against
                // "1.0".
                if(!AppUtils.getVersionName(MainActivity.this).equals(versionModel.version)){
                    // Stored in a static field of Constants, where other code can read it once the
                    // dialog is shown.
                    Constants.apkUrl = versionModel.url;
                    showUpdateDialog(versionModel.description);
                }
                break;
            case 90002:
                showToast((String)v);
                break;
        }
    }

    private void showUpdateDialog(String description) {
        NormalDialog dialog = DialogFactory.createUpdateDialog(this, description);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL[]{});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1001 and 1002 are handled, and any other result is left to the
        // superclass call above.
        if (requestCode == 1001) {
            Log.i(TAG, "onActivityResult: REQUEST_QRCODE===================");
            if (data != null) {
                Bundle bundle = data.getExtras();
                // A result intent with no extras ends here without any toast.
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    Toast.makeText(this, "" + bundle.getString("result_string"), Toast.LENGTH_LONG).show();
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 1002) {
            // Posts under the "event_slectcitylist" tag, so any subscriber registered with that
            // tag is notified that this request returned.
            EventBus.getDefault().post("", "event_slectcitylist");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of a back press is handled here, and the helper's return value
        // decides whether the event counts as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ToastUtils.showToast(MainActivity.this, "再按一次退出程序");
            return activityHelper.handleBackKey(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 登录且开启手势密码则 校验手势密码
     */
    private void checkSafeLock() {
        // A lock screen opens only when the user is logged in and the lock preference is true,
        // which is also its default when unset. If no gesture is stored, the setup guide opens. If
        // a gesture is stored, the unlock screen opens only while Constants.safeLockOpenState is
        // false.
        if (Constants.isLogin) {//已登录
            boolean isSafeLockOpen = PrefsUtils.getPrefBoolean(this, "", true);
            if (!isSafeLockOpen) {
                return;
            } else {
                if (!QYApp.getInstance().mLockPatternUtils.hasGesturePassword()) {
                    startActivity(new Intent(this, SFGuideGesturePasswordActivity.class));
                } else {
                    if (!Constants.safeLockOpenState) {
                        startActivity(new Intent(this, SFUnlockGesturePasswordActivity.class));
                    }
                }
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications come from SafeLockObservable, which this activity joined in initView.
        if (arg == null) {
            return;
        }
        // isNumeric screens out non-digit arguments before parseInt; only 3001 acts, by clicking
        // the first tab button.
        if(StringUtils.isNumeric(arg.toString())) {
            if (Integer.parseInt(arg.toString()) == 3001) {
                rg_tabbar.getChildAt(0).performClick();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUnreadCount();
    }

    /**
     * Registered in initEvent and removed in onDestroy. Only received, command and recalled
     * messages trigger an unread-count refresh; the read, delivered and changed callbacks do
     * nothing.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            for (EMMessage message : messages) {
                // Each new message goes to the notifier, then one refresh runs for the whole
                // batch.
                EaseUIHelper.getInstance().getNotifier().onNewMsg(message);
            }
            refreshUnreadCount();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            for (EMMessage message : messages) {
                Log.i(TAG, "onCmdMessageReceived: 透传消息====================" + messages.toString());
            }
            refreshUnreadCount();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
            refreshUnreadCount();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    /**
     * Posts under the "event_chatUnreadCount" tag so subscribers with that tag can update the
     * count. onResume calls this too, so returning to the screen also refreshes it.
     */
    private void refreshUnreadCount(){
        EventBus.getDefault().post("","event_chatUnreadCount");
    }

    @Override
    public void setPresenter(PasswordContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    public void bindPresenter(PasswordContract.Presenter passwordPresenter) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener mirrors initEvent and unregistering mirrors initView, so the
        // destroyed activity no longer receives chat or bus events.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EventBus.getDefault().unregister(this);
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

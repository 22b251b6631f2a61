/*
 * Account settings screen showing the avatar, nickname and phone number, a safelock switch kept in
 * preferences, the version label and a logout button. initView creates a UserCenterPresenter,
 * restores the switch, makes a version-file request and a profile request, and shows progress.
 * Every click either opens another screen or dialog, or makes a presenter call. Results come back
 * through handleMsg as an integer type plus a payload, which fills the shared fields versionModel
 * and userInfo that later clicks depend on. A new avatar arrives in onActivityResult and is
 * Base64-encoded and sent to the presenter. imagePath is kept so the 100007 branch can display it.
 */
package com.garlebex.qybenben.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.UserInfoModel;
import com.garlebex.qybenben.domain.VersionModel;
import com.garlebex.qybenben.presenter.UserCenterPresenter;
import com.garlebex.qybenben.contract.CardContract;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.CameraUtils;
import com.garlebex.qybenben.utils.ImageLoader;
import com.garlebex.qybenben.utils.PrefsUtils;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;
import com.garlebex.qybenben.widget.CircleImageView;
import com.garlebex.qybenben.widget.DialogFactory;
import com.garlebex.qybenben.widget.dialog.QYSingleEditDialog;
import com.suke.widget.SwitchButton;

public class SettingActivity extends BaseActivity<CardContract.Presenter> implements CardContract.View2 {
    private static final String logTag = SettingActivity.class.getSimpleName();

    @BindView(R.id.iv_setting_headerIcon)
    CircleImageView iv_headerIcon;
    @BindView(R.id.tv_setting_nickName)
    TextView tv_nickName;
    @BindView(R.id.tv_setting_phoneNO)
    TextView tv_phoneNO;
    @BindView(R.id.switchBtn_setting_safelock)
    SwitchButton switchBtn_safelock;
    @BindView(R.id.tv_setting_updateVersion)
    TextView tv_updateVersion;
    @BindView(R.id.btn_setting_loginOut)
    Button btn_loginOut;

    /**
     * Stays null until handleMsg receives a VersionModel under 90001; until then, a tap on the
     * update row does nothing.
     */
    private VersionModel versionModel;
    /**
     * Filled by the 100005 branch of handleMsg. Both edit dialogs refuse to send while it is null,
     * because each request resends the other profile fields from it.
     */
    private UserInfoModel userInfo;

    /**
     * Set in onActivityResult just before an upload and read by the 100007 branch, so a newer pick
     * replaces the path that will be shown.
     */
    private String imagePath;

    private QYSingleEditDialog editDialog;

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    private boolean flag = false;

    @Override
    public void setPresenter(CardContract.Presenter presenter) {
        bindPresenter((CardContract.Presenter) presenter);
    }

    public void bindPresenter(CardContract.Presenter presenter) {

    }

    @Override
    protected void initView() {
        mPresenter = new UserCenterPresenter(this);
        //开启已登录的用户使用密码功能
        boolean safeModeIsOpen = PrefsUtils.getPrefBoolean(this, "", true);
        switchBtn_safelock.setChecked(safeModeIsOpen);
        //跟后台做版本号比对
        mPresenter.loadCardDetail(Constants.SERVER + "app/app_version.xml");

        //加载用户资料
        mPresenter.unbindCard();
        // One progress indicator covers both requests, and the first reply to reach handleMsg
        // dismisses it.
        showProgress();
    }

    @Override
    protected void initEvent() {
        switchBtn_safelock.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Every toggle is saved at once under the same key initView reads, so the state
                // survives leaving the screen.
                PrefsUtils.savePrefBoolean(SettingActivity.this, "", isChecked);
            }
        });
    }

    @OnClick({R.id.rl_settting_changeHeaderIcon, R.id.rl_setting_nickName
            , R.id.rl_setting_phoneNO, R.id.rl_setting_changeLoginPwd, R.id.rl_setting_changePayPwd, R.id.rl_setting_aboutUs
            , R.id.rl_setting_feedBack, R.id.rl_setting_updateVersion, R.id.btn_setting_loginOut})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_settting_changeHeaderIcon: {
                showHeaderIconChooser();
            }
            break;
            case R.id.rl_setting_nickName: {
                //更改昵称
                editDialog = DialogFactory.createEditDialog(SettingActivity.this, "", "请输入新的昵称");
                editDialog.show();
                // The listener is attached after show(). onInput rejects empty text and a profile
                // that has not loaded yet. It then sends the four fields in the order nickname,
                // real name, phone, email, with only the nickname replaced.
                editDialog.setOnInputListener(new QYSingleEditDialog.OnInputListener() {
                    @Override
                    public void onInput(String data) {
                        //请求更新数据
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils.showToast(SettingActivity.this, "昵称不能为空");
                            return;
                        }
                        if (userInfo == null) {
                            ToastUtils.showToast(SettingActivity.this, "用户信息暂未获取到");
                            return;
                        }
                        mPresenter.bindCard(data, userInfo.me_realname, userInfo.me_phone, userInfo.me_email);
                        showProgress("");
                    }
                });
            }
            break;
            case R.id.rl_setting_phoneNO: {
                //更改手机号码
                editDialog = DialogFactory.createEditDialog(SettingActivity.this, "", "请输入新的手机号");
                editDialog.show();
                // Same flow as the nickname dialog, but the input replaces the third argument, the
                // phone. No format check is made, so any non-empty text is sent.
                editDialog.setOnInputListener(new QYSingleEditDialog.OnInputListener() {
                    @Override
                    public void onInput(String data) {
                        //请求更新数据
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils.showToast(SettingActivity.this, "手机号不能为空");
                            return;
                        }

                        if (userInfo == null) {
                            ToastUtils.showToast(SettingActivity.this, "用户信息暂未获取到");
                            return;
                        }
                        mPresenter.bindCard(userInfo.me_nickname, userInfo.me_realname, data, userInfo.me_email);
                        showProgress("");
                    }
                });
            }
            break;
            case R.id.rl_setting_changeLoginPwd: {
                Bundle bundle = new Bundle();
                // Both password rows open ChangePwdActivity with an operPwdType extra; only the
                // enum value differs between them.
                bundle.putSerializable("operPwdType", ChangePwdActivity.OperPwdType.ChangeLoginPwd);
                startActivity(ChangePwdActivity.class, bundle);
            }
            break;
            case R.id.rl_setting_changePayPwd: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("operPwdType", ChangePwdActivity.OperPwdType.ChangePayPwd);
                startActivity(ChangePwdActivity.class, bundle);
            }
            break;
            case R.id.rl_setting_aboutUs: {
                startActivity(CopyRightActivity.class);
            }
            break;
            case R.id.rl_setting_feedBack: {
                startActivity(FeedBackActivity.class);
            }
            break;
            case R.id.rl_setting_updateVersion: {
                if (versionModel != null) {
                    String localVersion = AppUtils.getVersionName(SettingActivity.this);
                    // Versions are compared as exact strings, so any difference counts as an
                    // update. For example, local "1.2.0" against server "1.1.9" still sets
                    // Constants.apkUrl and opens the update dialog.
                    if (localVersion.equals(versionModel.version)) {
                        ToastUtils.showToast(SettingActivity.this, "当前已是最新版本");
                    } else {
                        Constants.apkUrl = versionModel.url;
                        //通知版本更新
                        showUpdateDialog(versionModel.description);
                    }
                }
            }
            break;
            case R.id.btn_setting_loginOut: {
                //退出登录
                mPresenter.loadCards();
                showProgress("");
            }
            break;
        }
    }

    @Override
    public <V> void handleMsg(int msgType, V obj) {
        // Runs for every message type, including ones no branch below handles.
        dismisProgress();
        switch (msgType) {
            // Both types fall through to the same branch, which clears the stored login and closes
            // the screen.
            case 100003://退出成功
            case 100004:
                UserSession.clearLogin(SettingActivity.this);
                finish();
                break;
            case 90001: {
                versionModel = (VersionModel) obj;
                String localVersion = AppUtils.getVersionName(SettingActivity.this);
                // When the server version string differs from the installed one, the label shows
                // the server version in red. Otherwise it shows the installed version and leaves
                // the color unchanged.
                if (!localVersion.equals(versionModel.version)) {
                    tv_updateVersion.setText(versionModel.version + "");
                    tv_updateVersion.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tv_updateVersion.setText(localVersion + "");
                }
            }
            break;
            case 90002:
                ToastUtils.showToast(SettingActivity.this, (String) obj);
                break;
            case 100005: {
                // The cast payload is kept in userInfo, which the edit dialogs need, and its
                // avatar address, nickname and phone fill the header views.
                userInfo = (UserInfoModel) obj;
                ImageLoader.loadImage(SettingActivity.this, iv_headerIcon, userInfo.me_headpic);
                tv_nickName.setText(userInfo.me_nickname);
                tv_phoneNO.setText(userInfo.me_phone);
            }
            break;
            case 100006:
                // Shown with Toast directly rather than through ToastUtils, for a short duration.
                Toast.makeText(SettingActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                break;
            case 100007: {
                // The avatar is reloaded from the local imagePath chosen in onActivityResult. It
                // does not use an address in the payload, which is ignored.
                Glide.with(SettingActivity.this)
                        .load(imagePath)
                        .into(iv_headerIcon);
            }
            break;
            case 100008:
                ToastUtils.showToast(SettingActivity.this, (String) obj);
                break;
            case 100023: {
                SimpleModel sModel = (SimpleModel) obj;
                ToastUtils.showToast(SettingActivity.this, sModel.msg);
                // After the message is shown, the profile is requested again, so a later 100005
                // message can refresh the nickname and phone labels.
                mPresenter.unbindCard();
            }
            break;
            case 100024: {
                String desc = (String) obj;
                ToastUtils.showToast(SettingActivity.this, desc);
            }
            break;
        }
    }

    private void showHeaderIconChooser() {
        final ActionSheetDialog photoDialog = DialogFactory.createPhotoDialog(SettingActivity.this);
        photoDialog.show();
        photoDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Item 0 starts the camera and item 1 the gallery; any other position only
                // dismisses the sheet. onActivityResult handles request codes 0 and 1 for these
                // two paths.
                if (position == 0) {
                    CameraUtils.takePhoto(SettingActivity.this);
                } else if (position == 1) {
                    CameraUtils.pickPhoto(SettingActivity.this);
                }
                photoDialog.dismiss();
            }
        });
    }

    private void showUpdateDialog(String description) {
        // description is the text from the stored VersionModel.
        NormalDialog updateDialog = DialogFactory.createUpdateDialog(SettingActivity.this, description);
        updateDialog.show();
        updateDialog.setOnBtnClickL(new OnBtnClickL[]{});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled capture or pick, is ignored without
        // a message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {//拍照
                // The camera path is read from the static CameraUtils.imagePath. When it is empty,
                // nothing is uploaded and no message is shown. Otherwise the bitmap is loaded
                // through CameraUtils.loadCorrectedBitmap, Base64-encoded and sent via deleteCard.
                if (!TextUtils.isEmpty(CameraUtils.imagePath)) {
                    imagePath = CameraUtils.imagePath;
                    Bitmap bitmap = CameraUtils.loadCorrectedBitmap(imagePath);
                    String imageData = CameraUtils.bitmapToBase64(bitmap, "");
                    mPresenter.deleteCard(imageData);
                    showProgress("");
                }
            } else if (requestCode == 1) {//从相册选择图片
                // A missing result intent or URI gets a toast, but a URI that cannot be resolved
                // to a file path is skipped silently. A resolved path follows the same
                // encode-and-upload steps as the camera branch.
                if (data == null) {
                    ToastUtils.showToast(getApplicationContext(), "无法加载相册图片");
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    ToastUtils.showToast(getApplicationContext(), "无法加载相册图片");
                    return;
                }
                imagePath = CameraUtils.getImagePath(SettingActivity.this, uri);
                if (!TextUtils.isEmpty(imagePath)) {
                    Bitmap bitmap = CameraUtils.loadCorrectedBitmap(imagePath);
                    String imageData = CameraUtils.bitmapToBase64(bitmap, "");
                    mPresenter.deleteCard(imageData);
                    showProgress("");
                }
            }
        }
    }
}

/*
 * Drives the account, Me tab and safety screens through their real views on Robolectric, against
 * the server state behind TestSupport.server(). Before each test it calls TestSupport.server() and
 * logout and grants storage and phone permissions. loginAs writes a user into that state under its
 * lock and logs in. The helpers open screens, follow the intents a screen started, type, click and
 * idle, then wait for a toast or a condition. Each test walks one screen's flow and checks toasts,
 * visibility, finishing, Constants fields and the user's fields in server state.
 */
package com.garlebex.qybenben;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.ui.activitys.ChangePwdActivity;
import com.garlebex.qybenben.ui.activitys.CopyRightActivity;
import com.garlebex.qybenben.ui.activitys.FeedBackActivity;
import com.garlebex.qybenben.ui.activitys.FindPwdActivity;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.MainActivity;
import com.garlebex.qybenben.ui.activitys.RegisterActivity;
import com.garlebex.qybenben.ui.activitys.SettingActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.ChangePayPwdActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.MySafeActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.SetPayPwdActivity;
import com.garlebex.qybenben.utils.PrefsUtils;
import com.garlebex.qybenben.widget.safelock.LockPatternView;
import com.garlebex.qybenben.widget.safelock.SFGuideGesturePasswordActivity;
import com.garlebex.qybenben.widget.safelock.SFUnlockGesturePasswordActivity;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.permission.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import standin.server.State;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account, Me tab and safety jobs (J03, J06–J13, J55–J57; J05 is in NetworkTest), from their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.logout();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.PHONE);
    }

    /** A stand-in user of this test's own (login password 123456, nickname 用户+phone), logged in. */
    private static JsonObject loginAs(String phone, String payPwd) throws Exception {
        // Every read or write of server state in this class holds the state's lock, as this block
        // does.
        State s = TestSupport.server().state();
        JsonObject u;
        synchronized (s) {
            u = s.userByPhone(phone);
            // A new phone gets a deep copy of the 13900139000 user, so that template row is never
            // changed. It takes the next users id and has phone, user number and nickname set.
            if (u == null) {
                u = s.userByPhone("13900139000").deepCopy();
                u.addProperty("me_id", s.nextId("users", "me_id"));
                u.addProperty("me_userno", phone);
                u.addProperty("me_phone", phone);
                u.addProperty("me_nickname", "用户" + phone);
                s.table("users").add(u);
            }
            // Written on every call, even for a user that already exists, so each call resets the
            // login password to 123456 and sets the pay password given.
            u.addProperty("me_password", "123456");
            u.addProperty("me_paypassword", payPwd);
        }
        TestSupport.login(phone);
        return u;
    }

    private static String field(JsonObject user, String key) throws Exception {
        synchronized (TestSupport.server().state()) {
            // Reads from the same JsonObject that sits in the server's users table, so it shows
            // the server's latest write to that user.
            return user.get(key).getAsString();
        }
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // setup() runs create, start, post-create, resume and makes the window visible, so views
        // are laid out and clickable.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The screen that `from` started, checked to be cls and opened from that intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Pops the next queued start. Building the screen from that intent keeps its extras, and a
        // missing start fails with a null intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles after the click so work the click posted runs before the next step.
        TestSupport.idle();
    }

    private static void toastIs(String text) throws Exception {
        // Used where the toast follows a server reply; local input checks read TestSupport.toast()
        // directly.
        TestSupport.idleUntil(() -> text.equals(TestSupport.toast()));
    }

    private static void until(Callable<Boolean> condition) throws Exception {
        TestSupport.idleUntil(condition);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gestureLockIsSetThenVerifiedFromTheMeTab() throws Exception { // J03
        loginAs("13700005003", "");
        PrefsUtils.savePrefBoolean(RuntimeEnvironment.getApplication(), "", true);
        MainActivity main = open(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.rg_tabbar);
        // Child 4 of the tab bar is the Me tab here, and child 0 is the tab that a cancelled
        // unlock returns to.
        tabs.getChildAt(4).performClick();
        TestSupport.idle();
        SFGuideGesturePasswordActivity guide = follow(main, SFGuideGesturePasswordActivity.class);
        LockPatternView pattern = find(guide.getWindow().getDecorView(), LockPatternView.class);
        // Three cells are below the four-cell minimum, so the guide asks for a new drawing.
        draw(pattern, "012");
        assertTrue(TestSupport.shows(guide.getWindow().getDecorView(), "至少连接4个点，请重新绘制"));
        draw(pattern, "0124");
        // A different second drawing restarts the setup. The two 0124 drawings that follow then
        // match and finish it.
        draw(pattern, "0125");
        assertTrue(TestSupport.shows(guide.getWindow().getDecorView(), "两次绘制不一致，请重新设置"));
        draw(pattern, "0124");
        draw(pattern, "0124");
        assertTrue(guide.isFinishing());
        assertEquals("手势密码设置成功", TestSupport.toast());

        Constants.safeLockOpenState = false; // as on the next start of the app
        // Switching to tab 0 and back re-enters the Me tab, which starts the unlock screen again.
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(4).performClick();
        TestSupport.idle();
        SFUnlockGesturePasswordActivity unlock = follow(main, SFUnlockGesturePasswordActivity.class);
        pattern = find(unlock.getWindow().getDecorView(), LockPatternView.class);
        draw(pattern, "0125");
        // One miss out of five leaves 4 tries, as the hint reports.
        assertTrue(TestSupport.shows(unlock.getWindow().getDecorView(), "密码错误，还可以再输入4次"));
        draw(pattern, "0124");
        assertTrue(unlock.isFinishing());
        assertTrue(Constants.safeLockOpenState);

        Constants.safeLockOpenState = false;
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(4).performClick();
        TestSupport.idle();
        unlock = follow(main, SFUnlockGesturePasswordActivity.class);
        // Back publishes 3001, which puts the tab bar back on child 0.
        unlock.onBackPressed();
        TestSupport.idle();
        assertEquals(tabs.getChildAt(0).getId(), tabs.getCheckedRadioButtonId());

        SettingActivity setting = open(SettingActivity.class);
        ((SwitchButton) setting.findViewById(R.id.switchBtn_setting_safelock)).setChecked(false);
        TestSupport.idleFor(1000);
        // Its result is ignored. The call only drains earlier starts, so the check below sees only
        // starts from the next tab click.
        started(main, SFUnlockGesturePasswordActivity.class);
        tabs.getChildAt(4).performClick();
        TestSupport.idle();
        assertFalse(started(main, SFUnlockGesturePasswordActivity.class));
    }

    /** True when one of the screens started since the last look is cls. */
    private static boolean started(Activity a, Class<?> cls) {
        boolean found = false;
        // Consumes every queued start, not just the first. Intents without a component cannot
        // match and are skipped.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            found |= i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    @Test
    public void registerWithSmsCode() throws Exception { // J06
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_register);
        RegisterActivity reg = follow(login, RegisterActivity.class);
        // Asking for a code with no phone typed is rejected before any request.
        click(reg, R.id.ll_register_getSmCode);
        toastIs("请输入手机号");
        type(reg, R.id.et_register_phoneNO, "13700005006");
        click(reg, R.id.ll_register_getSmCode);
        toastIs("验证码已发送");
        type(reg, R.id.et_register_pwd, "abc123");
        type(reg, R.id.et_register_confirmPwd, "abc124");
        // The register button stays disabled until the agreement box is checked, whatever the
        // passwords hold.
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());
        ((CheckBox) reg.findViewById(R.id.cb_register_userAgreement)).setChecked(true);
        assertTrue(reg.findViewById(R.id.btn_register).isEnabled());
        click(reg, R.id.btn_register);
        toastIs("两次输入的密码不一致");
        type(reg, R.id.et_register_confirmPwd, "abc123");
        // Reads the code the server recorded for this phone, so the test never has to know it in
        // advance.
        type(reg, R.id.et_register_smCode, StandInServer.lastSmsCode("13700005006"));
        click(reg, R.id.btn_register);
        until(reg::isFinishing);
        // On success the login screen that opened registration finishes too.
        assertTrue(login.isFinishing());
        assertTrue(Constants.isLogin);
        assertEquals("13700005006", Constants.userPhoneNO);
        synchronized (TestSupport.server().state()) {
            assertEquals("abc123", TestSupport.server().state().userByPhone("13700005006").get("me_password").getAsString());
        }
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() throws Exception { // J07
        JsonObject user = loginAs("13700005007", "");
        // Logs out again, so the user exists in server state while the app is logged out.
        TestSupport.logout();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_forgetPwd);
        FindPwdActivity find = follow(login, FindPwdActivity.class);
        type(find, R.id.et_findPwd_phoneNO, "13700005007");
        click(find, R.id.ll_findPwd_getSmCode);
        toastIs("验证码已发送");
        type(find, R.id.et_findPwd_smCode, StandInServer.lastSmsCode("13700005007"));
        type(find, R.id.et_findPwd_newPwd, "new777");
        type(find, R.id.et_findPwd_confirmPwd, "new778");
        click(find, R.id.btn_findPwd);
        toastIs("两次输入的密码不一致");
        type(find, R.id.et_findPwd_confirmPwd, "new777");
        click(find, R.id.btn_findPwd);
        until(find::isFinishing);
        assertEquals("密码重置成功", TestSupport.toast());
        assertEquals("new777", field(user, "me_password"));
    }

    @Test
    public void changeLoginPasswordFromSetting() throws Exception { // J08
        JsonObject user = loginAs("13700005008", "");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.rl_setting_changeLoginPwd);
        ChangePwdActivity change = follow(setting, ChangePwdActivity.class);
        // The SMS row is hidden when this screen changes the login password, and shown for the pay
        // password as in the next test.
        assertEquals(View.GONE, change.findViewById(R.id.rl_findPwd_smCode).getVisibility());
        type(change, R.id.et_changepwd_oldPwd, "111111");
        type(change, R.id.et_changepwd_newPwd, "n88888");
        type(change, R.id.et_changepwd_confirmPwd, "n88889");
        click(change, R.id.btn_changePwd);
        toastIs("两次输入的密码不一致");
        type(change, R.id.et_changepwd_confirmPwd, "n88888");
        click(change, R.id.btn_changePwd);
        toastIs("原密码错误");
        // 123456 is right because loginAs set it.
        type(change, R.id.et_changepwd_oldPwd, "123456");
        click(change, R.id.btn_changePwd);
        until(change::isFinishing);
        assertEquals("n88888", field(user, "me_password"));
    }

    @Test
    public void changePayPasswordWithSmsFromSetting() throws Exception { // J09
        JsonObject user = loginAs("13700005009", "123456");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.rl_setting_changePayPwd);
        ChangePwdActivity change = follow(setting, ChangePwdActivity.class);
        assertEquals(View.VISIBLE, change.findViewById(R.id.rl_findPwd_smCode).getVisibility());
        type(change, R.id.et_changepwd_oldPwd, "123456");
        type(change, R.id.et_changepwd_newPwd, "654321");
        type(change, R.id.et_changepwd_confirmPwd, "654321");
        click(change, R.id.btn_changePwd);
        // With the SMS row shown, a missing code is refused before the passwords are sent.
        toastIs("请输入验证码");
        click(change, R.id.ll_findPwd_getSmCode);
        toastIs("验证码已发送");
        type(change, R.id.et_findPwd_smCode, StandInServer.lastSmsCode("13700005009"));
        click(change, R.id.btn_changePwd);
        until(change::isFinishing);
        assertEquals("654321", field(user, "me_paypassword"));
    }

    @Test
    public void profileShowsAndEditsNicknameAndHeadPicture() throws Exception { // J10
        JsonObject user = loginAs("13700005010", "");
        SettingActivity setting = open(SettingActivity.class);
        until(() -> "用户13700005010".equals(text(setting, R.id.tv_setting_nickName)));
        assertEquals("13700005010", text(setting, R.id.tv_setting_phoneNO));
        click(setting, R.id.rl_setting_nickName);
        Dialog edit = ShadowDialog.getLatestDialog();
        // An empty nickname is refused with a toast, and the dialog is opened again for the real
        // edit.
        find(edit.getWindow().getDecorView(), EditText.class).setText("");
        button(edit, "确定").performClick();
        toastIs("昵称不能为空");
        click(setting, R.id.rl_setting_nickName);
        edit = ShadowDialog.getLatestDialog();
        find(edit.getWindow().getDecorView(), EditText.class).setText("新昵称");
        button(edit, "确定").performClick();
        toastIs("修改成功");
        until(() -> "新昵称".equals(text(setting, R.id.tv_setting_nickName)));
        assertEquals("新昵称", field(user, "me_nickname"));

        String oldPic = field(user, "me_headpic");
        click(setting, R.id.rl_settting_changeHeaderIcon);
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Item 1 of the chooser is the gallery pick, as the ACTION_PICK check below shows.
        choices.performItemClick(null, 1, 1);
        Intent pick = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(setting.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40x40 JPEG is written to the cache and returned as a file Uri in the pick result.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until(() -> !oldPic.equals(field(user, "me_headpic")));
        // The server stores the upload under a path containing static/head/.
        assertTrue(field(user, "me_headpic").contains("static/head/"));

        String pickedPic = field(user, "me_headpic");
        click(setting, R.id.rl_settting_changeHeaderIcon);
        choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Item 0 is the camera. Its intent must carry a content Uri with write permission for the
        // photo.
        choices.performItemClick(null, 0, 0);
        Intent capture = shadowOf(setting).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((capture.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        try (OutputStream out = setting.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data Intent is returned, so the screen has to read the photo from the output Uri it
        // sent.
        shadowOf(setting).receiveResult(capture, Activity.RESULT_OK, null);
        until(() -> !pickedPic.equals(field(user, "me_headpic")));
    }

    @Test
    public void logOutFromSetting() throws Exception { // J11
        loginAs("13700005011", "");
        // Saved before logout, because the app's own session field changes once logged out.
        String session = Constants.sessionId;
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.btn_setting_loginOut);
        until(setting::isFinishing);
        assertFalse(Constants.isLogin);
        synchronized (TestSupport.server().state()) {
            // The server no longer maps the old session to a user.
            assertNull(TestSupport.server().state().sessionUser(session));
        }
    }

    @Test
    public void aboutUsAndFeedbackFromSetting() throws Exception { // J12
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.rl_setting_aboutUs);
        CopyRightActivity about = follow(setting, CopyRightActivity.class);
        assertEquals("奔奔 V1.0", text(about, R.id.tv_copyright_version));
        click(setting, R.id.rl_setting_feedBack);
        FeedBackActivity feedback = follow(setting, FeedBackActivity.class);
        click(feedback, R.id.ll_feedback_kefu);
        Intent dial = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Constants.serverPhoneNO, dial.getDataString());
        click(feedback, R.id.btn_feedBack);
        // The feedback toast and finish happen at once, with no server wait.
        assertEquals("感谢您的反馈", TestSupport.toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void meTabShowsUserAndOpensUserCentreScreens() throws Exception { // J13
        // Empty key.
        PrefsUtils.savePrefBoolean(RuntimeEnvironment.getApplication(), "", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        ((RadioGroup) main.findViewById(R.id.rg_tabbar)).getChildAt(4).performClick();
        TestSupport.idle();
        assertEquals("登录/注册", text(main, R.id.tv_me_view_nickname));
        click(main, R.id.tv_me_view_nickname);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        loginAs("13700005013", "");
        // Pausing and resuming the kept controller makes the Me view reload for the user just
        // logged in.
        controller.pause().resume();
        until(() -> "用户13700005013".equals(text(main, R.id.tv_me_view_nickname)));
        assertEquals("13700005013", text(main, R.id.tv_me_view_phone));
        click(main, R.id.tv_me_view_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.tv_me_view_safe);
        assertEquals(MySafeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void safetyCentreOpensSetOrChangePayPassword() throws Exception { // J55
        loginAs("13700005055", "123456");
        MySafeActivity safe;
        synchronized (TestSupport.server().state()) {
            safe = open(MySafeActivity.class);
            click(safe, R.id.rl_mysafe_consumePwd);
        }
        // A user with a pay password sees 修改 (change), while one without sees 设置 (set), as the
        // second half checks.
        until(() -> "修改".equals(text(safe, R.id.tv_consumePwd_tip)));
        click(safe, R.id.rl_mysafe_consumePwd);
        follow(safe, ChangePayPwdActivity.class);
        click(safe, R.id.rl_mysafe_paySingleMax);
        // The single-payment limit row only shows a 开发中 (in development) toast.
        assertEquals("开发中", TestSupport.toast());

        loginAs("13700005155", "");
        MySafeActivity unset = open(MySafeActivity.class);
        until(() -> "设置".equals(text(unset, R.id.tv_consumePwd_tip)));
        click(unset, R.id.rl_mysafe_consumePwd);
        follow(unset, SetPayPwdActivity.class);
    }

    @Test
    public void setPayPasswordTheFirstTime() throws Exception { // J56
        JsonObject user = loginAs("13700005056", "");
        SetPayPwdActivity set = open(SetPayPwdActivity.class);
        type(set, R.id.et_card_setpaypwd_newPwd, "12345");
        click(set, R.id.btn_card_setpaypwd_ok);
        // A five-digit password is refused locally, so the toast is read at once.
        assertEquals(set.getString(R.string.pwdWrong), TestSupport.toast());
        type(set, R.id.et_card_setpaypwd_newPwd, "112233");
        type(set, R.id.et_card_setpaypwd_confirmNewPwd, "112234");
        click(set, R.id.btn_card_setpaypwd_ok);
        assertEquals(set.getString(R.string.pwdNotEqualsConfirmPWD), TestSupport.toast());
        type(set, R.id.et_card_setpaypwd_confirmNewPwd, "112233");
        click(set, R.id.btn_card_setpaypwd_ok);
        until(set::isFinishing);
        assertEquals("密码设置成功", TestSupport.toast());
        // The screen reports RESULT_OK to whoever started it for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("112233", field(user, "me_paypassword"));
    }

    @Test
    public void changeShopPayPasswordWithSms() throws Exception { // J57
        JsonObject user = loginAs("13700005057", "123456");
        ChangePayPwdActivity change = open(ChangePayPwdActivity.class);
        click(change, R.id.btn_card_changepwd_ok);
        // An empty SMS code is refused locally before any request.
        assertEquals("验证码为空！", TestSupport.toast());
        click(change, R.id.btn_card_changepwd_getCodeNO);
        toastIs("验证码发送成功");
        type(change, R.id.et_card_changepwd_codeNO, StandInServer.lastSmsCode("13700005057"));
        type(change, R.id.et_card_changepwd_oldPwd, "000000");
        type(change, R.id.et_card_changepwd_newPwd, "654321");
        type(change, R.id.et_card_changepwd_confirmNewPwd, "654321");
        click(change, R.id.btn_card_changepwd_ok);
        // The wrong old pay password passes the local checks and is refused by the server.
        toastIs("原支付密码错误");
        type(change, R.id.et_card_changepwd_oldPwd, "123456");
        click(change, R.id.btn_card_changepwd_ok);
        until(change::isFinishing);
        assertEquals("密码修改成功", TestSupport.toast());
        assertEquals("654321", field(user, "me_paypassword"));
    }

    /** Draws a gesture through the cells (0–8, row by row) of the 3x3 pattern view. */
    private static void draw(LockPatternView view, String cells) {
        // Width over three gives the cell size on both axes. Cell c is column c % 3 and row c / 3,
        // touched at its centre. With width 300, cell 5 is at (250, 150).
        float cell = view.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length(); i++) {
            int c = cells.charAt(i) - '0';
            // The first cell starts the gesture with DOWN and later cells extend it with MOVE, all
            // stamped with the same time t.
            MotionEvent e = MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    (c % 3 + 0.5f) * cell, (c / 3 + 0.5f) * cell, 0);
            view.dispatchTouchEvent(e);
        }
        // UP ends the gesture, and its position is not used. The idle that follows lets the
        // listener's result reach the screen.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        TestSupport.idle();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first in child order. It returns the first match, the view itself included, or
        // null when nothing matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Button button(Dialog dialog, String label) {
        // Assumes the dialog's EditText shares a parent with the button row, and that the row is
        // that parent's last child.
        ViewGroup root = (ViewGroup) find(dialog.getWindow().getDecorView(), EditText.class).getParent();
        ViewGroup buttons = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Every child of the row is cast to Button. It returns null when no label matches.
            if (label.equals(((Button) buttons.getChildAt(i)).getText().toString())) return (Button) buttons.getChildAt(i);
        }
        return null;
    }
}

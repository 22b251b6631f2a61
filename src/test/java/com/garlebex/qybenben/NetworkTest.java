/*
 * Runs under Robolectric against the server that TestSupport provides, checking the encrypted
 * request and response protocol, the parsing of a shop detail answer, and how server answers reach
 * the login and payment screens. Requests are built by the params helpers and decrypted here with
 * the matching Keys to see what the server reads. The same helpers also drive real calls through
 * RetrofitHelper's clients, blocking on the first emitted result so each test runs step by step.
 * Tests that need a session log in or register themselves after setup has logged out.
 */
package com.garlebex.qybenben;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.garlebex.qybenben.base.BaseParamsHelper;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.UserModel;
import com.garlebex.qybenben.domain.yuelife.ShopDetailModel;
import com.garlebex.qybenben.domain.yuelife.UserMode;
import com.garlebex.qybenben.network.BaseHttpResponse;
import com.garlebex.qybenben.network.JsonParse;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.YueLifeParamsHelper;
import com.garlebex.qybenben.network.api.IBusinessApi;
import com.garlebex.qybenben.network.api.IUserApi;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.SettingActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.ChangePayPwdActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.server.Keys;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The AES protocol between the app's params helpers and the stand-in server, error answers, J05. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // Each test starts logged out, so a session left by an earlier test is not carried into
        // the next one.
        TestSupport.logout();
    }

    /** Registers phone/pwd on the stand-in through the app's params helpers and Retrofit clients. */
    private static UserModel register(String phone, String pwd) {
        // Both calls go through the BenBen AES client, and toBlocking().first() waits for the
        // single answer before the next step.
        IUserApi api = RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class);
        // A code of 1 means the SMS request was accepted; register then reads the code the server
        // issued for this phone through StandInServer.lastSmsCode, so the two calls must run in
        // this order.
        assertEquals(1, api.getRegisterSmCode(UCardParamsHelper.getRegisterSmCodeMap(phone)).toBlocking().first().code);
        return api.register(UCardParamsHelper.registerMap(phone, pwd, StandInServer.lastSmsCode(phone))).toBlocking().first();
    }

    /**
     * Reads a params map the way the server does: the form must carry client=android, and its data
     * field is decrypted with the given keys and parsed as JSON so tests can inspect mod, action,
     * params and sessionid.
     */
    private static JsonObject serverReads(Keys keys, Map<String, String> form) throws Exception {
        assertEquals("android", form.get("client"));
        return new Gson().fromJson(keys.decrypt(form.get("data")), JsonObject.class);
    }

    @Test
    public void aesRoundTripBetweenParamsHelpersAndStandIn() throws Exception {
        // Login maps use the BenBen keys; the decrypted body names the module and action and
        // carries the password unchanged, non-ASCII text included.
        JsonObject login = serverReads(Keys.BENBEN, UCardParamsHelper.getLoginMap("13700004001", "密码1"));
        assertEquals("imember", login.get("mod").getAsString());
        assertEquals("login", login.get("action").getAsString());
        assertEquals("密码1", login.getAsJsonObject("params").get("me_password").getAsString());
        String answer = "{\"code\":0,\"msg\":\"账号或密码错误\"}";
        // The reverse direction: a body encrypted with each app type's keys must come back
        // verbatim from decryptResponse, which ties the BenBen and YueLife keys to their
        // QYAppType.
        assertEquals(answer, BaseParamsHelper.decryptResponse(Constants.QYAppType.BenBen, Keys.BENBEN.encrypt(answer)));
        assertEquals(answer, BaseParamsHelper.decryptResponse(Constants.QYAppType.YueLife, Keys.YUELIFE.encrypt(answer)));

        UserModel user = register("13700004001", "abc123");
        assertEquals(1, user.code);
        assertEquals("13700004001", user.userInfoModel.me_phone);
        // The global sessionId is what getUserInfoMap puts into the request, as the assertion on
        // detail's sessionid shows.
        Constants.sessionId = user.sessionid;
        JsonObject detail = serverReads(Keys.YUELIFE, YueLifeParamsHelper.getUserInfoMap("13700004001"));
        assertEquals("detail", detail.get("action").getAsString());
        assertEquals(user.sessionid, detail.get("sessionid").getAsString());
        // The same map is then sent for real over the YueLife client; code 1 and the phone in
        // me_mobile show the server accepted that session.
        BaseHttpResponse<UserMode> mode = RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getUserInfo(YueLifeParamsHelper.getUserInfoMap("13700004001")).toBlocking().first();
        assertEquals(1, mode.code);
        assertEquals("13700004001", mode.data.me_mobile);
    }

    @Test
    public void shopDetailWithoutPicturesParses() throws Exception { // J34
        // A catalog entry whose sh_image is null must still parse, and its name must land in the
        // model's sh_name.
        ShopDetailModel shop = JsonParse.parseShopDetailModelRes(Keys.YUELIFE.encrypt(
                "{\"code\":1,\"msg\":\"\",\"catalog\":[{\"sh_name\":\"老郑州烩面馆\",\"sh_image\":null}]}"));
        assertEquals("老郑州烩面馆", shop.sh_name);
    }

    @Test
    public void errorAnswerReachesTheScreenAsItsMessage() throws Exception {
        TestSupport.login("13800138000");
        // Dropping the session under the state's lock makes the app's still-set sessionId unknown
        // to the server, so the calls below get an error answer.
        synchronized (TestSupport.server().state()) {
            TestSupport.server().state().dropSession(Constants.sessionId);
        }
        Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup();
        // The server's error message must appear as the toast text; idleUntil keeps running work
        // until it does.
        TestSupport.idleUntil(() -> "请先登录".equals(TestSupport.toast()));
        ChangePayPwdActivity pay = Robolectric.buildActivity(ChangePayPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePayPwdActivity.class)).setup().get();
        // Toasts are cleared first, so the wait below can only be met by the toast that the
        // button's own request produces.
        ShadowToast.reset();
        pay.findViewById(R.id.btn_card_changepwd_getCodeNO).performClick();
        TestSupport.idleUntil(() -> "请先登录".equals(TestSupport.toast()));
    }

    @Test
    public void loginShowsServerMessageThenLogsIn() throws Exception { // J05
        // The account is created through the API and then logged out, so the login screen starts
        // without a session.
        register("13700004005", "abc123");
        TestSupport.logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // Clicking with empty fields must give the toast checked on the next line.
        click(login, R.id.btn_login_Login);
        TestSupport.idleUntil(() -> "请输入手机号/用户名".equals(TestSupport.toast()));
        ((EditText) login.findViewById(R.id.et_login_name)).setText("13700004005");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("abc124");
        click(login, R.id.btn_login_Login);
        // A wrong password shows the server's message as a toast and must leave isLogin false.
        TestSupport.idleUntil(() -> "账号或密码错误".equals(TestSupport.toast()));
        assertFalse(Constants.isLogin);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("abc123");
        click(login, R.id.btn_login_Login);
        // The right password finishes the screen; the server's session table must then map the
        // app's sessionId to this phone.
        TestSupport.idleUntil(login::isFinishing);
        assertTrue(Constants.isLogin);
        assertEquals("13700004005", Constants.userPhoneNO);
        synchronized (TestSupport.server().state()) {
            assertEquals("13700004005", TestSupport.server().state().sessionUser(Constants.sessionId).get("me_phone").getAsString());
        }
    }

    private static void click(Activity a, int id) {
        // Each click is followed by TestSupport.idle so that the work the click posted runs before
        // the test checks the outcome.
        a.findViewById(id).performClick();
        TestSupport.idle();
    }
}

// Stand-in for the app's PHP backends: accounts and sessions (BenBen imember/*, YueLife member/*).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Registers the account handlers: SMS-code registration and password recovery, login, logout,
 * profile reads and edits, head-picture upload, and password and pay-password changes, all acting
 * directly on rows of the State users table. Login and registration open a session and return its
 * id with the user row, and later calls send it back as sessionid. SMS codes are keyed by phone
 * and a purpose (reg, findpwd, paypwd), so a code issued for one purpose never satisfies another,
 * and a matched code is used up. userInfo strips both password keys from the rows sent back, and
 * userMode shows a set pay password only as asterisks.
 */
public class UserActions {
    /** keys of a user row that are never sent */
    private static final String PASSWORD = "me_password";
    private static final String PAY_PASSWORD = "me_paypassword";

    public static void register(Registry r) {
        r.add("imember", "reg_sendsmcode", c -> {
            String phone = c.need("me_userno", "请输入手机号");
            if (c.state.userByPhone(phone) != null)
                throw new Fail("该手机号已注册");
            c.state.issueSms(phone, "reg");
            return Call.ok("验证码已发送");
        });
        r.add("imember", "reg_authsmcode", c -> {
            String phone = c.need("me_userno", "请输入手机号");
            String password = c.need("me_password", "请输入密码");
            String code = c.need("smcode", "请输入验证码");
            if (c.state.userByPhone(phone) != null)
                throw new Fail("该手机号已注册");
            if (!c.state.checkSms(phone, "reg", code))
                throw new Fail("验证码错误");
            JsonObject u = newUser(c.state, phone, password);
            return loggedIn(c.state, u, "注册成功");
        });
        r.add("imember", "login", c -> {
            String userNo = c.need("me_userno", "请输入账号");
            String password = c.need("me_password", "请输入密码");
            JsonObject u = c.state.userByPhone(userNo);
            if (u == null || !password.equals(text(u, PASSWORD)))
                throw new Fail("账号或密码错误");
            return loggedIn(c.state, u, "登录成功");
        });
        r.add("imember", "logout", c -> {
            c.requireUser();
            c.state.dropSession(c.sessionId);
            return Call.ok("已退出登录");
        });
        r.add("imember", "userinfo", c -> {
            JsonObject o = Call.ok("");
            o.add("userinfo", userInfo(c.requireUser()));
            return o;
        });
        r.add("imember", "modify_member_info", c -> {
            JsonObject u = c.requireUser();
            u.addProperty("me_nickname", c.str("me_nickname"));
            u.addProperty("me_realname", c.str("me_realname"));
            u.addProperty("me_phone", c.str("me_phone"));
            u.addProperty("me_email", c.str("me_email"));
            return Call.ok("修改成功");
        });
        r.add("imember", "member_upload_headpic", c -> {
            JsonObject u = c.requireUser();
            String pic = c.form.get("me_headpic");
            if (pic == null || pic.trim().isEmpty())
                throw new Fail("请选择头像");
            byte[] jpeg = Base64.getMimeDecoder().decode(pic);
            String path = "static/head/" + u.get("me_id").getAsInt() + "_" + System.currentTimeMillis() + ".jpg";
            u.addProperty("me_headpic", c.state.putFile(path, jpeg));
            return Call.ok("上传成功");
        });
        r.add("imember", "modify_login_pay_password", c -> {
            JsonObject u = c.requireUser();
            String old = c.need("me_password_old", "请输入原密码");
            String pwd = c.need("me_password_new", "请输入新密码");
            if (!old.equals(text(u, PASSWORD)))
                throw new Fail("原密码错误");
            u.addProperty(PASSWORD, pwd);
            return Call.ok("密码修改成功");
        });
        r.add("imember", "modify_login_pay_password_sendsmcode", c -> {
            JsonObject u = c.requireUser();
            c.state.issueSms(text(u, "me_phone"), "paypwd");
            return Call.ok("验证码已发送");
        });
        r.add("imember", "modify_login_pay_password_authsmcode",
                c -> changePayPassword(c, "me_paypassword_old", "me_paypassword_new"));
        r.add("imember", "retrieve_login_password_sendsmcode", c -> {
            JsonObject u = c.state.userByPhone(c.need("me_userno", "请输入手机号"));
            if (u == null)
                throw new Fail("该用户不存在");
            c.state.issueSms(text(u, "me_phone"), "findpwd");
            return Call.ok("验证码已发送");
        });
        r.add("imember", "retrieve_login_password_authsmcode", c -> {
            String userNo = c.need("me_userno", "请输入手机号");
            String password = c.need("me_password", "请输入新密码");
            String code = c.need("smcode", "请输入验证码");
            JsonObject u = c.state.userByPhone(userNo);
            if (u == null)
                throw new Fail("该用户不存在");
            if (!c.state.checkSms(text(u, "me_phone"), "findpwd", code))
                throw new Fail("验证码错误");
            u.addProperty(PASSWORD, password);
            return Call.ok("密码重置成功");
        });

        r.add("member", "detail", c -> Call.env(userMode(c.requireUser())));
        r.add("member", "modify_pay_password_first", c -> {
            JsonObject u = c.requireUser();
            String pwd = c.need("me_paypassword", "请输入支付密码");
            if (!text(u, PAY_PASSWORD).isEmpty())
                throw new Fail("支付密码已设置");
            u.addProperty(PAY_PASSWORD, pwd);
            return Call.ok("支付密码设置成功");
        });
        r.add("member", "modify_pay_password_sendsmcode", c -> {
            JsonObject u = c.requireUser();
            c.state.issueSms(text(u, "me_phone"), "paypwd");
            return Call.ok("验证码发送成功");
        });
        r.add("member", "modify_pay_password_authsmcode",
                c -> changePayPassword(c, "me_paypassword_old", "me_paypassword_new"));
    }

    /** the user's pay password as stored ("" = not set); payment handlers compare with it */
    public static String payPassword(JsonObject user) {
        return text(user, PAY_PASSWORD);
    }

    /** a user row as the app's UserInfo (no passwords) */
    public static JsonObject userInfo(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove(PASSWORD);
        o.remove(PAY_PASSWORD);
        return o;
    }

    /** a user row as YueLife's UserMode (member/detail) */
    public static JsonObject userMode(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("me_id", u.get("me_id"));
        o.addProperty("mes_id", u.get("me_id").getAsString());
        o.addProperty("me_mobile", text(u, "me_phone"));
        o.addProperty("me_email", text(u, "me_email"));
        o.addProperty("me_nickname", text(u, "me_nickname"));
        o.addProperty("me_compellation", text(u, "me_realname"));
        o.addProperty("me_payPassword", text(u, PAY_PASSWORD).isEmpty() ? "" : "******");
        o.addProperty("me_head", text(u, "me_headpic"));
        o.addProperty("me_money", text(u, "me_money"));
        o.addProperty("me_point", u.get("me_point").getAsInt());
        o.addProperty("me_level", u.get("me_level").getAsInt());
        o.addProperty("me_regtime", text(u, "me_regtime"));
        return o;
    }

    private static JsonObject changePayPassword(Call c, String oldKey, String newKey) throws Fail {
        JsonObject u = c.requireUser();
        String pwd = c.need(newKey, "请输入新支付密码");
        String code = c.need("smcode", "请输入验证码");
        String current = text(u, PAY_PASSWORD);
        if (!current.isEmpty() && !current.equals(c.str(oldKey)))
            throw new Fail("原支付密码错误");
        if (!c.state.checkSms(text(u, "me_phone"), "paypwd", code))
            throw new Fail("验证码错误");
        u.addProperty(PAY_PASSWORD, pwd);
        return Call.ok("支付密码修改成功");
    }

    private static JsonObject newUser(State s, String phone, String password) {
        JsonObject u = new JsonObject();
        int id = s.nextId("users", "me_id");
        u.addProperty("me_id", id);
        u.addProperty("me_userno", phone);
        u.addProperty("me_phone", phone);
        u.addProperty("me_nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("me_realname", "");
        u.addProperty("me_email", "");
        u.addProperty("me_state", "1");
        u.addProperty("me_headpic", "");
        u.addProperty("me_uniquekey", "U" + id);
        u.addProperty("me_availableValue", "0.00");
        u.addProperty("mi_ucardValue", "0.00");
        u.addProperty("murl_money", "0");
        u.addProperty("me_money", "0.00");
        u.addProperty("me_point", 0);
        u.addProperty("me_level", 0);
        u.addProperty("ar_id", 0);
        u.addProperty("share_me_id", 0);
        u.addProperty("sm_id", 0);
        u.addProperty("hxm_username", phone);
        u.addProperty("hxm_password", phone);
        u.addProperty("hxm_nickname", phone);
        u.addProperty("hxm_uuid", "");
        u.addProperty("me_regtime", State.now());
        u.addProperty(PASSWORD, password);
        u.addProperty(PAY_PASSWORD, "");
        s.table("users").add(u);
        State.registerChatAccount(u);
        return u;
    }

    private static JsonObject loggedIn(State s, JsonObject u, String msg) {
        JsonObject o = Call.ok(msg);
        o.addProperty("sessionid", s.newSession(u.get("me_id").getAsInt()));
        o.add("userinfo", userInfo(u));
        return o;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

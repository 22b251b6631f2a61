package com.garlebex.qybenben;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlebex.qybenben.domain.UserModel;
import com.garlebex.qybenben.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the stand-in server of this JVM, the main looper, and looking up shown texts. */
public final class TestSupport {

    private static StandInServer server;

    /** Starts the stand-in server once, on a free loopback port, and points the app's settings at it. */
    public static synchronized StandInServer server() throws Exception {
        enableClicks();
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("qybenben.server", server.baseUrl());
        }
        return server;
    }

    /** Logs the app in as the stand-in server's user with this phone: a server session kept by the app's UserSession. */
    public static void login(String phone) throws Exception {
        StandInServer s = server();
        UserModel model = new UserModel();
        synchronized (s.state()) {
            JsonObject user = s.state().userByPhone(phone);
            model.sessionid = s.state().newSession(user.get("me_id").getAsInt());
            model.userInfoModel = new Gson().fromJson(user, com.garlebex.qybenben.domain.UserInfoModel.class);
        }
        UserSession.saveLogin(RuntimeEnvironment.getApplication(), model);
    }

    public static void logout() {
        enableClicks();
        UserSession.clearLogin(RuntimeEnvironment.getApplication());
    }

    /**
     * Re-enables ButterKnife's debounced clicks: a test that ends right after a click leaves their static guard off,
     * because Robolectric drops the posted task that turns it back on. Tests start with server(), login() or logout().
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds (work from the io threads arrives), or fails after 10 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        idleUntil(condition, 0);
    }

    /** As idleUntil, with the main looper's clock moved on by stepMillis each round (screens that wait or poll on a timer). */
    public static void idleUntil(Callable<Boolean> condition, long stepMillis) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idleFor(stepMillis);
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            Thread.sleep(20);
        }
    }

    /** True when a shown TextView below v has exactly this text. */
    public static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private TestSupport() {
    }
}

/*
 * Walks the customer-service chat from the home screen to a sent message, then checks that bad
 * logins and blank messages are refused. The first test leaves a waiting message from account
 * "aaa" while no member is logged in. It then clicks through MainActivity, TempChatActivity,
 * ChatLoginActivity, ChatMainActivity and ChatActivity, each built by next from the intent its
 * predecessor started, and checks the unread badge, the conversation row and the message list.
 * Views without ids are reached by field, which walks child indexes, and list contents are read
 * through rows.
 */
package com.garlebex.qybenben;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyrenix.easeuiextendlib.ui.ChatActivity;
import com.cyrenix.easeuiextendlib.ui.ChatLoginActivity;
import com.cyrenix.easeuiextendlib.ui.ChatMainActivity;
import com.garlebex.qybenben.ui.activitys.MainActivity;
import com.garlebex.qybenben.ui.activitys.TempChatActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.yanzhenjie.permission.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J60: chat with customer service, from HomeView's chat icon through TempChatActivity to the chat screens. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    /**
     * Serves both as the member's login name and as the recipient of "aaa"'s message, so that
     * message waits in this member's conversation.
     */
    private static final String PHONE = "13900139000";

    @Test
    public void chatIconLeadsToChatLoginAndASentMessageShowsInTheConversation() throws Exception {
        TestSupport.server();
        TestSupport.logout();
        // Read from the server's state so the login uses whatever password the server holds for
        // this user.
        String password = chatAccount(PHONE);
        // customer service "aaa" writes first, while the member is not logged in to the chat
        EMClient.setAccount("aaa", "aaa-pw");
        EMClient.getInstance().login("aaa", "aaa-pw", NO_CALLBACK);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("您好，请问有什么可以帮您？", PHONE));
        EMClient.getInstance().logout(true, NO_CALLBACK);

        // Permissions are granted before MainActivity is built, so it is created with them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        main.findViewById(R.id.iv_home_chat).performClick();
        Activity temp = next(main, TempChatActivity.class);
        temp.findViewById(R.id.btn_demologin).performClick();
        Activity login = next(temp, ChatLoginActivity.class);
        ((EditText) field(login, 0)).setText(PHONE);
        ((EditText) field(login, 1)).setText(password);
        // Children 0, 1 and 2 of the login layout are the phone field, the password field and the
        // login button.
        field(login, 2).performClick();
        // The login screen starting another activity marks a finished login; the wait polls until
        // then.
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(PHONE, EMClient.getInstance().getCurrentUser());
        // the waiting message arrived through MainActivity's listener: HomeView's badge shows it
        assertTrue(TestSupport.shows(main.findViewById(R.id.tv_home_chatUnReadCount), "1"));

        Activity list = next(login, ChatMainActivity.class);
        ListView conversations = (ListView) field(list);
        // Each row's text is the adapter item's string form: the sender, the unread count in
        // brackets, a newline and the last message.
        assertEquals(Arrays.asList("aaa (1)\n您好，请问有什么可以帮您？"), rows(conversations));
        // The view argument may be null here; position 0 opens the only conversation.
        conversations.performItemClick(null, 0, 0);
        Activity chat = next(list, ChatActivity.class);
        ((EditText) field(chat, 1, 0)).setText("加油卡充值多久到账？");
        // In the chat layout, child 1 holds the input (0) and the send button (1), and child 0 is
        // the message list checked next.
        field(chat, 1, 1).performClick();
        assertEquals(Arrays.asList("aaa: 您好，请问有什么可以帮您？", "我: 加油卡充值多久到账？"), rows((ListView) field(chat, 0)));
        // The conversation is keyed by the other party, "aaa", and holds both the received and the
        // sent message.
        assertEquals(2, EMClient.getInstance().chatManager().getConversation("aaa").getAllMessages().size());
    }

    @Test
    public void unknownPhoneWrongPasswordAndEmptyMessageAreRefused() throws Exception {
        // chatAccount also starts the server through TestSupport.server, so this test needs no
        // setup of its own.
        String password = chatAccount(PHONE);
        Activity login = Robolectric.buildActivity(ChatLoginActivity.class).setup().get();
        ((EditText) field(login, 0)).setText("13700000001");
        ((EditText) field(login, 1)).setText(password);
        field(login, 2).performClick();
        TestSupport.idleUntil(() -> "该用户不存在".equals(TestSupport.toast()));
        ((EditText) field(login, 0)).setText(PHONE);
        ((EditText) field(login, 1)).setText(password + "x");
        field(login, 2).performClick();
        // Each refusal is reported as a toast after idling, so the waits poll the latest toast;
        // neither attempt starts an activity.
        TestSupport.idleUntil(() -> "登录失败: user authentication failed".equals(TestSupport.toast()));
        assertEquals(null, shadowOf(login).peekNextStartedActivity());

        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("userId", "bbb")).setup().get();
        ((EditText) field(chat, 1, 0)).setText("  ");
        // Two spaces count as empty: the text is refused with a toast and nothing is added to the
        // list.
        field(chat, 1, 1).performClick();
        assertEquals("消息内容不能为空", TestSupport.toast());
        assertTrue(rows((ListView) field(chat, 0)).isEmpty());
    }

    /**
     * Ignores every outcome; the first test checks results through the client's state instead.
     */
    private static final EMCallBack NO_CALLBACK = new EMCallBack() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    /** The server user's chat password (hxm_password), which the server has registered with the chat service. */
    private static String chatAccount(String phone) throws Exception {
        State state = TestSupport.server().state();
        // Locks the shared state object, as the tests do wherever they read or change it.
        synchronized (state) {
            return state.userByPhone(phone).get("hxm_password").getAsString();
        }
    }

    /** Builds the activity that from started next, checking its class. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The view at this index path below the activity's content root. */
    private static View field(Activity a, int... path) {
        // The content root's first child is the layout root and each index steps one level down,
        // so field(chat, 1, 0) is the first child of the root's second child; an empty path
        // returns the root itself, as for the conversation list.
        View v = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i : path) {
            v = ((ViewGroup) v).getChildAt(i);
        }
        return v;
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // String.valueOf relies on each item's toString, and turns a null item into "null".
            rows.add(String.valueOf(adapter.getItem(i)));
        }
        return rows;
    }
}

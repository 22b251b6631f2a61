/*
 * Shows the one-to-one conversation with the peer named by the userId extra and sends text
 * messages to that peer. onCreate builds the list-and-input layout in code, loads the stored
 * conversation into the list and marks it read. While the screen is in the foreground, a message
 * listener appends incoming messages from this peer and marks them read again; messages from other
 * senders are left for the conversation list. A sent message is appended locally right after it is
 * handed to the chat client.
 */
package com.cyrenix.easeuiextendlib.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.cyrenix.easeuiextendlib.EaseUIHelper;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with the user in the "userId" extra: the messages, an edit box and a send button.
 */
public class ChatActivity extends Activity {

    private String toChatUsername;
    private ArrayAdapter<String> adapter;
    private ListView lv_messages;
    private EditText et_message;

    /**
     * Registered only between onResume and onPause. Messages that arrive while the screen is
     * paused are not appended here; they appear only when the activity is created again.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(final List<EMMessage> messages) {
            // The list is changed only on the UI thread, so the callback's work is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (EMMessage message : messages) {
                        if (toChatUsername.equals(message.getFrom())) {
                            showMessage(message);
                        }
                    }
                    // This marks only this peer's conversation as read, so messages from other
                    // senders stay unread.
                    markAllAsRead();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toChatUsername = getIntent().getStringExtra("userId");
        setTitle(toChatUsername);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        lv_messages = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv_messages.setAdapter(adapter);
        // Weight 1 with zero height lets the list take all the space that the input bar leaves.
        layout.addView(lv_messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        et_message = new EditText(this);
        bar.addView(et_message, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button btn_send = new Button(this);
        btn_send.setText("发送");
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        bar.addView(btn_send);
        layout.addView(bar);
        setContentView(layout);

        // A peer with no stored conversation leaves the list empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                showMessage(message);
            }
        }
        markAllAsRead();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void sendMessage() {
        String content = et_message.getText().toString();
        // Text made only of whitespace is refused, but text that is not blank is sent untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(this, "消息内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The row is built once from the message status at this point and is not redrawn later.
        showMessage(message);
        et_message.setText("");
    }

    private void showMessage(EMMessage message) {
        // Rows from the peer are labelled with the peer's name and every other row with the fixed
        // self label; for peer u1 and the text hi, the row reads u1: hi.
        String row = (toChatUsername.equals(message.getFrom()) ? toChatUsername : "我") + ": " + EaseUIHelper.getMessageText(message);
        if (message.status() == EMMessage.Status.FAIL) {
            row += " (发送失败)";
        }
        adapter.add(row);
        // Scrolls to the newest row after each append.
        lv_messages.setSelection(adapter.getCount() - 1);
    }

    private void markAllAsRead() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }
}

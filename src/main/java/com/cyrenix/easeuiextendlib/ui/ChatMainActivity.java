/*
 * Lists every local chat conversation with its unread count and last message, and opens
 * ChatActivity for the one that is tapped. The list is rebuilt from the chat client on each resume
 * and, while the screen is in the foreground, whenever a message arrives.
 */
package com.cyrenix.easeuiextendlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyrenix.easeuiextendlib.EaseUIHelper;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation list of the logged-in chat user; a click opens the chat with that peer.
 */
public class ChatMainActivity extends Activity {

    /**
     * Runs parallel to the adapter rows: entry i is the conversation id of row i, and the click
     * handler relies on this.
     */
    private final List<String> conversationIds = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会话列表");
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(ChatMainActivity.this, ChatActivity.class).putExtra("userId", conversationIds.get(position)));
            }
        });
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // Refreshing here picks up messages that were read or received while another screen was on
        // top.
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * Both lists are cleared and refilled together so their positions stay aligned, in the order
     * of the map returned by getAllConversations. A row is the id, then the unread count if there
     * is one, then the last message text on a second line; for example, u1 (2), a line break, then
     * hi.
     */
    private void refresh() {
        conversationIds.clear();
        adapter.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            List<EMMessage> messages = conversation.getAllMessages();
            String row = conversation.conversationId();
            if (conversation.getUnreadMsgCount() > 0) {
                row += " (" + conversation.getUnreadMsgCount() + ")";
            }
            if (!messages.isEmpty()) {
                row += "\n" + EaseUIHelper.getMessageText(messages.get(messages.size() - 1));
            }
            conversationIds.add(conversation.conversationId());
            adapter.add(row);
        }
    }
}

// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat): only the members this app calls.
// Each user's conversations stay in memory across logins. A sent message is stored in the sender's
// conversation, reported delivered, and reaches the recipient at once when that is the logged-in
// user, else at the recipient's next login. CMD messages are not stored in conversations.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final Map<String, List<EMMessage>> waitingByUser = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Without a logged-in user the message fails (status FAIL) and goes nowhere. */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        message.setFrom(user);
        message.setStatus(EMMessage.Status.SUCCESS);
        synchronized (this) {
            if (message.getType() == EMMessage.Type.TXT) {
                conversation(user, message.getTo()).add(message, false);
            }
            if (!message.getTo().equals(user)) {
                List<EMMessage> waiting = waitingByUser.get(message.getTo());
                if (waiting == null) {
                    waiting = new ArrayList<>();
                    waitingByUser.put(message.getTo(), waiting);
                }
                waiting.add(message);
            }
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageDelivered(Collections.singletonList(message));
        }
        if (message.getTo().equals(user)) {
            receive(user, Collections.singletonList(message));
        }
    }

    /** Called by EMClient after a login. */
    void deliverWaiting(String user) {
        List<EMMessage> waiting;
        synchronized (this) {
            waiting = waitingByUser.remove(user);
        }
        if (waiting != null) {
            receive(user, waiting);
        }
    }

    private void receive(String user, List<EMMessage> messages) {
        List<EMMessage> texts = new ArrayList<>();
        List<EMMessage> cmds = new ArrayList<>();
        synchronized (this) {
            for (EMMessage message : messages) {
                if (message.getType() == EMMessage.Type.TXT) {
                    conversation(user, message.getFrom()).add(message, true);
                    texts.add(message);
                } else {
                    cmds.add(message);
                }
            }
        }
        for (EMMessageListener listener : listeners) {
            if (!texts.isEmpty()) {
                listener.onMessageReceived(texts);
            }
            if (!cmds.isEmpty()) {
                listener.onCmdMessageReceived(cmds);
            }
        }
    }

    private EMConversation conversation(String user, String peer) {
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new HashMap<>();
            conversationsByUser.put(user, conversations);
        }
        EMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            conversations.put(peer, conversation);
        }
        return conversation;
    }

    /** The logged-in user's conversations, by peer; empty when nobody is logged in. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> conversations = conversationsByUser.get(client.getCurrentUser());
        return conversations != null ? new HashMap<>(conversations) : new HashMap<String, EMConversation>();
    }

    public EMConversation getConversation(String peer) {
        return getAllConversations().get(peer);
    }

    /** Conversations are always in memory. */
    public void loadAllConversations() {
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}

// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat): only the members this app calls.
// An in-memory chat service in this process: accounts are given to it by setAccount (the stand-in
// server registers its members' chat accounts there), login checks them, and callbacks run on the
// calling thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private final Map<String, String> passwords = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /** Stand-in setting: registers (or changes) a chat account. */
    public static void setAccount(String username, String password) {
        synchronized (instance) {
            instance.passwords.put(username, password);
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** On success, messages sent to this user while logged out arrive through the listeners. */
    public void login(String username, String password, EMCallBack callback) {
        synchronized (this) {
            String known = passwords.get(username);
            if (known == null) {
                callback.onError(204, "user not found");
                return;
            }
            if (!known.equals(password)) {
                callback.onError(202, "user authentication failed");
                return;
            }
            currentUser = username;
        }
        callback.onSuccess();
        chatManager.deliverWaiting(username);
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        callback.onSuccess();
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }
}

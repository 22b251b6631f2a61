/*
 * Screen of test buttons for the chat SDK. Each click goes through onClick and does one of three
 * things: opens one of the chat library's activities (login, main list, or a conversation with
 * user "aaa" or "bbb"), sends test messages through the shared EMClient chat manager, or logs the
 * chat account out and then opens the login screen. The activity keeps no state of its own. Its
 * layout comes from the getLayout hook of BaseActivity, and its click wiring comes from the
 * companion binding class.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.cyrenix.easeuiextendlib.ui.ChatActivity;
import com.cyrenix.easeuiextendlib.ui.ChatLoginActivity;
import com.cyrenix.easeuiextendlib.ui.ChatMainActivity;

import java.util.ArrayList;
import java.util.List;

public class TempChatActivity extends BaseActivity {

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.tempchat;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler serves all seven buttons listed here, and the switch picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.btn_demologin, R.id.btn_demomain,R.id.btn_aaa, R.id.btn_bbb, R.id.btn_sendMany, R.id.btn_sendCmd,R.id.btn_chatloginout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_demologin:
                startActivity(new Intent(this, ChatLoginActivity.class));
                break;
            case R.id.btn_demomain:
                startActivity(new Intent(this, ChatMainActivity.class));
                break;
            case R.id.btn_aaa:
                // The peer id goes in the "userId" extra, and this button and the next differ only
                // in that value.
                startActivity(new Intent(this, ChatActivity.class).putExtra("userId", "aaa"));
                break;
            case R.id.btn_bbb:
                startActivity(new Intent(this, ChatActivity.class).putExtra("userId", "bbb"));
                break;
            case R.id.btn_sendMany:
                sendManyMessages();
                break;
            case R.id.btn_sendCmd:
                sendCmdMessage();
                break;
            case R.id.btn_chatloginout:
                // The outcome arrives through the callback. The login screen opens only from
                // onSuccess, and onError is empty, so a failed logout leaves the user on this
                // screen with no message. The false argument is passed as is.
                EMClient.getInstance().logout(false, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // The outer activity is named explicitly as the context because this code
                        // runs inside the anonymous callback.
                        ActivityNavigator.getInstance(TempChatActivity.this).startActivity(ChatLoginActivity.class);
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });

                break;
        }
    }

    /**
     * Sends the same text to each user in a fixed two-name list, as one separate message per user.
     * The "cusMsgType" attribute tags every copy with the same value, which a receiver can read.
     */
    private void sendManyMessages() {
        List<String> users = new ArrayList<>();
        users.add("bbb");
        users.add("ccc");
        for (String user : users) {
            EMMessage message = EMMessage.createTxtSendMessage("qunfa------heihei", user);
            message.setAttribute("cusMsgType", "qunfa");
            // No status callback is set on the message, so whether delivery succeeds or fails is
            // not observed here.
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }

    //发送消息
    private void sendCmdMessage() {
        // createSendMessage takes no receiver, unlike createTxtSendMessage, so setTo must name the
        // recipient before sending. The CMD body carries only the JSON-like action string given
        // below.
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("{msg:\"hahahaha\"}");
        cmdMsg.setTo("bbb");
        cmdMsg.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // No custom transition is requested from BaseActivity, which matches the null mode
        // returned below.
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}

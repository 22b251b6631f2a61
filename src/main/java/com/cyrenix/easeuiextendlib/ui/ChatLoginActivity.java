/*
 * Logs a member into the chat service in two steps. First the phone number is sent to the member
 * query endpoint through xUtils, and the encrypted answer is decrypted and parsed into
 * MemberQueryResult. Then the returned chat username and the entered password log the chat client
 * in. On success all conversations are loaded and the conversation list replaces this screen;
 * every failure ends in a toast.
 */
package com.cyrenix.easeuiextendlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrenix.easeuiextendlib.api.ApiRequest;
import com.cyrenix.easeuiextendlib.domain.MemberQueryResult;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Chat login: looks up the member's chat account by phone, then logs the chat client in.
 */
public class ChatLoginActivity extends Activity {

    private EditText et_phone;
    private EditText et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("聊天登录");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        et_phone = new EditText(this);
        et_phone.setHint("手机号");
        et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(et_phone);
        et_password = new EditText(this);
        et_password.setHint("密码");
        et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(et_password);
        Button btn_login = new Button(this);
        btn_login.setText("登录");
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        layout.addView(btn_login);
        setContentView(layout);
    }

    private void login() {
        String phone = et_phone.getText().toString().trim();
        // The phone is trimmed, but the password is used exactly as typed.
        final String password = et_password.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            showToast("请输入手机号和密码");
            return;
        }
        x.http().post(ApiRequest.buildMemberQueryParams(phone), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MemberQueryResult member = null;
                // A null result from decrypt is treated like a failed lookup.
                String json = ApiRequest.decrypt(result);
                if (json != null) {
                    member = new Gson().fromJson(json, MemberQueryResult.class);
                }
                // Only code 1 with a non-empty chat username counts as found. Otherwise the
                // server's msg is shown when it has one, and a generic message when it does not.
                if (member == null || member.code != 1 || member.data == null || TextUtils.isEmpty(member.data.hxm_username)) {
                    showToast(member != null && !TextUtils.isEmpty(member.msg) ? member.msg : "查询用户失败");
                    return;
                }
                // The chat login uses the username returned by the server, not the phone number
                // that was typed in.
                chatLogin(member.data.hxm_username, password);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void chatLogin(String username, String password) {
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loaded before the list opens so that the list has the stored conversations to
                // show.
                EMClient.getInstance().chatManager().loadAllConversations();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // finish removes the login screen, so Back does not return to it.
                        startActivity(new Intent(ChatLoginActivity.this, ChatMainActivity.class));
                        finish();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                showToast("登录失败: " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Posts to the UI thread, so either callback can call it whatever thread that callback runs
     * on.
     */
    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ChatLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

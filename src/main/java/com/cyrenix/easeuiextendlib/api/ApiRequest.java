/*
 * Builds encrypted HTTP requests for a chat backend. A JSON command is serialized, AES-encrypted
 * through AesCipher into an uppercase hex string, and posted as the data body field alongside
 * client=android. The key material and the server base URL come from system properties. These are
 * read again on every encrypt or decrypt, so a changed property takes effect on the next call.
 */
package com.cyrenix.easeuiextendlib.api;

import android.text.TextUtils;
import android.util.Log;

import com.cyrenix.easeuiextendlib.api.crypto.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ApiRequest {

    private static final String TAG = ApiRequest.class.getSimpleName();

    public static void initKey() {
        // Re-derives the shared AES key on each call with 52 derivation rounds. The IV property's
        // bytes become the CBC IV, so its value must encode to exactly 16 bytes.
        AesCipher.setKey(System.getProperty("qybenben.aes.chat.key", "chat-standin-key"), 52, System.getProperty("qybenben.aes.chat.iv", "ChatApiStandIn01"));
    }

    /**
     * Returns null for null or empty input and also when decryption throws, so callers cannot tell
     * bad ciphertext from no input.
     */
    public static String decrypt(String data) {
        String data_str = null;
        try {
            if (!TextUtils.isEmpty(data)) {
                initKey();
                data_str = AesCipher.decrypt(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data_str;
    }

    public static String encrypt(String data) {
        String data_str = null;
        try {
            if (!TextUtils.isEmpty(data)) {
                initKey();
                data_str = AesCipher.encrypt(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data_str;
    }

    public static String encryptJson(JSONObject data) {
        String data_str = data.toString();
        Log.i(TAG, "JSON----------------------------------------------" + data_str);
        return encrypt(data_str);
    }

    public static RequestParams buildRequestParams(JSONObject params) {
        String str = encryptJson(params);
        RequestParams rp = new RequestParams(System.getProperty("qybenben.server", "http://127.0.0.1:8089/") + "ichat/app.php");
        rp.addBodyParameter("client", "android");
        rp.addBodyParameter("data", str);
        return rp;
    }

    public static RequestParams buildMemberQueryParams(String phone) {
        JSONObject jo = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("member_phone", phone);

            jo.put("mod", "ichat_message");
            jo.put("action", "member_query_haiguest");
            jo.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ApiRequest.buildRequestParams(jo);
    }
}

/*
 * Static helpers for the network layer: AES encryption and decryption of request and response
 * strings under a key chosen per app type, JSON request encryption, and pull parsing of a
 * version-update XML stream into a VersionModel.
 */
package com.garlebex.qybenben.base;

import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.garlebex.qybenben.domain.VersionModel;
import com.garlebex.qybenben.network.YueLifeParamsHelper;
import com.cyrenix.easeuiextendlib.api.crypto.AesCipher;

import java.io.InputStream;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * 请求参数帮助类
 */

public class BaseParamsHelper {

    /**
     * Setting the shared cipher key and running the cipher happen under the class lock, so
     * decryptResponse and encrypt cannot slip a key change in between each other's key setup and
     * cipher step. Empty or null input, or any cipher failure, returns null.
     */
    public static synchronized String decryptResponse(Constants.QYAppType type, String data) {
        String result = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                // 设置解密秘钥
                Constants.aesSetKey(type);
                // 解密数据
                result = AesCipher.decrypt(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static synchronized String encrypt(Constants.QYAppType type, String data) {
        String result = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                Constants.aesSetKey(type);
                result = AesCipher.encrypt(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static String encryptJson(Constants.QYAppType type, JSONObject params) {
        String json = params.toString();
        Log.i("BaiduMapLocationUtils", "JSON----------------------------------------------" + json);

        // Delegates to YueLifeParamsHelper rather than this class's own encrypt; params must be
        // non-null.
        return YueLifeParamsHelper.encrypt(type, json);
    }

    /**
     * 返回 pull解析器 解析出来的VersionModel
     *
     * @param is 获取的输入流
     */
    public static VersionModel getVersionModel(InputStream is) throws Exception {

        //创建出pull解析器的对象
        XmlPullParser parser = Xml.newPullParser();

        //初始化pull解析器
        parser.setInput(is, "utf-8");

        //拿到当前指向的事件类型
        int eventType = parser.getEventType();

        // Tags other than version, url and description are ignored, a repeated tag overwrites the
        // earlier value, and absent tags leave their field unassigned; for example
        // <update><version>2.1</version><url>u</url></update> yields version 2.1 and url u. The
        // stream is not closed here.
        VersionModel model = new VersionModel();

        //进行循环,直到文档结尾
        while (eventType != XmlPullParser.END_DOCUMENT) {
            //根据状态来获取相应的数据
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    //开始标签
                    if ("version".equals(parser.getName())) {
                        //获取版本号
                        model.version = parser.nextText();
                    } else if ("url".equals(parser.getName())) {
                        model.url = parser.nextText();
                    } else if ("description".equals(parser.getName())) {
                        //获取新的特征
                        model.description = parser.nextText();
                    }
                    break;
            }

            //推动到下一个事件类型
            eventType = parser.next();
        }
        return model;
    }
}

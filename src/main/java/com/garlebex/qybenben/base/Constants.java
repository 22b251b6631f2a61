/*
 * Holds app-wide constants and mutable shared state: cache paths, server base URLs, request codes,
 * the current login session fields, the selected city and area, and the per-app-type AES key
 * selection used by BaseParamsHelper.
 */
package com.garlebex.qybenben.base;

import com.baidu.location.BDLocation;
import com.garlebex.qybenben.domain.yuelife.PcaModel;
import com.cyrenix.easeuiextendlib.api.crypto.AesCipher;

import java.io.File;

/**
 * 常量
 */

public class Constants {
    /**
     * Evaluated when the class is first loaded and needs QYApp.getInstance to be set, so Constants
     * must not be touched before QYApp.onCreate has assigned it.
     */
    public static final String PATH_DATA = QYApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "";
    public static final String PATH_CACHE = PATH_DATA + "";

    public static final String ShareSDKAppKey = "";
    public static final String ShareSDKAppSecret = "";
    public static final String WeiXinAppID = "";


    public static final String Event_ShoppingCart = "";
    public static final String Event_SlectCityList = "";
    public static final String Event_ChatUnreadCount = "";

    public static final String AgentCodeH5 = "";

    public final static String apkVersionUrl = "";
    public static String apkUrl = "";

    public static BDLocation baiduLocation;

    public enum QYAppType {
        YueLife,
        YueLifeMoney,
        BenBen
    }

    /**
     * The server can be overridden through the qybenben.server system property; the two derived
     * URLs are fixed at class load, so a property set afterwards does not change them.
     */
    public final static String SERVER = System.getProperty("qybenben.server", "http://127.0.0.1:8089/");
    public final static String YueLifeUrl = SERVER + "yuelife/";
    public final static String benBenUrl = SERVER + "benben/";
    public static String barCodeUrl = "";
    public static String yxukbarCodeUrl = "";

    public static String serverPhoneNO = "";

    public static boolean isLogin = true;
    public static String sessionId = "";
    public static String userPhoneNO = "";
    public static String userHeaderPic = "";

    public static boolean easeChatIsLogin = false;//环信聊天客服是否已登录

    /**
     * The two request codes must stay distinct so result handlers can tell them apart.
     */
    public static final int REQUEST_QRCODE = 1001;

    public static final int RequestCode_SlectCityList = 1002;//选择选择城市列表结果码
    public static int meId = 0;//当前登录用户Id

    public static boolean safeLockOpenState = false;//平台安全锁设置标志

    public static PcaModel selectedCity;
    public static PcaModel selectedArea;

    /**
     * 根据type设置aes秘钥
     *
     * @param type
     */
    public static void aesSetKey(QYAppType type) {
        // Each type reads its key and IV from its own system property, falling back to a built-in
        // default; a null type matches no branch and leaves the previously set key in place.
        if (type == QYAppType.BenBen)
            AesCipher.setKey(System.getProperty("qybenben.aes.benben.key", "benben-standin-key"), 22, System.getProperty("qybenben.aes.benben.iv", "BenBenStandInIV1"));
        else if (type == QYAppType.YueLife)
            AesCipher.setKey(System.getProperty("qybenben.aes.yuelife.key", "yuelife-standin-key"), 22, System.getProperty("qybenben.aes.yuelife.iv", "YueLifeStandIn01"));
        else if (type == QYAppType.YueLifeMoney)
            AesCipher.setKey(System.getProperty("qybenben.aes.yuelifemoney.key", "yuelifemoney-standin-key"), 22, System.getProperty("qybenben.aes.yuelifemoney.iv", "YLMoneyStandIn01"));
    }

}

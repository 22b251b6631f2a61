/*
 * Keeps the login state in static Constants fields and mirrors part of it into preferences.
 * saveLogin fills the fields after login, restoreLogin rebuilds them from stored values when the
 * process starts without a session, and clearLogin resets both. restoreLogin reads the session id
 * from the "SessionId" key, which saveLogin does not write. The class also maps shop mode numbers
 * to detail screens, type names and star rating icons.
 */
package com.garlebex.qybenben.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.UserInfoModel;
import com.garlebex.qybenben.domain.UserModel;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.food.ShopFoodDetailActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.normal.ShopDetailV2Activity;

import org.apache.commons.lang3.StringUtils;

/**
 * 登录状态（Constants.isLogin / sessionId / userPhoneNO / meId）及商家相关的小工具。
 * 会话Id只在“记住密码”时由登录页存入 "SessionId"，restoreLogin 从这里恢复登录状态。
 */
public class UserSession {

    private static final String KEY_SESSION_ID = "SessionId";
    private static final String KEY_USER_PHONE = "UserPhoneNO";
    private static final String KEY_ME_ID = "MeId";

    /**
     * 登录/注册成功后保存登录状态
     */
    public static void saveLogin(Context context, UserModel userModel) {
        Constants.isLogin = true;
        // userModel must be non-null.
        Constants.sessionId = StringUtils.defaultString(userModel.sessionid);
        UserInfoModel info = userModel.userInfoModel;
        if (info != null) {
            // Falls back to me_userno when me_phone is null or empty. If userInfoModel is null,
            // the previous phone, meId and header values stay, and the phone and meId are still
            // written to preferences.
            Constants.userPhoneNO = StringUtils.defaultIfEmpty(info.me_phone, StringUtils.defaultString(info.me_userno));
            Constants.meId = info.me_id;
            Constants.userHeaderPic = StringUtils.defaultString(info.me_headpic);
        }
        PrefsUtils.savePrefString(context, KEY_USER_PHONE, Constants.userPhoneNO);
        PrefsUtils.savePrefInt(context, KEY_ME_ID, Constants.meId);
    }

    /**
     * 进程内未登录时，从保存的 "SessionId" 恢复登录状态
     */
    public static void restoreLogin(Activity activity) {
        // Returns early when this process already has a live session, so stored values never
        // overwrite it.
        if (Constants.isLogin && !TextUtils.isEmpty(Constants.sessionId)) {
            return;
        }
        String sessionId = PrefsUtils.getPrefString(activity, KEY_SESSION_ID, "");
        Constants.sessionId = sessionId;
        // An empty stored id leaves the user logged out with sessionId "" and keeps the previous
        // phone and meId; userHeaderPic is never restored here.
        Constants.isLogin = !TextUtils.isEmpty(sessionId);
        if (Constants.isLogin) {
            Constants.userPhoneNO = PrefsUtils.getPrefString(activity, KEY_USER_PHONE, "");
            Constants.meId = PrefsUtils.getPrefInt(activity, KEY_ME_ID, 0);
        }
    }

    /**
     * 退出登录
     */
    public static void clearLogin(Context context) {
        Constants.isLogin = false;
        Constants.sessionId = "";
        Constants.userPhoneNO = "";
        Constants.userHeaderPic = "";
        Constants.meId = 0;
        // safeLockOpenState is reset to false as well, so the next login starts without it.
        Constants.safeLockOpenState = false;
        PrefsUtils.removePref(context, KEY_SESSION_ID);
        PrefsUtils.removePref(context, KEY_USER_PHONE);
        PrefsUtils.removePref(context, KEY_ME_ID);
    }

    /**
     * 打开商家详情：tr_model 1 为餐饮模式，其余为普通模式
     */
    public static void openShopDetail(Context context, int shId, int trId, int trModel) {
        Bundle bundle = new Bundle();
        bundle.putInt("sh_id", shId);
        bundle.putInt("tr_id", trId);
        bundle.putInt("tr_model", trModel);
        // Only tr_model 1 opens the food detail screen; 0, 2 or any other value opens
        // ShopDetailV2Activity, and all three ids go into the bundle under the keys shown.
        Class<?> cls = trModel == 1 ? ShopFoodDetailActivity.class : ShopDetailV2Activity.class;
        ActivityNavigator.getInstance(context).startActivity(cls, bundle);
    }

    /**
     * 消费类型名称：0为普通模式 1为餐饮模式
     */
    public static String shopTypeName(int trModel) {
        switch (trModel) {
            case 0:
                return "普通";
            case 1:
                return "餐饮";
            default:
                return "其他";
        }
    }

    /**
     * 评分（"0"~"5"）对应的星级图片，按半星取整：mipmap qy_star_0 ~ qy_star_10（半星个数）
     */
    public static int starRatingIcon(String score) {
        double value = 0;
        try {
            // parseDouble throws NullPointerException for null and NumberFormatException for
            // unparseable text; both fall back to 0.
            value = Double.parseDouble(score);
        } catch (NullPointerException | NumberFormatException e) {
            value = 0;
        }
        // Clamping to [0, 5] and doubling keeps the index in 0..10, the bounds of STAR_ICONS:
        // "3.7" gives 7.4, which rounds to 7, and "6" gives 10. "NaN" passes the clamp as NaN, and
        // Math.round turns it into 0.
        int halfStars = (int) Math.round(Math.max(0, Math.min(5, value)) * 2);
        return STAR_ICONS[halfStars];
    }

    /**
     * Index n is the icon for n half stars; the array must keep 11 entries to match the range
     * above.
     */
    private static final int[] STAR_ICONS = {R.mipmap.qy_star_0, R.mipmap.qy_star_1, R.mipmap.qy_star_2,
            R.mipmap.qy_star_3, R.mipmap.qy_star_4, R.mipmap.qy_star_5, R.mipmap.qy_star_6, R.mipmap.qy_star_7,
            R.mipmap.qy_star_8, R.mipmap.qy_star_9, R.mipmap.qy_star_10};

    public static String defaultIfEmpty(String str, String defaultStr) {
        return StringUtils.defaultIfEmpty(str, defaultStr);
    }
}

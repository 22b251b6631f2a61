// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk:wechat-sdk-android): only the members this app calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    /** 0 = ok, -1 = error, -2 = cancelled by the user */
    public int errCode;

    public abstract int getType();
}

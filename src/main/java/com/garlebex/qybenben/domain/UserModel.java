/*
 * Holds the reply code, msg and sessionid, with the JSON userinfo object read into userInfoModel.
 */
package com.garlebex.qybenben.domain;

import com.google.gson.annotations.SerializedName;

public class UserModel {

    public int code;
    public String msg;

    @SerializedName("userinfo")
    public UserInfoModel userInfoModel;

    public String sessionid;
}

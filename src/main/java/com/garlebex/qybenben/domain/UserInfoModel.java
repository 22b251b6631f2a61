package com.garlebex.qybenben.domain;

/**
 * Field names must match the server's JSON keys exactly; the list above gives their meanings, and
 * sm_id and me_state come back only from login.
 */
public class UserInfoModel {

//    sm_id: shopManager ID,login 才有的字段
//    ar_id: oss ID
//    me_headpic: 会员头像
//    mi_ucardValue: ucard 钱包金额
//    murl_money: 积分
//    hxm_username: 环信用户名
//    hxm_password: 环信密码
//    hxm_nickname: 环信昵称
//    hxm_uuid: 环信 ID
//    me_id: MemberInfo ID
//    me_nickname: 会员昵称
//    me_realname: 会员真实姓名
//    me_userno
//    me_phone: 手机 帐号
//    me_email: 会员邮箱
//    me_state: 会员状态（login 才有的字段）
//    me_uniquekey: 会员唯一标识
//    share_me_id: 邀请人 ID
//    me_availableValue: 可用余额
    public String me_nickname;

    public String me_realname;

    public String me_phone;

    public String me_email;

    public String me_state;

    public String hxm_username;

    public String hxm_password;

    public String hxm_nickname;

    public String hxm_uuid;

    public String me_headpic;

    public String mi_ucardValue;

    public String murl_money;

    /**
     * Absent numeric keys leave these ints at 0, so 0 cannot be told apart from a missing ID.
     */
    public int ar_id;

    public int share_me_id;

    public String me_availableValue;

    public int sm_id;

    public int me_id;

    public String me_userno;

    public String me_uniquekey;
}

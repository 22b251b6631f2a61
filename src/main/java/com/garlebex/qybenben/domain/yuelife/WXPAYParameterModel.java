/*
 * Public-field holder for the WeChat Pay parameters returned with a code and msg.
 */
package com.garlebex.qybenben.domain.yuelife;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付预下单返回的支付参数
 */
public class WXPAYParameterModel {

    public int code;
    public String msg;

    public String appid;

    /**
     * 微信App下单接口获取的prepayid
     */
    public String prepayid;

    /**
     * 微信支付分配的商户号
     */
    public String partnerid;

    public String noncestr;

    public String timestamp;

    /**
     * "package" is a Java keyword, so the JSON key is mapped to the field pag.
     */
    @SerializedName("package")
    public String pag;

    public String sign;
}

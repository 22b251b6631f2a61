/*
 * Holds the app payment order reply: code and msg, the signing fields and two order numbers. pag
 * maps to the JSON key package through Gson's SerializedName, since package is a reserved Java
 * word.
 */
package com.garlebex.qybenben.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 微信充值下单
 */
public class UcardRechargeOrderWeiXinPayModel {

    public int code;
    public String msg;

    /**
     * 微信App下单接口获取的prepayid
     */
    public String prepayid;

    /**
     * 微信支付分配的商户号
     */
    public String partnerid;

    public String noncestr;

    /**
     * 生成到当前时的秒数
     */
    public String timestamp;

    /**
     * 对应 JSON 中的 package 字段
     */
    @SerializedName("package")
    public String pag;

    /**
     * 签名
     */
    public String sign;

    /**
     * 充值订单号
     */
    public String bdo_order;

    /***
     * 支付订单号
     */
    public String bpoa_order;

}

/*
 * Holds a code, a msg, two order numbers and a PayInfo string.
 */
package com.garlebex.qybenben.domain;

public class UcardRechargeOrderAliPayModel {

    public int code;

    public String msg;

    public String bdo_order;

    public String bpoa_order;

    public String PayInfo;
}

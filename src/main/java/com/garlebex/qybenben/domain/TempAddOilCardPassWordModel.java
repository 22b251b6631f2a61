/*
 * Has the same shape as SimpleModel: an int code and a String msg.
 */
package com.garlebex.qybenben.domain;

public class TempAddOilCardPassWordModel {

    public int code;

    public String msg;
}

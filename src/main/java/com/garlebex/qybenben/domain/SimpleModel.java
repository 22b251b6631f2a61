/*
 * Carries only an int code and a String msg.
 */
package com.garlebex.qybenben.domain;

public class SimpleModel  {

    public int code;

    public String msg;
}

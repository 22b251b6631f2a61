/*
 * A contact entry made of a public name and phone pair.
 */
package com.garlebex.qybenben.domain.yuelife;

/**
 * 通讯录联系人（代付人选择）
 */
public class ContactModel {

    public String name;

    public String phone;
}

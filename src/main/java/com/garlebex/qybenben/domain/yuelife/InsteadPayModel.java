/*
 * Holds one request record with its pip_ id, state and state name, and the requesting member's
 * username, nickname and head. It also carries the pj_ payment fields, where status and type each
 * have a _name text, and two available amounts kept as ints, each with its own tip string.
 */
package com.garlebex.qybenben.domain.yuelife;

public class InsteadPayModel {

    public int pip_id;

    public String pip_insteadpayRequest;

    public int pip_state;

    public String pip_state_name;

    public String pip_createTime;

    public String me_username;

    public String me_nickname;

    public String me_head;

    public int pj_payStatus;
    public String pj_payStatus_name;

    public int pj_paymentType;
    public String pj_paymentType_name;

    public String pj_amount;

    public String pj_order;

    public String pj_payTitle;

    public String pj_payDesc;

    public String pj_code;


    public int memberstored_available;//余额


    public int supermoney_available;

    public String memberstored_available_tip;

    public String supermoney_available_tip;
}

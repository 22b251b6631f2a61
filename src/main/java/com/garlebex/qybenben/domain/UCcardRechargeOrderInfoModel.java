/*
 * Holds one recharge order as public fields: bdo_ order values plus several mu_ fields also found
 * in MemberUcardModel. A $$Parcelable subclass makes it Parcelable.
 */
package com.garlebex.qybenben.domain;

public class UCcardRechargeOrderInfoModel {

    public int bdo_id;

    public String bdo_order;

    public int bdo_payType;

    public String bdo_payment;

    public String bdo_ucarvalue;

    public int bdo_rechargestate;

    public int bdo_state;

    public String bdo_createTime;

    public String bdo_payresult;

    public String bdo_rechargefinishTime;

    public String bdo_cancelReason;

    public int mu_id;

    public String mu_cardNO;

    public String mu_userName;

    public String mu_phoneNO;

    public int mu_cardType;
}

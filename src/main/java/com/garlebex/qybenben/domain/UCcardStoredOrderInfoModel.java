/*
 * Holds one stored order as public fields: muro_ values plus the same mu_ card fields as the
 * recharge order info. A $$Parcelable subclass extends it.
 */
package com.garlebex.qybenben.domain;

public class UCcardStoredOrderInfoModel {

    public int muro_id;

    public String muro_order;

    public String muro_passageway;

    public String muro_proid;

    public String muro_money;

    public String muro_remark;

    public int muro_state;

    public int muroa_id;

    public int me_id;

    public int mu_id;

    public String muro_createTime;

    public String mu_cardNO;

    public String mu_userName;

    public String mu_phoneNO;

    public int mu_cardType;
}

/*
 * Holds a card record as public fields, with ids and card type as int and the rest, including
 * mu_totalValue, as String.
 */
package com.garlebex.qybenben.domain;

public class MemberUcardModel {

    public int me_id;

    public int mu_cardType;

    public int mu_id;

    public String mu_cardNO;

    public String mu_phoneNO;

    public String mu_state;

    public String mu_totalValue;

    public String mu_userName;

    public MemberUcardModel() {

    }
}

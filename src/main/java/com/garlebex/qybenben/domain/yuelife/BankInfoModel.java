/*
 * Holds a bank icon address, the bank name and the card type string.
 */
package com.garlebex.qybenben.domain.yuelife;

public class BankInfoModel {
    public String bank_ico;

    public String mbb_bankName;// 银行名称

    public String mbb_bankCardType;//    银行卡种类   @BankCardType
}

package com.garlebex.qybenben.domain.yuelife;

/**
 * isChecked never comes from the server; it only holds UI selection state.
 */
public class BankCardModel {

//    item:[{mbb_id	(num)	id
//    mbb_bankCardNO	(string)	银行卡卡号
//    mbb_bankCardType	(string)	银行卡种类   @BankCardType
//    mbb_isDefaultPay	(num)	是否默认卡  0：否  1：是
//    mbb_bankName	(string)	银行名称
//    bank_ico	(String)	银行icon地址

    public int mbb_id;

    public String mbb_bankCardNO;

    public String mbb_bankCardType;

    public int mbb_isDefaultPay;

    public String mbb_bankName;

    public boolean isChecked = false;

    public String bank_ico;
}

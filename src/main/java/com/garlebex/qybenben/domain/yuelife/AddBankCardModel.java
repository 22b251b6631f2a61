package com.garlebex.qybenben.domain.yuelife;

/**
 * sfzid is optional and may stay null; the rest are sent when a card is added.
 */
public class AddBankCardModel {

//    mbb_bankCardType (string) @BankCardType
//    mbb_bankCardSFZID (string)  :【optional】
//    mbb_bankCardUserName (string)
//    mbb_bankCardPhoneNO (string)
//    bankcard_cvv2(string)
//    bankcard_date(string)

    public String mbb_bankCardType;

    public String mbb_bankCardNO;

    public String mbb_bankCardSFZID;

    public String mbb_bankCardUserName;

    public String mbb_bankCardPhoneNO;

    public String bankcard_cvv2;

    public String bankcard_date;
}

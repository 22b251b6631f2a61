/*
 * Holds only the mbb_orderNO string from the add-card reply.
 */
package com.garlebex.qybenben.domain.yuelife;

public class AddBankCardResultModel {

//    mbb_orderNO (string)  加卡订单ID,调用【加卡确认】接口时需要

    public String mbb_orderNO;
}

/*
 * Holds the reply code and msg with the fee tier list, which has no initialiser.
 */
package com.garlebex.qybenben.domain.yuelife;

import java.util.List;

public class AnnualFeeTotalModel {

    public int code;

    public String msg;

    public List<AnnualFeeModel> feeList;
}

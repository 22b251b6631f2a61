/*
 * A holder of public fields with no behavior: ids, flags and state are ints, and the money amounts
 * and the begin and end values are strings.
 */
package com.garlebex.qybenben.domain.yuelife;

public class ShopStoredModel {
	public int spst_id;
	public int sh_id;
	public int spst_vip;
	public String spst_payMoney;
	public String spst_giveMoney;
	public String spst_allMoney;
	public int spst_isLimitTime;
	public String  spst_begin;
	public String  spst_end;
	public int spst_isLimitBuyNumber;
	public int me_id;
	public int spst_state;

}

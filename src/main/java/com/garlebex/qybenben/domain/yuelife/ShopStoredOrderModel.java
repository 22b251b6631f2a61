/*
 * A holder for one public string, pj_code, with no behavior.
 */
package com.garlebex.qybenben.domain.yuelife;

public class ShopStoredOrderModel {

	public String pj_code;

}

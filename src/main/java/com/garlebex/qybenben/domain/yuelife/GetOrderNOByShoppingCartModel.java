/*
 * Holds only the pj_code string, with no code or msg fields.
 */
package com.garlebex.qybenben.domain.yuelife;

public class GetOrderNOByShoppingCartModel {

    /**
     * pj_code
     */

    public String   pj_code;
}

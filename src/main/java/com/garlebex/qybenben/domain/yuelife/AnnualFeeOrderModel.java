/*
 * Adds the pj_code string to the fields inherited from BaseHttpResponse.
 */
package com.garlebex.qybenben.domain.yuelife;

import com.garlebex.qybenben.network.BaseHttpResponse;

public class AnnualFeeOrderModel extends BaseHttpResponse {

    /**
     * pj_code
     * code
     * msg
     */

    public String pj_code;

}

/*
 * Adds one PayInfo string to the fields inherited from BaseHttpResponse.
 */
package com.garlebex.qybenben.domain.yuelife;

import com.garlebex.qybenben.network.BaseHttpResponse;

public class AliPayInfoModel extends BaseHttpResponse {

    /**
     * payInfo
     * pj_code
     * code
     * msg
     */

    public String PayInfo;
}

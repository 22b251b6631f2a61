/*
 * Adds an html string to the fields inherited from BaseHttpResponse.
 */
package com.garlebex.qybenben.domain;

import com.garlebex.qybenben.network.BaseHttpResponse;

public class IinstallmentOrderModel extends BaseHttpResponse
{
        public String html;
}

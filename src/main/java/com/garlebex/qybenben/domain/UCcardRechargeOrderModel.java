/*
 * Wraps a code, a msg and an order info object that Gson reads from the JSON key order_info.
 */
package com.garlebex.qybenben.domain;

import com.google.gson.annotations.SerializedName;

public class UCcardRechargeOrderModel {

        public int code;

        public String msg;

        @SerializedName("order_info")
        public UCcardRechargeOrderInfoModel orderInfoModel;

}

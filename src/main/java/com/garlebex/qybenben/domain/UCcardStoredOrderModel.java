/*
 * Wraps a code, a msg and the stored order info, which Gson reads from the JSON key order_info.
 */
package com.garlebex.qybenben.domain;

import com.google.gson.annotations.SerializedName;

public class UCcardStoredOrderModel {

        public int code;

        public String msg;
        @SerializedName("order_info")

        public UCcardStoredOrderInfoModel orderInfoModel;
}

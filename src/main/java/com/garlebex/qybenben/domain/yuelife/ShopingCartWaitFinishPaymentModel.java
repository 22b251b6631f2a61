/*
 * A response holder with a code, a msg and a list of order entries, each with ids, codes and
 * names.
 */
package com.garlebex.qybenben.domain.yuelife;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopingCartWaitFinishPaymentModel {
    public int code;
    public String msg;

    /**
     * Gson fills this from the JSON key "order". The field is package-private.
     */
    @SerializedName("order")
    List<PaymentSuccessModel> paymentSuccessList;

    public class PaymentSuccessModel {
        public int or_id;
        public String or_code;
        public int tr_model;
        public String sh_name;
        public String tr_model_name;
    }
}

/*
 * Holds one past order with its shop, code, price, state, payment and delivery fields, the
 * recipient and contact strings, create and finish times, and the ordered items. Numeric codes
 * such as or_state and or_paymentType are ints, while money values stay strings.
 */
package com.garlebex.qybenben.domain.yuelife;

import java.util.List;

public class OrderHistoryDetailModel {


//    {"or_address2":"","sh_name":"","or_code":"1X401501258112","sh_id":0,"or_price":"35.0","or_id":2141,"or_paymentFlag":1,"or_state":1,
// "or_address1":"","tr_model":0,"or_createTime":"2015-01-25 08:54:57","or_paymentType":2,
// "item":[{"ori_num":1,"sku_id":10001,"ori_promotion":0,"sku_name":"凤梨咕嚕肉","ori_price":"35.0"}]}]

    public String or_address2;

    public String sh_name;

    public String or_code;

    //商家id
    public int sh_id;

    public String or_price;

    public int or_id;

    public int or_paymentFlag;

    public int or_state;

    public String or_address1;

    public int tr_model;

    public String or_createTime;

    public int or_paymentType;

    public int show_waiter;

    public String or_postcode;

    public String or_forname;

    public String or_phone;

    public String or_payment;

    public String or_mobile;

    public String or_memo;

    public int or_shipment;

    public String or_postname;

    public String or_finishTime;

    public int ou_id;

    /**
     * Each entry is one OrderHistoryItemModel. There is no initialiser, so the list is null until
     * assigned.
     */
    public List<OrderHistoryItemModel> item;


}

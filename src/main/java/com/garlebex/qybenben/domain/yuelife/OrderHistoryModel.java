package com.garlebex.qybenben.domain.yuelife;

/**
 * Order list entry; or_state and or_paymentFlag use the codes listed above.
 */
public class OrderHistoryModel {


//    {"or_address2":"","sh_name":"","or_code":"1X401501258112","sh_id":0,"or_price":"35.0","or_id":2141,"or_paymentFlag":1,"or_state":1,
// "or_address1":"","tr_model":0,"or_createTime":"2015-01-25 08:54:57","or_paymentType":2,
// "item":[{"ori_num":1,"sku_id":10001,"ori_promotion":0,"sku_name":"凤梨咕嚕肉","ori_price":"35.0"}]}]


//    me_id	(num)	MemberInfo ID
//    ou_id	(num)	OrderUser ID（送餐地 ID）
//    or_createTime	(string)	创建时间
//    or_id	(num)	Order ID
//    sh_id	(num)	ShopInfo ID
//    sh_name	(string)	所属商店
//    or_code	(string)	订单号
//    or_forname	(string)	收货人姓名
//    or_payment	(string)	支付金额
//    or_memo	(string)	订单备注
//    or_state	(num)	订单状态 0.待支付 1、待发货 2、已发货 3、已收货 ,4、已完成 5、已取消
//    or_shipment(num)	订单送货方式 @送货方式
//    or_paymentType(num)	支付方式 @ 支付方式
//    or_paymentFlag(num)	支付标识 0:货到付款 1:已支付 2:未支付
//    tr_model	(num)	行业模块
//    or_address1	(string)	送货地址
//    or_address2	(string)	送货地址2

    public int me_id;

    /**
     * ou_id is a string here, though the list above gives it as a number; Gson accepts either.
     */
    public String ou_id;

    public String or_createTime;

    public int or_id;

    //商家id
    public int sh_id;

    public String sh_name;

    public String or_code;

    public String or_forname;

    public String or_payment;

    public String or_memo;

    public int or_state;

    public int or_shipment;

    public String or_address1;

    public String or_address2;

    public int or_paymentFlag;

    public int tr_model;

}

package com.garlebex.qybenben.domain.yuelife;

/**
 * Shop coupon offer. Each isLimit flag is 0 for no and 1 for yes, and spc_objType follows the
 * codes listed above.
 */
public class ShopCouponModel {

//    spc_number:5,  #数量
//    spc_begin:"2015-03-06",  #开始时间
//    spc_couponEnd:"2015-04-24",  #优惠结束日期
//    spc_id:1700,  #优惠劵 ID
//    spc_isLimitNumber:0,  #数量限制（0否，1是）
//    spc_orderMoney:"48.00",  #订单金额大于（满）(单位：元)
//    spc_objType:7,  #优惠目标 -1商品、0商家、1外卖 2门票 3预约 4记次 5家政 6房产 7括约
//    spc_objID:528867,  #优惠目标 ID
//    spc_cutMoney:30,  #优惠金额(单位：元)
//    spc_isLimitCouponTime:1,  #优惠劵领取时间限制（0否，1是）
//    spc_name:"吹牛"  #优惠卷名称
//    spc_isLimitTime:0,  #有效期限制（0否，1是）
//    spc_isLimitGetNumber:1,  #单个账户领取数量限制（0否，1是）
//    spc_couponBegin:"2015-04-01",  #优惠劵领取开始时间
//    spc_isGeted:false  # 是否已经领取

    //商家id
    public int sh_id;

    public int spc_number;

    public String spc_couponEnd;

    public String spc_begin;

    public int spc_id;

    public int spc_isLimitNumber;

    /**
     * Amounts are strings in yuan, such as "48.00".
     */
    public String  spc_orderMoney;

    public int spc_isLimitCouponTime;

    public String spc_couponBegin;

    public int spc_isLimitTime;

    public int spc_isLimitGetNumber;

    public String spc_name;

    public String spc_cutMoney;

    public String spc_end;

    public int spc_objType;

    public int spc_objID;

    //是否已经领取
    public boolean isGeted;
}

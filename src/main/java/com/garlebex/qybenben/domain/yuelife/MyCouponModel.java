package com.garlebex.qybenben.domain.yuelife;

/**
 * 我的优惠券
 */
public class MyCouponModel {

//    spc_name:"商    #优惠券名称
//    spc_cutMoney:  #减免金额
//    spc_tips:"",    #使用条件的描述，如果有的话，有描述就限制了使用范围，没有描述就任意使用（除了通用我的优惠券模块，所有地方都一样）
//    spc_begin:"2015-7-31"    #优惠劵开始时间#使用期限较短的，放前
//    spc_end:"2015-8-15"    #优惠劵结束时
//    cb_orderMoney:"66.00"    #订单金额要大于红包金额才能使用(单位：元)
//    me_id:1000001800,    #MemberInfo ID
//    disabled:0,    #优惠劵状态(0可用,-1即将过期,-2已失效)
//    spc_id:3345,    #优惠劵 ID
//    mc_id:2402    #MemberCoupon ID
//    disable 1不可用，0可用


    public int spc_isLimitGetNumber;

    /**
     * Field names match the JSON keys. disabled is 0 when usable, -1 when expiring soon and -2
     * when expired, as listed above.
     */
    public String spc_couponBegin;

    public int spc_number;

    public String  spc_couponEnd;

    public int spc_isLimitTime;

    public int spc_isLimitNumber;

    public int spc_isLimitCouponTime;

    public int spc_objType;

    public String spc_orderMoney;

    public int spc_id;

    public int spc_objID;

    public String spc_begin;

    public String spc_end;

    public String spc_name;

    public String spc_cutMoney;

    public String spc_tips;


    public int disabled;

    public int me_id;

    //商家id
    public int sh_id;

    public int tr_model;// 行业模块

    public int tr_id;

    public int mc_id;

    public String sh_name;

}

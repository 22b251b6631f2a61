package com.garlebex.qybenben.domain.yuelife;

/**
 * A member's stored-value record at a shop; sh_pic and tr_id are not in the list above.
 */
public class MyShopStoredModel {


//    ms_name	(string)	储值活动名称
//    ms_money	(string)	储值金额
//    ms_createTime	(String)	创建时间
//    ms_id	(num)	id
//    sh_name	(string)	商家名称
//    sh_id	(num)	商家id
//    tr_model	(num)	行业模块
//    co_id	(num)	行业id
//




    public String ms_name;

    public String ms_money;

    public String ms_createTime;

    public int ms_id;

    public String sh_name;

    public int sh_id;

    public int tr_model;

    public int co_id;

    public String sh_pic;

    public int tr_id;
}

package com.garlebex.qybenben.domain.yuelife;

/**
 * 商家
 */
public class ShopModel {

    /**
     * sh_citycode1   (string)   所在省 110000
     * sh_cityname1  (string)    为 "北京市"
     * sh_citycode2   (string)   所在市 110100
     * sh_cityname2  (string)    为 "市辖区"
     * sh_citycode3  (string)    所在区（县）
     * sh_cityname3  (string)    “昌平区”
     * sh_citycode4   (string)   为 “0”
     * sh_cityname4  (string)    为 "北京市"
     * sh_deliveryMethod	(String)	配送方式 （商家提供）
     * sh_addr	(string)	地址
     * sh_scoreAvg	(String)	平均分
     * sh_status	(num)	0：待审核   1：已审核   2：已删除   3：关闭  4：账户锁定
     * sh_personPhone	(string)	联系手机
     * sh_quartername	(string)	所在街道名称
     * goldCount	(num)	是否有黄金劵
     * normalCount	(num)	是否有普通活动
     * sh_memo	(string)	简介
     * sh_id	(num)	ShopInfo ID
     * sh_vipLevel	(num)	商家等级 （VIP1,VIP2,VIP3）
     * sh_pic	(string)	商家封面
     * sh_latitude	(String)	纬度
     * sh_openingTime	(string)	营业时间（格式为时分）
     * sh_image	(string)	商家封面
     * og_discount	(string)	是否有90折活动 0：是 1：否
     * ogCount	(num)	是否有优惠券活动
     * sh_name	(string)	商家名称
     * sh_distribution	(num)	配送范围(大致)（商家提供）
     * secondkillCount	(num)	是否有秒杀
     * sh_evaluateNum	(num)	评论数量
     * sh_orderNum	(num)	点餐数量
     * me_id	(num)	MemberInfo ID
     * sh_closingTime	(string)	打烊时间（格式为时分）
     * sh_domain	(string)	商家域名
     * sh_personEmail	(string)	联系邮箱
     * sh_avgprice	(string)	平均消费
     * isSend	(num)	是否可配送 1：可配送  0：不可配送
     * tr_model	(num)	行业模块
     * sh_longitude	(String)	经度
     * tr_id	(num)	行业ID
     * silverCount	(num)	是否有银券
     * co_id	(num)	用户行业ID
     * storedCount	(num)	是否储值
     * distance	(string)	距离
     * sh_phone	(string)	电话
     * sh_person	(string)	联系人
     */

    public String sh_citycode1;

    /**
     * Four-level location. For example, code1 110000 is Beijing, code2 110100 is the city
     * districts, and code4 is "0".
     */
    public String sh_cityname1;

    public String sh_citycode2;

    public String sh_cityname2;

    public String sh_citycode3;

    public String sh_cityname3;

    public String sh_citycode4;

    public String sh_cityname4;

    public String sh_openingTime;

    public String sh_deliveryMethod;

    public String sh_addr;

    public String sh_closingTime;

    public String sh_scoreAvg;

    public int sh_distribution;

    /**
     * sh_status is 0 pending review, 1 approved, 2 deleted, 3 closed, 4 locked.
     */
    public int sh_status;

    public String sh_personPhone;

    public String sh_quartername;

    /**
     * og_discount is "0" when the discount is on and "1" when it is off, the reverse of the usual
     * flag.
     */
    public String og_discount;

    /**
     * These counts are used as yes or no flags for each promotion kind.
     */
    public int ogCount;

    public String sh_quartercode;

    public int goldCount;

    public int normalCount;

    public String sh_memo;

    public int sh_id;

    /**
     * VIP level is 1 to 3.
     */
    public int sh_vipLevel;

    public String sh_pic;

    public String sh_latitude;

    public String sh_image;

    public String sh_name;

    public int secondkillCount;

    public int sh_evaluateNum;

    public int sh_orderNum;

    public int me_id;

    public String sh_domain;

    public String sh_personEmail;

    //平均消费
    public String sh_avgprice;

    /**
     * isSend is 1 when delivery is possible and 0 when it is not.
     */
    public int isSend;

    public int tr_model;

    public String sh_longitude;

    public int tr_id;

    public int silverCount;

    public int co_id;

    public int storedCount;

    public String distance;

    public String sh_phone;

    //联系人
    public String sh_person;

    public String sh_promotion;
    }

/*
 * Holds a shop's detail reply: status code and msg, identity, contact, coordinates and four city
 * code and name pairs. It also carries hours, one counter per offer kind, and four nested lists of
 * images, service times, service areas and freight rules, each typed by an inner class declared
 * here.
 */
package com.garlebex.qybenben.domain.yuelife;

import java.util.List;

/**
 * 商家详情
 */
public class ShopDetailModel {

    public int code;

    public String msg;

    public int me_id;

    public int co_id;

    public String sh_domain;

    public String sh_pic;

    public String sh_person;

    public int sh_vipLevel;

    public String sh_promotion;

    /**
     * Latitude and longitude are strings and need parsing before any numeric use.
     */
    public String sh_latitude;

    public String sh_longitude;

    public String sh_name;

    public String sh_addr;

    public String sh_phone;

    //配送方式(商家提供)
    public String sh_deliveryMethod;

    //营业时间
    public String sh_openingTime;

    //打烊时间
    public String sh_closingTime;

    //配送范围(大致)
    public int sh_distribution;

    public String distance;

    public int sh_wifi;

    public int sh_freeparking;

    public int sh_internet;

    public String sh_personPhone;

    public String sh_personEmail;

    public String sh_citycode1;

    public String sh_cityname1;

    public String sh_citycode2;

    public String sh_cityname2;

    public String sh_citycode3;

    public String sh_cityname3;

    public String sh_citycode4;

    public String sh_cityname4;

    public String sh_memo;

    public String sh_avgprice;

    /**
     * Holds one int per offer kind: normal, silver, gold, second-kill, og and stored, each 0 by
     * default.
     */
    public int normalCount;

    public int silverCount;

    public int goldCount;

    public int secondkillCount;

    public int ogCount;

    public int storedCount;

    public int isSend;

    public int sh_id;

    public int sh_collectNum;

    public int sh_evaluateNum;

    public int sh_orderNum;

    public int tr_id;

    public int tr_model;

    public int sh_status;

    public String sh_scoreAvg;

    public String sh_quartercode;

    public String sh_quartername;
    public String expressTime;
    public String expressArea;
    public String doorServiceTime;
    public String doorServiceArea;
    public String shopfreight;
    public int show_waiter;
    //非后台数据
    public int iscollect = 0;
    /**
     * Has no initialiser, so the list is null until assigned; the same holds for the other three
     * lists.
     */
    public List<Sh_ImageItemModel> sh_imageList;//商家图片jsonarray

    /**
     * Declared non-static, so creating one with new needs an enclosing ShopDetailModel, as
     * outer.new Sh_ImageItemModel().
     */
    public class Sh_ImageItemModel {
        public String sh_image;
        public String sh_imagename;
        public int sh_imagetype;// 商家图片类型 0:商家广告1:商家汉堡2:商家logo5:内景 6:门头 7:营业执照 8:地址照片 9:功能证件
    }

    public List<ShopServerTimeModel> shop_server_time;//商家营业时间（除上面的营业时间外，有些跑腿类的区分“X教时间/X天时间”）

    /**
     * Also non-static; sst_type picks which kind of time sst_serviceTime describes.
     */
    public class ShopServerTimeModel {
        public int sst_id;//num    shop_server_time ID
        public int sst_type;//num    时间类型   0营业时间 1跑腿时间 2教车时间 7配送时间
        public String sst_serviceTime;//string    商家所服务的时间
        public int sh_id;//num    ShopInfo ID
    }

    public List<ShopServerAreaModel> shop_server_area;//商家服务地区(仅教车类型商家独有)

    /**
     * Also non-static; each entry pairs an area code and name with its address type.
     */
    public class ShopServerAreaModel {
        public int ssa_id;//num    shop_server_area ID
        public int ssa_type;//num    地址类型 @家政地址类型  0移动办公地点,1经常活动范围,2优先服务地址
        public String aqp_code;//string    区域代码
        public String aqp_name;//string    区域名称
        public int sh_id;//num    ShopInfo ID
    }

    public List<ShopFreightModel> shop_freight;//商家运费设置

    /**
     * Also non-static; the fee and the free-freight threshold are decimals kept as strings.
     */
    public class ShopFreightModel {
        public int sf_id;//num    shop_freight ID
        public String sf_freighFee;//小数    运费
        public String sf_orderFeeFree;//小数    达到一定量免运费
        public int sh_id;//num    ShopInfo ID
    }
}

package com.garlebex.qybenben.domain.yuelife;

/**
 *商户-商品详情
 */
public class ProductDetailModel {

//    sku_adtext: 商品文字广告
//    sku_content: 商品介绍	@悦活才有这个字段
//    sku_content_url: 商品详情url
//    sku_id: SKU ID
//    sku_name: 商品名称
//    sku_default: 是否默认 0不是 1是
//    pc_id: 颜色ID	@悦活才有这个字段
//    sku_price: 商品价格
//    pd_id: 所属的商品 ID

    public String pd_title;

    /**
     * Product detail; field names match the JSON keys. Prices are strings, and sku_content and
     * pc_id come only for yuelife items.
     */
    public int br_id;

    public String sku_modifiedTime;

    public String pd_code;

    public int scc_id;

    /**
     * sku_default is 0 for no and 1 for yes.
     */
    public int sku_default;

    public String sku_pic;

    public String sku_marketPrice;

    /**
     * Each price tier has its own promotion type next to its price string.
     */
    public int gold_promotion_type;

    public int sku_status;

    public String sku_createTime;

    public String normal_price;

    public String silver_price;

    public String sku_price;

    public String og_price;

    public int normal_promotion_type;

    public String gold_price;

    public int sku_id;

    public int pd_id;

    public int silver_promotion_type;

    public int pd_salesNum;

    public int sh_id;

    public String sku_name;

    public int pd_type;

    /**
     * sku_stock is an int here, while ShopProductItemModel holds it as a string.
     */
    public int sku_stock;

    public int pc_id;

    public String kill_price;

    public String pd_content;

    public String sku_adtext;

    public String pd_location;

//    pd_salesNum	(num)	商品销量
//    pd_location (string)	地域标签

    public String sku_content_url;

    public String pd_afterService;

    public String sku_content;

    public int pd_weight;
}

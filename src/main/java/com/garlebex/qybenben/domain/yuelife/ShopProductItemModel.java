package com.garlebex.qybenben.domain.yuelife;

/**
 * 商家商品
 */
public class ShopProductItemModel {

    /**
     * sku_price	num	商品价格
     * pd_code	string	商品货号
     * sku_pic	string	商品图片
     * scc_id	num	商品所属分级ID
     * sh_id	num	所属商店 主键
     * sku_name	string	商品名称
     * pc_id	num	商品所属颜色ID
     * sku_id	num	商品SKU主键
     * pd_salesNum	num	商品销量
     * pd_id	num	商品主键
     *
     */

    public String sku_price;

    public String sku_name;

    /**
     * Field names match the JSON keys; sku_marketprice is lowercase here, unlike sku_marketPrice
     * in ProductDetailModel.
     */
    public String sku_marketprice;

    public int pc_id;

    /**
     * scc_id and sku_stock are strings here, though ints in other models.
     */
    public String scc_id;

    public int sku_id;

    public String pd_code;

    public int pd_id;

    public String sku_stock;

    public int sh_id;

    public int pd_salesNum;

    public String sku_pic;

    public int normal_promotion_type;

    public String normal_price;

    public int gold_promotion_type;

    public String gold_price;

    public int silver_promotion_type;

    public String silver_price;

    public String kill_price;

    public String og_price;
}

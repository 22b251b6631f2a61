package com.garlebex.qybenben.domain.yuelife;

/**
 * One cart line, mapped by Gson from the field names listed below.
 */
public class ShoppingCartProductModel {
//    sht_id 是 int  主键
//    me_id 是 int 用户id
//    sh_id 是 int 商户id
//    sh_name 是 string 商户名字
//    sku_id 是 int 商品型号id
//    sku_name 是 string 商品型号名字
//    pd_id 是 int 商品id
//    sku_pic 是 string 商品型号图片
//    sht_price 是 string 商品型号价格
//    sht_num 是 int 商品型号购买数量
//    sht_selected 是 int 商品型号是否选中状态
//    sht_createTime 是 string 购物车记录创建时间
//    sht_updateTime 是 string 购物车记录更新时间

    public int sht_id;
    public int me_id;
    public int sh_id;
    public String sh_name;
    public int sku_id;
    public String sku_name;
    public int pd_id;
    public String sku_pic;
    public String sht_price;
    public int sht_num;
    /**
     * Selection state from the server as an int, not a boolean.
     */
    public int sht_selected;
    public String sht_createTime;
    public String sht_updateTime;
}

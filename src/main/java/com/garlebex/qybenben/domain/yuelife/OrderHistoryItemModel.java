/*
 * Holds one order line; only sku_id is an int, while count, promotion and price are strings.
 */
package com.garlebex.qybenben.domain.yuelife;

public class OrderHistoryItemModel {

//    {"ori_num":1,"sku_id":10001,"ori_promotion":0,"sku_name":"凤梨咕嚕肉","ori_price":"35.0"}]}]

    public int sku_id;

    public String ori_num;

    public String ori_promotion;

    public String ori_price;

    public String sku_name;

}

package com.garlebex.qybenben.domain.yuelife;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Cart confirmation summary. The int flags use 0 for unavailable and 1 for available, so test them
 * with == 1, not as booleans.
 */
public class ShoppingCartConfirmAllInfoModel {

    //    合计：sht_price_sum
//            份数：sht_count
//    会员余额可支付：memberstored_available
//    会员余额不可支付原因：memberstored_available_tip
//    不符合配送说明：available_shipment
    @SerializedName("list")
    public List<ShoppingCartProductModel> productList;
    /**
     * Totals stay strings exactly as the server formats them, so no rounding happens here.
     */
    public String sku_price_sum;
    public String sht_price_sum;
    public String sht_count;
    public int memberstored_available; // 会员余额可支付 0：不可用 1：可用
    public String memberstored_available_tip; // 会员余额不可支付情况下提示原因
    public String supermoney_available_tip; // 超能狗账户可支付情况下提示语
    public int available_shipment; // 购买商品是否服务超能狗支付 0：不可用 1：可用
    public int supermoney_available; // 超能狗账户余额可支付 0：不可用 1：可用

    /**
     * Freight total; order_price below is what is actually charged.
     */
    public String or_freight_sum;//运费

    public String order_price;//实际支付
}

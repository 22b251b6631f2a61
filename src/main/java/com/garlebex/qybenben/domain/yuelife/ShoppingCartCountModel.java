package com.garlebex.qybenben.domain.yuelife;

/**
 * Cart counters. count covers every item, while count_selected covers only ticked items.
 */
public class ShoppingCartCountModel {
//   购物车里总数 count
//    选中商品总数 count_selected
//    选中商品总价 sku_price_sum
    public int count;
    public int count_selected;
    /**
     * Boxed Double, so it stays null when the key is missing; unboxing it then throws.
     */
    public Double sku_price_sum;
    public Double sht_price_sum;
}

/*
 * Holds the reply code and msg with the shop's product list, which has no initialiser.
 */
package com.garlebex.qybenben.domain.yuelife;

import java.util.List;

/**
 * 商家商品
 */
public class ShopProductModel {

    public int code;

    public String msg;

    public List<ShopProductItemModel> productList;
}

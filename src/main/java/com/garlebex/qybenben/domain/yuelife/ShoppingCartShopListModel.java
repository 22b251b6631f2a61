package com.garlebex.qybenben.domain.yuelife;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Cart lines grouped by shop; the JSON key "list" maps onto productList.
 */
public class ShoppingCartShopListModel {
    public int sh_id; //是 int 商户id
    public String sh_name; //是  string 商户名称

    @SerializedName("list")
    public List<ShoppingCartProductModel> productList;
}

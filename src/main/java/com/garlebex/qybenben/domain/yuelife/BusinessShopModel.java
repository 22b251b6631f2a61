package com.garlebex.qybenben.domain.yuelife;

import com.garlebex.qybenben.network.BaseHttpResponse;

import java.util.List;

/**
 * 商家列表返回 {code, msg, data:[商家]}
 */
public class BusinessShopModel extends BaseHttpResponse<List<ShopModel>> {
}

/*
 * Holds one fee tier with a name, a price text, a memo and two detail lists. Both lists start as
 * empty ArrayLists, so they are not null unless something overwrites them.
 */
package com.garlebex.qybenben.domain.yuelife;

import java.util.ArrayList;
import java.util.List;

public class AnnualFeeModel {

    public String name;// vip1(String)(只显示vip2,vip3)

    public String price;// 价格(String)

    public String memo;// (String)详情

    public List<AnnualFeeDetailModel> v2List = new ArrayList<AnnualFeeDetailModel>();// [{"feeTitle":"","feeValue":"","vipsign":""}]

    public List<AnnualFeeDetailModel> v3List = new ArrayList<AnnualFeeDetailModel>();
}

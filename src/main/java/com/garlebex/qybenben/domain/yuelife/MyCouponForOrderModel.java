package com.garlebex.qybenben.domain.yuelife;

import com.garlebex.qybenben.network.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券-供提交订单使用
 */
public class MyCouponForOrderModel extends BaseHttpResponse{

    /**
     * avai_data:[  #可用优惠券
     * {
     * spc_id:num  #优惠券 ID
     * }
     */

    public List<MyCouponModel> avai_data = new ArrayList<MyCouponModel>();

    /**
     * unavai_data:[    #不可以用优惠券
     */
    public List<MyCouponModel> unavai_data = new ArrayList<MyCouponModel>();
}

package com.garlebex.qybenben.network.api;

import com.garlebex.qybenben.domain.CargoodsHotRecommendModel;
import com.garlebex.qybenben.domain.IinstallmentOrderModel;
import com.garlebex.qybenben.domain.InstallmentHistoryModel;
import com.garlebex.qybenben.domain.InstallmentOrderListModel;
import com.garlebex.qybenben.domain.LocalOilStationModel;
import com.garlebex.qybenben.domain.MemberUcardModel;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.UCardItemModel;
import com.garlebex.qybenben.domain.UCardValueModel;
import com.garlebex.qybenben.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qybenben.domain.UCcardRechargeOrderModel;
import com.garlebex.qybenben.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qybenben.domain.UCcardStoredOrderModel;
import com.garlebex.qybenben.domain.UcardRechargeOrderAliPayModel;
import com.garlebex.qybenben.domain.UcardRechargeOrderWeiXinPayModel;
import com.garlebex.qybenben.network.BaseHttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 服务卡Api
 */
public interface IUCardApi {

    /**
     * 会员服务卡列表
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<MemberUcardModel>>> getMemberUcardList(@FieldMap Map<String, String> params);

    /**
     * 卡套餐
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<UCardItemModel>>> getUCardItemList(@FieldMap Map<String, String> params);

    /**
     * 卡额度值
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<UCardValueModel>>> getUCardValueList(@FieldMap Map<String, String> params);

    /**
     * 创建虚拟卡储值订单
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UCcardStoredOrderModel> createUCcardStoredOrder(@FieldMap Map<String, String> params);

    /**
     * 确认预充值
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> confirmUcardStoredOrder(@FieldMap Map<String, String> params);

    /**
     * 取消预充值
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> cancelUcardStoredOrder(@FieldMap Map<String, String> params);
    /**
     * 充值订单详情
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UCcardStoredOrderModel> getUcardStoredOrderDetail(@FieldMap Map<String, String> params);
    /**
     * 充值列表
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<UCcardStoredOrderInfoModel>>> getUcardStoredOrderList(@FieldMap Map<String, String> params);

    /**
     * 添加加油卡
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> addOilCard(@FieldMap Map<String, String> params);
    /**
     * 删除加油卡
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<SimpleModel> delOilCard(@FieldMap Map<String, String> params);

    /**
     * 充值订单微信支付
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UcardRechargeOrderWeiXinPayModel> iucardRechargeWebViewWeiXinPay(@FieldMap Map<String, String> params);


    /**
     * 充值订单支付宝支付
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UcardRechargeOrderAliPayModel> iucardRechargeWebViewAliPay(@FieldMap Map<String, String> params);

    /**
     * 确认充值订单微信支付
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UcardRechargeOrderWeiXinPayModel> confirmUcardRechargeOrderWeiXinPay(@FieldMap Map<String, String> params);


    /**
     * 确认充值订单支付宝支付
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UcardRechargeOrderAliPayModel> confirmUcardRechargeOrderAliPay(@FieldMap Map<String, String> params);


    /**
     * 创建服务卡订单
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UCcardRechargeOrderModel> createUCcardRechargeOrder(@FieldMap Map<String, String> params);

    /**
     *服务卡订单详情
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<UCcardRechargeOrderModel> getUCcardRechargeOrderDetail(@FieldMap Map<String, String> params);

    /**
     *服务卡订单列表
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<UCcardRechargeOrderInfoModel>>> getUCcardRechargeOrderList(@FieldMap Map<String, String> params);


    /**
     * 热门推荐
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<CargoodsHotRecommendModel>>> cargoodsHotRecommend(@FieldMap Map<String, String> params);

    /**
     * 创建分期订单
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<IinstallmentOrderModel> createIinstallmentOrder(@FieldMap Map<String, String> params);

    /**
     * 分期订单列表
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<InstallmentOrderListModel>>> getInstallmentOrderList(@FieldMap Map<String, String> params);

    /**
     * 分期历史记录
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<InstallmentHistoryModel>>> getInstallmentHistoryList(@FieldMap Map<String, String> params);

    /**
     * 本地加油站
     */
    @FormUrlEncoded
    @POST("app.php")
    Observable<BaseHttpResponse<List<LocalOilStationModel>>> getLocalOilStationList(@FieldMap Map<String, String> params);

}

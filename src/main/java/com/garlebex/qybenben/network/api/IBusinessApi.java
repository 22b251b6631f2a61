package com.garlebex.qybenben.network.api;

import com.garlebex.qybenben.domain.CityListModel;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.TempAddOilCardPassWordModel;
import com.garlebex.qybenben.domain.yuelife.AddBankCardResultModel;
import com.garlebex.qybenben.domain.yuelife.AliPayInfoModel;
import com.garlebex.qybenben.domain.yuelife.AnnualFeeOrderModel;
import com.garlebex.qybenben.domain.yuelife.BankCardModel;
import com.garlebex.qybenben.domain.yuelife.BankInfoModel;
import com.garlebex.qybenben.domain.yuelife.BusinessShopModel;
import com.garlebex.qybenben.domain.yuelife.BusinessTypeModel;
import com.garlebex.qybenben.domain.yuelife.CanYinCatalogModel;
import com.garlebex.qybenben.domain.yuelife.CanYinProductModel;
import com.garlebex.qybenben.domain.yuelife.GetOrderNOByShoppingCartModel;
import com.garlebex.qybenben.domain.yuelife.InsteadPayModel;
import com.garlebex.qybenben.domain.yuelife.MyCouponForOrderModel;
import com.garlebex.qybenben.domain.yuelife.MyShopStoredModel;
import com.garlebex.qybenben.domain.yuelife.OrderHistoryDetailModel;
import com.garlebex.qybenben.domain.yuelife.OrderHistoryModel;
import com.garlebex.qybenben.domain.yuelife.PcaModel;
import com.garlebex.qybenben.domain.yuelife.ProductDetailModel;
import com.garlebex.qybenben.domain.yuelife.ShopCouponModel;
import com.garlebex.qybenben.domain.yuelife.ShopCustomCatalogModel;
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.domain.yuelife.ShopProductCommentModel;
import com.garlebex.qybenben.domain.yuelife.ShopStoredModel;
import com.garlebex.qybenben.domain.yuelife.ShopStoredOrderModel;
import com.garlebex.qybenben.domain.yuelife.ShopUserAddressModel;
import com.garlebex.qybenben.domain.yuelife.ShopingCartWaitFinishPaymentModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartConfirmAllInfoModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartCountModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartShopListModel;
import com.garlebex.qybenben.domain.yuelife.UserMode;
import com.garlebex.qybenben.domain.yuelife.WXPAYParameterModel;
import com.garlebex.qybenben.network.BaseHttpResponse;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 生活接口Api
 */
public interface IBusinessApi {

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<UserMode>> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * 创建店铺代付订单
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> applyInsteadPay(@FieldMap Map<String, String> params);

    /**
     * 店铺开始支付
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> startPaymentSuperA(@FieldMap Map<String, String> params);

    /**
     * 取消代付
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> cancelInsteadPay(@FieldMap Map<String, String> params);

    /**
     * 确认支付
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> confirmPayment(@FieldMap Map<String, String> params);


    /**
     * 拒绝代付
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> refuseInsteadPay(@FieldMap Map<String, String> params);

    /**
     * 读取代付信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<InsteadPayModel>>> getInsteadPayInfo(@FieldMap Map<String, String> params);

    /**
     * 读取代付流程流水表信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<InsteadPayModel>>> getInsteadPayList(@FieldMap Map<String, String> params);


    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<OrderHistoryModel>>> getOrderList(@FieldMap Map<String, String> params);


    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<OrderHistoryDetailModel>> getOrderHistoryDetail(@FieldMap Map<String, String> params);


    /**
     * 获取餐饮分类信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<CanYinCatalogModel>>> getCanYinCatalogList(@FieldMap Map<String, String> params);

    /**
     * 获取餐饮商品列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<CanYinProductModel>>> getCanYinProductList(@FieldMap Map<String, String> params);

    /**
     * 获取商品详情信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<ProductDetailModel>>> getProductInfo(@FieldMap Map<String, String> params);


    /**
     * 服务卡卡费信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<ResponseBody> getCardFeeList(@FieldMap Map<String, String> params);


    /**
     * 商家主要分类
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<BusinessTypeModel>>> getBusinessTypeList(@FieldMap Map<String, String> params);


    /**
     * 商家店铺列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BusinessShopModel> getBusinessShopList(@FieldMap Map<String, String> params);

    /**
     * 读取商家信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<ResponseBody> getBusinessInfo(@FieldMap Map<String, String> params);

    /**
     * 购买年费订单信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<AnnualFeeOrderModel> buyAnnualFee(@FieldMap Map<String, String> params);

    /**
     * 店铺获取子目录服务接口
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<ShopCustomCatalogModel>>> getShopCustomCatalog(@FieldMap Map<String, String> params);

    /**
     * 店铺商品列表服务接口
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<ResponseBody> getShopProductList(@FieldMap Map<String, String> params);

    /**
     * 店铺评价信息接口
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<ShopProductCommentModel>>> getCommentList(@FieldMap Map<String, String> params);

    /**
     * 获取城市列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<CityListModel>> getCityList(@FieldMap Map<String, String> params);

    /**
     * 获取区域列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<PcaModel>>> getPCAList(@FieldMap Map<String, String> params);

    /**
     * 搜索地区
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<PcaModel>>> searchPCA(@FieldMap Map<String, String> params);

    /**
     * 搜索区域列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<PcaModel>>> getSearchAreaList(@FieldMap Map<String, String> params);

    /**
     * 店铺分店列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<ShopModel>>> getShopFenDianList(@FieldMap Map<String, String> params);


    /**
     * 读取会员储值信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<MyShopStoredModel>>> getShopStoredInfo(@FieldMap Map<String, String> params);

    /**
     * 店铺储值列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<ShopStoredModel>>> getShopStoredList(@FieldMap Map<String, String> params);

    /**
     * 会员储值订单创建
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<ShopStoredOrderModel>> getShopStoredOrder(@FieldMap Map<String, String> params);

    /**
     * 使用会员储值支付
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> startPaymentUseMemberStored(@FieldMap Map<String, String> params);

    /**
     * 获取支付宝订单信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<AliPayInfoModel> getAliPayInfo(@FieldMap Map<String, String> params);


    /**
     * 支付宝支付状态获取
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> getAliPayStatus(@FieldMap Map<String, String> params);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> confirmReceiveOrder(@FieldMap Map<String, String> params);

    /**
     * 订单删除
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> delOrder(@FieldMap Map<String, String> params);

    /**
     * 我的会员储值服务接口
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<MyShopStoredModel>>> getMyShopStoredList(@FieldMap Map<String, String> params);


    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> getCoupon(@FieldMap Map<String, String> params);

    /**
     * 读取店铺优惠券列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<ShopCouponModel>>> getShopCouponList(@FieldMap Map<String, String> params);

    /**
     * 添加收货地址
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> addShopUserAddress(@FieldMap Map<String, String> params);

    /**
     * 修改收货地址
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> updateShopUserAddress(@FieldMap Map<String, String> params);

    /**
     * 读取收货地址列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<ShopUserAddressModel>>> getUserAddressList(@FieldMap Map<String, String> params);

    /**
     * 删除我的地址
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> delShopUserAddress(@FieldMap Map<String, String> params);

    /**
     * 读取订单可用的优惠券
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<MyCouponForOrderModel> getMyCouponForOrderList(@FieldMap Map<String, String> params);

    /**
     * 读取购物车商品数量
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<ShoppingCartCountModel>> getShoppingCartCount(@FieldMap Map<String, String> params);

    /**
     * 读取订单确认页面信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<ShoppingCartConfirmAllInfoModel>> getConfirmShoppingCartList(@FieldMap Map<String, String> params);

    /**
     * 等待支付
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<ShopingCartWaitFinishPaymentModel> waittingPayment(@FieldMap Map<String, String> params);
    /**
     * 获取结束订单的订单号
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<GetOrderNOByShoppingCartModel>> getOrderNoByFinishOrder(@FieldMap Map<String, String> params);

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<ShoppingCartCountModel>> addShoppingCart(@FieldMap Map<String, String> params);

    /**
     * 读取购物车商品列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<ShoppingCartShopListModel>>> getShoppingCartList(@FieldMap Map<String, String> params);


    /**
     * 清空购物车物品
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> clearShoppingCart(@FieldMap Map<String, String> params);

    /**
     * 获取购物车订单流水号
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<GetOrderNOByShoppingCartModel>> getOrderNOByShoppingCart(@FieldMap Map<String, String> params);


    /**
     * 获取微信支付参数
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<WXPAYParameterModel> wxpay_pre_postpay(@FieldMap Map<String, String> params);


    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<AddBankCardResultModel>> addBankCard(@FieldMap Map<String, String> params);


    /**
     * 绑定银行卡等待
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> addBankCard_Watting(@FieldMap Map<String, String> params);

    /**
     * 绑定银行卡确认
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> addBankCard_Confirm(@FieldMap Map<String, String> params);

    /**
     * 解绑银行卡
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> unBindBankCard(@FieldMap Map<String, String> params);


    /**
     * 修改默认支付银行卡
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> modifyDefaultPayBank(@FieldMap Map<String, String> params);


    /**
     * 银行卡列表
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<List<BankCardModel>>> getBankCardList(@FieldMap Map<String, String> params);


    /**
     * 读取银行信息
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BaseHttpResponse<BankInfoModel>> getBankInfo(@FieldMap Map<String, String> params);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> setPayPwd(@FieldMap Map<String, String> params);


    /**
     * 发送短信接口
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> modifyPayPwd_sendsmcode(@FieldMap Map<String, String> params);

    /**
     * 验证短信接口
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> modifyPayPwd_authsmcode(@FieldMap Map<String, String> params);

    /**
     * 商家订单结束支付通知
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<SimpleModel> getWXPay_finishOrderDetail(@FieldMap Map<String, String> params);

    /**
     * 猜你喜欢
     */
    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<BusinessShopModel> guessYouLoveBusinessList(@FieldMap Map<String, String> params);

    /**
     * 读取apk版本信息
     */
    @GET()
    Observable<ResponseBody> getApkVersionInfo(@Url String url);

    /**
     * 读取地区编码
     */

    @FormUrlEncoded
    @POST("app_csmh.php")
    Observable<PcaModel> getAreaCode(@FieldMap Map<String, String> params);


    /**
     * 读取模拟加油卡密码
     */

    @FormUrlEncoded
    @POST("index.php?mod=test&action=scan_gascard")
    Observable<TempAddOilCardPassWordModel> tempAddOilCardPassWord(@FieldMap Map<String, String> params);

}

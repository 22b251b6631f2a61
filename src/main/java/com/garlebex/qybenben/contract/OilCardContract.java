/*
 * Declares the widest presenter in this package. It covers addresses, bank cards, shop and catalog
 * browsing, the shopping cart, order confirmation and payment, paying on another's behalf, order
 * history, coupons, comments, region lookup and the pay password. Every method returns void, so no
 * result reaches the caller as a return value. Cart and order methods share the productIdList,
 * userStoredId, shopId and fenDianIdList arguments. Payment methods take an orderNo String
 * together with a payPwd.
 */
package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;
import com.garlebex.qybenben.domain.yuelife.AddBankCardModel;
import com.garlebex.qybenben.domain.yuelife.ShopUserAddressModel;

import java.util.List;

public interface OilCardContract {

    interface Presenter extends BasePresenter {

        void getUserAddressList();

        void addBankCard2(AddBankCardModel model);

        void updateShopAddress(ShopUserAddressModel selectedModel);

        void saveShopAddress(ShopUserAddressModel selectedModel);

        /**
         * locLat and locLon are boxed Double, so null compiles here, while gasType is a plain int.
         */
        void getBusinessInfo(int gasType, Double locLat, Double locLon);

        void getShopCustomCatalog(int i);

        void getShoppingCartList(int query, int type);

        /**
         * pageIndex and pageSize page the list; sort and baoyou are int codes whose allowed values
         * this interface does not fix.
         */
        void getShopProductList(int shopId, int pageIndex, int pageSize, int sort, int baoyou);

        /**
         * Uses the same sort and baoyou codes as getShopProductList, with the position passed as
         * boxed Double and a payKey string.
         */
        void getBusinessShopList(int count, int pageIndex, String payKey, Double latitude, Double longitude, int sort, int baoyou);

        void getCanYinCatalogList(int fenDianId);

        void getCanYinProductList(int shopId, int catalogId, int pageIndex, int pageSize);

        void addShoppingCart(int userStoredId, int shopId, String productId, int number);

        /**
         * Takes the product ids as a List<Integer> scoped to one userStoredId and shopId; an empty
         * list type-checks but names no product.
         */
        void clearShoppingCart(List<Integer> productIdList, int userStoredId, int shopId);

        void getShoppingCartCount(int operate, int shoppingCartId);

        void getShopFenDianList(int type, String trade);

        /**
         * Takes the same selection as getOrderNOByShoppingCart below, minus the remark, so both
         * calls can be fed from one selection.
         */
        void getConfirmShoppingCartList(List<Integer> productIdList, int userAddressId, int userStoredId, int shopId, int couponId, List<Integer> fenDianIdList);

        void getOrderNOByShoppingCart(List<Integer> productIdList, int userAddressId, int userStoredId, int shopId, String remark, int couponId, List<Integer> fenDianIdList);

        void getShopStoredInfo(int shopId);

        void getUserInfo(String shopStoredId);

        /**
         * These three methods share the signature orderNo, payPwd and userStoredId and differ only
         * in name.
         */
        void startPaymentUseMemberStored(String orderNo, String payPwd, int userStoredId);

        void startPaymentSuperA(String orderNo, String payPwd, int userStoredId);

        void waitingPayment(String orderNo, String payPwd, int userStoredId);

        void getInsteadPayList(int shopId, int userStoredId, int shopStoredId);

        void getInsteadPayInfo(int shopId, int shopStoredId);

        void cancelInsteadPay(int shopId);

        void refuseInsteadPay(int instaedPayId);

        void getBankCardList();

        void getBankInfo(String shopStoredId);

        void addBankCardConfirm(String orderNo, String smsCode);

        void addBankCardWaiting(String orderNo);

        void unBindBankCard(int shopStoredId);

        void modifyDefaultPayBank(int shopStoredId);

        /**
         * Unlike the three payment methods above, this one takes both orderNo and orderId, plus a
         * bankId.
         */
        void confirmPayment(String orderNo, int orderId, String payPwd, int bankId);

        void getOrderList(int status, int userStoredId, int pageIndex);

        void delOrder(int orderId, String orderType);

        void confirmReceiveOrder(int orderId);

        void getOrderHistoryDetail(int orderId);

        /**
         * Takes several order ids at once as a list, not a single id.
         */
        void getOrderNoByFinishOrder(List<Integer> orderIdList);

        void getAliPayInfo(String orderNo, int payType);

        /**
         * Takes the same orderNo and payType pair as getAliPayInfo, so the values used for one
         * call can be reused for the other.
         */
        void getAliPayStatus(String orderNo, int payType);

        void getCardFeeList();

        void buyAnnualFee(String shopStoredId);

        void delShopUserAddress(int userAddressId);

        /**
         * A code with a level picks the entry; searchPCA below takes only a code.
         */
        void getPCAList(String code, int level);

        void getShopStoredList(int shopStoredId, int pageIndex, int shopId);

        void getMyShopStoredList();

        void loadShopStoredOrder(int shopStoredId);

        void applyInsteadPay(String orderNo, String payPwd, String userRemark);

        void getMyCouponForOrderList(int count, int pageIndex, String payKey, List<Integer> productIdList, List<Integer> fenDianIdList);

        void getShopCouponList(int shopId);

        void getCoupon(int packetId);

        void getProductInfo(int proudctId);

        void getCommentList(int shopId, int productId, int pageIndex, int pageSize, int level);

        void getCityList(String userPhone);

        void searchPCA(String code);

        void getSearchAreaList(String cityId, String areaName);

        void getAreaCode(String cityId, String districtId);

        void setPayPwd(String userPhone, String code);

        /**
         * Takes the new password here, and modifyPayPwd takes it again together with a code and a
         * userCode.
         */
        void sendModifyPayPwdSmCode(String newPwd);

        void modifyPayPwd(String userPhone, String newPwd, String code, String userCode);
    }

    interface View2 extends BaseView<Presenter> {

    }
}

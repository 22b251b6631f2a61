package com.garlebex.qybenben.contract;

import com.garlebex.qybenben.base.BasePresenter;
import com.garlebex.qybenben.base.BaseView;
import com.garlebex.qybenben.domain.yuelife.AddBankCardModel;
import com.garlebex.qybenben.domain.yuelife.ShopUserAddressModel;

import java.util.List;

/**
 * Pairs the oil card presenter with its view; the presenter carries most of the calls for these
 * screens.
 */
public interface OilCardContract {

    interface Presenter extends BasePresenter {

        void loadOilCards();

        void addBankCard2(AddBankCardModel model);

        void updateShopAddress(ShopUserAddressModel selectedModel);

        void saveShopAddress(ShopUserAddressModel selectedModel);

        /**
         * The coordinates are boxed Doubles and are passed latitude first, then longitude.
         */
        void loadNearbyStations(int gasType, Double locLat, Double locLon);

        void loadOilCardDetail(int i);

        void loadOilCardPage(int query, int type);

        void loadOilCardStats(int shopId, int pageIndex, int pageSize, int sort, int baoyou);

        void submitOilCardRecharge(int count, int pageIndex, String payKey, Double latitude, Double longitude, int sort, int baoyou);

        void deleteOilCard(int fenDianId);

        void loadOilCardBills(int shopId, int catalogId, int pageIndex, int pageSize);

        void submitOilCardOrder(int userStoredId, int shopId, String productId, int number);

        void loadOilCardIdsPage(List<Integer> productIdList, int userStoredId, int shopId);

        void updateOilCard(int operate, int shoppingCartId);

        void loadOilCardByType(int type, String trade);

        void loadOilCardFilter(List<Integer> productIdList, int userAddressId, int userStoredId, int shopId, int couponId, List<Integer> fenDianIdList);

        void loadOilCardFilterExt(List<Integer> productIdList, int userAddressId, int userStoredId, int shopId, String remark, int couponId, List<Integer> fenDianIdList);

        void selectOilCard(int shopId);

        void loadOilCardByNo(String shopStoredId);

        void loadOilCardByPhonePage(String orderNo, String payPwd, int userStoredId);

        void removeOilCardByPhonePage(String orderNo, String payPwd, int userStoredId);

        void selectOilCardByNoPage(String orderNo, String payPwd, int userStoredId);

        void loadOilCardOrders(int shopId, int userStoredId, int shopStoredId);

        void selectOilCardPage(int shopId, int shopStoredId);

        void unlockOilCard(int shopId);

        void loadOilCardFee(int instaedPayId);

        void refreshOilCards();

        void removeOilCardByNo(String shopStoredId);

        void loadOilCardByPhone(String orderNo, String smsCode);

        void selectOilCardByNo(String orderNo);

        void loadOilCardLimit(int shopStoredId);

        void loadOilCardBalance(int shopStoredId);

        void submitOilCardByNo(String orderNo, int orderId, String payPwd, int bankId);

        void updateOilCardStatus(int status, int userStoredId, int pageIndex);

        void updateOilCardByType(int orderId, String orderType);

        void resetOilCardByNo(int orderId);

        void loadOilCardHistory(int orderId);

        void loadOilCardIds(List<Integer> orderIdList);

        void loadOilCardByNoPage(String orderNo, int payType);

        void removeOilCardByNoPage(String orderNo, int payType);

        void clearOilCards();

        void resetOilCardByPhone(String shopStoredId);

        void loadOilCardDetails(int userAddressId);

        void selectOilCardByPhone(String code, int level);

        void selectOilCardStatus(int shopStoredId, int pageIndex, int shopId);

        void resetOilCards();

        void loadShopStoredOrder(int shopStoredId);

        void verifyOilCard(String orderNo, String payPwd, String userRemark);

        void submitOilCardSelection(int count, int pageIndex, String payKey, List<Integer> productIdList, List<Integer> fenDianIdList);

        void loadOilCardSummary(int shopId);

        void loadOilCardExtras(int packetId);

        void loadOilCardNotes(int proudctId);

        void removeOilCardByPhone2(int shopId, int productId, int pageIndex, int pageSize, int level);

        void loadOilCardFeeByNo(String userPhone);

        void loadOilCardLimitByNo(String code);

        void removeOilCardByPhone(String cityId, String areaName);

        void selectOilCardByPhone(String cityId, String districtId);

        void resetOilCardByPhone(String userPhone, String code);

        void loadOilCardBalanceByNo(String newPwd);

        void bindOilCard(String userPhone, String newPwd, String code, String userCode);
    }

    interface View2 extends BaseView<Presenter> {

    }
}

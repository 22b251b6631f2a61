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

        void loadWorkOrder(int type,String mobileNO);

        void deleteCard(String mobileNO);

        void saveShopAddress(ShopUserAddressModel selectedModel);

        void loadWorkOrderOrderDetailInfo(String number, int ident);

        /**
         * The coordinates are boxed Doubles and are passed latitude first, then longitude.
         */
        void loadNearbyStations(int gasType, Double locLat, Double locLon);

        void unBindSelectUser(String cardNo, String phoneNo);

        /**
         * Four string arguments with no types to tell them apart, so their order must be kept.
         */
        void loadOilCardOrderDetailInfo(String number, String idno, String code, String dzNo);

        void openSelectPerson(String name, String phone, String pwd);

        void loadOilCardOrder(int type, String mobileNO);

        void loadWorkOrderType(int identifier);

        void loadOilCardOrderDetail(String nos);

        void loadOilCardDetail(int i);

        /**
         * The page number is the last argument, after the type and the id number.
         */
        void loadOilCardPageByNo(int m, int type, String idno, int page);

        void getRefreshWorkOrder(int inflow, int identifier);

        void removeCardByNo(String cardNo, String phoneNo);

        void confirmOperateSn(String inflowSn, String cardNo, int type);

        void exchangeCoupon(String engineNO, String amount, int identifier);

        void loadOilCardPage(int query, int type);

        void loadBankCard(String idCardNO);

        void confirmOperate(String number, String code, int type);

        void getInvalidPassword(String loadingSn, int startFlow);

        void loadSelectPersonPage(String number, int page, String orderSn, int pageCount);

        void loadOilCardType(String engineNO, int identifier);

        void loadOilCardOrderTimes(String powerId);

        /**
         * The paged loaders below all end with page and then page size.
         */
        void loadPage(int type, int page, int pageSize);

        void loadStatePage(int type, int state, int page, int pageSize);

        void loadSortedPage(int type, int state, int sort, int page, int pageSize);

        /**
         * Here latitude comes before longitude, the same order as loadNearbyStations.
         */
        void searchNearbyPage(int type, int sort, String keyword, Double lat, Double lon, int page, int pageSize);

        /**
         * The ids and counts lists are passed side by side.
         */
        void submitSelection(int id, int type, String remark, List<Integer> ids, List<Integer> counts);

        void loadByIds(List<Integer> ids);

        void loadByIdsPage(List<Integer> ids, int page, int pageSize);

        /**
         * Two id lists are passed; the first is the main list and the second is passed last.
         */
        void submitItems(List<Integer> ids, int id, int type, int count, int state, List<Integer> extraIds);

        /**
         * Same arguments as submitItems, with a remark placed before the state.
         */
        void submitItemsWithRemark(List<Integer> ids, int id, int type, int count, String remark, int state, List<Integer> extraIds);

        void refresh();

        void loadPageById(int id, int page, int pageSize);

        void loadSortedPageById(int id, int type, int sort, int page, int pageSize);

        void loadSummary();

        void loadById(int id);

        void updateById(int id, int value);

        void updateByIdAndType(int id, int type, int value);

        void verify(String account, String code);

        void loadConfig();

        void deleteById(int id);

        void updateValue(String key, String value);

        void cancelById(int id);

        void cancelByNo(String number);

        void confirmById(int id);

        void confirmByNo(String number);

        void loadDetailById(int id);

        void loadDetailByNo(String number);

        void loadTypeList(int type);

        void loadStateList(int state);

        void loadRecordPage(int page);

        void loadHistoryPage(int page);

        void selectItem(int id);

        void unselectItem(int id);

        void loadCount(int type);
    }

    interface View2 extends BaseView<Presenter> {

    }
}

/*
 * Sends this presenter's shop, cart, order, payment, bank card, address, coupon and region
 * requests, and passes each answer to the view as a numbered message. Every public method builds
 * the same pipeline. YueLifeParamsHelper builds the request map, and an IBusinessApi proxy from
 * the RetrofitHelper singleton sends it. An RxUtils transformer or an inline flatMap turns the
 * server's code into data or a ServerException. HttpExceptionFunc then takes over the error
 * stream, and a MyObserver subclass calls view.handleMsg with one code for success and another,
 * carrying ex.getDisplayMessage(), for failure. No public method calls another, so requests can
 * start in any order; the only state they share is the view and the subscriptions registered
 * through addSubscrebe.
 */
package com.garlebex.qybenben.presenter;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.CityListModel;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.yuelife.AddBankCardModel;
import com.garlebex.qybenben.domain.yuelife.AddBankCardResultModel;
import com.garlebex.qybenben.domain.yuelife.AliPayInfoModel;
import com.garlebex.qybenben.domain.yuelife.AnnualFeeModel;
import com.garlebex.qybenben.domain.yuelife.AnnualFeeOrderModel;
import com.garlebex.qybenben.domain.yuelife.AnnualFeeTotalModel;
import com.garlebex.qybenben.domain.yuelife.BankCardModel;
import com.garlebex.qybenben.domain.yuelife.BankInfoModel;
import com.garlebex.qybenben.domain.yuelife.BusinessShopModel;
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
import com.garlebex.qybenben.domain.yuelife.ShopDetailModel;
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.domain.yuelife.ShopProductCommentModel;
import com.garlebex.qybenben.domain.yuelife.ShopProductItemModel;
import com.garlebex.qybenben.domain.yuelife.ShopProductModel;
import com.garlebex.qybenben.domain.yuelife.ShopStoredModel;
import com.garlebex.qybenben.domain.yuelife.ShopStoredOrderModel;
import com.garlebex.qybenben.domain.yuelife.ShopUserAddressModel;
import com.garlebex.qybenben.domain.yuelife.ShopingCartWaitFinishPaymentModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartConfirmAllInfoModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartCountModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartShopListModel;
import com.garlebex.qybenben.domain.yuelife.UserMode;
import com.garlebex.qybenben.network.JsonParse;
import com.garlebex.qybenben.network.YueLifeParamsHelper;
import com.garlebex.qybenben.network.api.IBusinessApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Implements OilCardContract.Presenter but reports to an OilCardContract.View2. Every public
 * method returns void, and its outcome reaches the caller only as a view.handleMsg call carrying
 * an int code and a payload. The codes used in this class are all distinct, and the payload type
 * depends on the code, so a new method needs a fresh pair of codes.
 */
public class YueLifePresenter extends RxPresenter implements OilCardContract.Presenter {
    /**
     * Logcat tag built from the simple class name; the only log call that uses it is in the error
     * path of getMyCouponForOrderList.
     */
    private static final String TAG = YueLifePresenter.class.getSimpleName();
    /**
     * The single receiver of every success and error message. It is package-private and assigned
     * only in the constructor; no method here reassigns it.
     */
    OilCardContract.View2 view;

    /**
     * Guava's checkNotNull throws NullPointerException on a null view. The presenter therefore
     * cannot be built without a receiver, and the observers below can call view.handleMsg without
     * null checks.
     */
    public YueLifePresenter(OilCardContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
    }
    /**
     * Fetches one shop's detail as a raw ResponseBody and parses it by hand, so that server code 2
     * has its own branch instead of failing. A ShopDetailModel is posted as 20009, and any failure
     * as 20010 with a display string. count, latitude and longitude go to getBusinessInfoMap in
     * that order.
     */
    @Override
    public void getBusinessInfo(int count, Double latitude, Double longitude) {
        // addSubscrebe receives the Subscription that subscribe returns, so the base RxPresenter
        // holds this request alongside every other one this presenter starts.
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getBusinessInfo(YueLifeParamsHelper.getBusinessInfoMap(count, latitude, longitude))
                .compose(RxUtils.handleRxThread())
                .flatMap(new rx.functions.Func1<ResponseBody, Observable<ShopDetailModel>>() {
                    // Maps the raw body to an Observable of data or of an error. flatMap is used
                    // because each outcome needs a different stream, not just a different value.
                    @Override
                    public  Observable<ShopDetailModel> call(ResponseBody response) {
                        Observable<ShopDetailModel>    observable;
                        try {
                            // OkHttp's ResponseBody.string() reads the whole body and can be
                            // consumed only once. The text is therefore taken once here and parsed
                            // from memory.
                            final ShopDetailModel dataStream = JsonParse.parseShopDetailModelRes(response.string());

                            // The branch depends on code alone; msg is read only when building an
                            // error.
                            int code = dataStream.code;
                            switch (code) {
                                // Code 2 is handed to createData with null rather than to
                                // Observable.error, so a missing shop does not raise a
                                // ServerException here.
                                case 2:                  //数据不存在
                                    observable = RxUtils.createData(null);
                                    break;
                                case 1:                          //获取数据成功
                                    observable = RxUtils.createData(dataStream);
                                    break;
                                // Every other code, for example 0 or 5, becomes a ServerException
                                // that carries the server's own code and msg into the error path,
                                // which ends in message 20010.
                                default:
                                    observable = Observable.error(new ServerException(code, dataStream.msg));
                                    break;
                            }
                        } catch (Exception e) {
                            // Any failure inside the try ends up here: an IOException from
                            // string(), a parse exception, or a null parse result dereferenced at
                            // dataStream.code.
                            e.printStackTrace();
                            // Read and parse failures are reported with the fixed code 123 and the
                            // text "JSON解析错误". This turns them into an error Observable instead of
                            // an exception thrown out of call.
                            observable = Observable.error(new ServerException(123, "JSON解析错误"));
                        }

                        return observable;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<ShopDetailModel>() {
                    // onSuccess forwards the payload unchanged to handleData, a plain method
                    // declared on this anonymous observer and not an override.
                    @Override
                    protected void onSuccess(ShopDetailModel data) {
                        handleData(data);
                    }

                    // handleData is the one place where a success payload becomes a view message.
                    // The whole ShopDetailModel, wrapper fields included, is handed over as it is.
                    protected void handleData(ShopDetailModel data) {
                        view.handleMsg(20009,data);
                    }

                    // Errors from the request, from the flatMap above and from HttpExceptionFunc
                    // all arrive here as an ApiException.
                    @Override
                    protected void onError(ApiException ex) {
                        // getDisplayMessage() supplies a String, so the view gets a model object
                        // under 20009 but plain text under 20010 and must pick the payload type by
                        // code.
                        view.handleMsg(20010, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Pages one shop's products, with sort and baoyou passed as extra filters. Like
     * getBusinessInfo it parses the raw body itself, but on code 1 it emits only the productList
     * field. The view therefore receives a List<ShopProductItemModel> under 20007 and never the
     * wrapper's code or msg; errors go out as 20008.
     */
    @Override
    public void getShopProductList(int shopId, int pageIndex, int pageSize, int sort, int baoyou) {
        // Like every request here, it asks the RetrofitHelper singleton for the IBusinessApi proxy
        // on each call instead of keeping one in a field.
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getShopProductList(YueLifeParamsHelper.getShopProductListMap(shopId,pageIndex,pageSize,sort,baoyou))
                .compose(RxUtils.handleRxThread())
                .flatMap(new rx.functions.Func1<ResponseBody, Observable<List<ShopProductItemModel>>>() {
                    @Override
                    public Observable<List<ShopProductItemModel>> call(ResponseBody response) {
                        Observable<List<ShopProductItemModel>>    observable;
                        // Reading and parsing sit inside one try, so any failure becomes an error
                        // Observable rather than an exception escaping call.
                        try {
                            // The ShopProductModel wrapper is kept only long enough to read code,
                            // msg and productList.
                            final ShopProductModel data = JsonParse.parseShopProductModelRes(response.string());
                            int code = data.code;
                            switch (code) {
                                case 2:                  //数据不存在
                                    // An empty page reported as code 2 follows the same null route
                                    // as the detail request and is not turned into a
                                    // ServerException.
                                    observable = RxUtils.createData(null);
                                    break;
                                case 1:                          //获取数据成功
                                    // productList is forwarded without a size or null check, so an
                                    // empty page on code 1 reaches the view as an empty list.
                                    observable = RxUtils.createData(data.productList);
                                    break;
                                default:
                                    observable = Observable.error(new ServerException(code, data.msg));
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Uses the same fixed code 123 and text as the detail parser, so the
                            // view sees identical error text for both requests.
                            observable = Observable.error(new ServerException(123, "JSON解析错误"));
                        }
                        return observable;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<ShopProductItemModel>>() {
                    @Override
                    protected void onSuccess(List<ShopProductItemModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<ShopProductItemModel> data) {
                        // Only the list is posted. pageIndex, pageSize, sort and baoyou are not
                        // echoed back, so the view must remember which page and filter it asked
                        // for.
                        view.handleMsg(20007,data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20008,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Loads a shop's custom catalogs through RxUtils.handleResult. Before the view sees them, a
     * synthetic catalog is inserted at the head. Success posts 20011 and failure posts 20012.
     */
    @Override
    public void getShopCustomCatalog(int shopId) {
        // handleResult comes after the thread transformer and before HttpExceptionFunc, so any
        // error it raises also goes through the error mapping.
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getShopCustomCatalog(YueLifeParamsHelper.getShopCustomCatalogMap(shopId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<ShopCustomCatalogModel>>() {
                    @Override
                    protected void onSuccess(List<ShopCustomCatalogModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<ShopCustomCatalogModel> models) {
                        // The entry with id 0 and label "全部分类" is created anew on every success,
                        // and the server's catalogs follow it. For example, three catalogs from
                        // the server reach the view as four, with the server's first one at index
                        // 1, so any index the view maps back to server data is offset by one.
                        ShopCustomCatalogModel model = new ShopCustomCatalogModel(0,"全部分类");
                        // add(0, …) changes the list the pipeline delivered in place, and that
                        // same list object is what message 20011 carries.
                        models.add(0, model);
                        view.handleMsg(20011, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20012, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * This endpoint already yields a typed BusinessShopModel, so the flatMap only checks its code
     * instead of parsing a body. Code 1 emits getData() as the shop list for 20001. Every other
     * code, 2 included, becomes a ServerException and ends as 20002. The map comes from
     * guessYouLoveBusinessListMap with count, pageIndex, payKey, latitude, longitude, sort and
     * baoyou in that order.
     */
    @Override
    public void getBusinessShopList(int count, int pageIndex, String payKey, Double latitude, Double longitude, int sort, int baoyou) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getBusinessShopList(YueLifeParamsHelper.guessYouLoveBusinessListMap(count, pageIndex, payKey, latitude, longitude,sort,baoyou))
                .compose(RxUtils.handleRxThread())
                .flatMap(new rx.functions.Func1<BusinessShopModel, Observable<List<ShopModel>>>() {
                    @Override
                    public Observable<List<ShopModel>> call(BusinessShopModel response) {
                        Observable<List<ShopModel>>    observable;
                        int code = response.getCode();
                        // Only 1 counts as success here; unlike the raw-body parsers, there is no
                        // separate branch for 2.
                        if (1 == code) {
                            observable = RxUtils.createData(response.getData());
                        } else {
                            // getMsg() and the code travel inside the ServerException, so the
                            // error path keeps the server's own reason.
                            observable = Observable.error(new ServerException(code, response.getMsg()));
                        }

                        return observable;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<ShopModel>>() {
                    @Override
                    protected void onSuccess(List<ShopModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<ShopModel> models) {
                        // The shop list is posted under 20001, the lowest message code in this
                        // class.
                        view.handleMsg(20001, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20002, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Loads the catalogs for one fenDianId. It uses the shared handleResult transformer, not an
     * inline flatMap, to turn the response into List<CanYinCatalogModel>. The list reaches the
     * view unchanged as 20013, and failures post 20014.
     */
    @Override
    public void getCanYinCatalogList(int fenDianId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getCanYinCatalogList(YueLifeParamsHelper.getCanYinCatalogListMap(fenDianId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<CanYinCatalogModel>>() {
                    @Override
                    protected void onSuccess(List<CanYinCatalogModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<CanYinCatalogModel> models) {
                        view.handleMsg(20013,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20014,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Pages the products of one catalog in one shop. shopId, catalogId, pageIndex and pageSize go
     * to getCanYinProductListMap in that order, and this method does no page arithmetic of its
     * own. Results post 20015 and failures 20016.
     */
    @Override
    public void getCanYinProductList(int shopId, int catalogId, int pageIndex, int pageSize) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getCanYinProductList(YueLifeParamsHelper.getCanYinProductListMap(shopId,catalogId,pageIndex,pageSize))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<CanYinProductModel>>() {
                    @Override
                    protected void onSuccess(List<CanYinProductModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<CanYinProductModel> models) {
                        view.handleMsg(20015,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20016,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Adds number units of productId to the cart of userStoredId at shopId. productId is a String
     * here, while clearShoppingCart and the order calls take Integer ids. The server answers with
     * a ShoppingCartCountModel, posted as 20017; failures post 20018.
     */
    @Override
    public void addShoppingCart(int userStoredId, int shopId, String productId, int number) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .addShoppingCart(YueLifeParamsHelper.addShoppingCartMap(userStoredId, shopId, productId,number))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<ShoppingCartCountModel>() {
                    @Override
                    protected void onSuccess(ShoppingCartCountModel data) {
                        handleData(data);
                    }

                    protected void handleData(ShoppingCartCountModel model) {
                        view.handleMsg(20017,model);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20018,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Removes the listed products from the cart identified by userStoredId and shopId.
     * handleSimpleResult takes the place handleResult has in other chains, and the observer gets
     * only a SimpleModel status, posted as 20019; failures post 20020. productIdList goes to the
     * helper exactly as given, whether empty or not.
     */
    @Override
    public void clearShoppingCart(List<Integer> productIdList, int userStoredId, int shopId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .clearShoppingCart(YueLifeParamsHelper.clearShoppingCartMap(productIdList, userStoredId, shopId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20019,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20020,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Reads the cart for userStoredId and shopId as a List<ShoppingCartShopListModel> for message
     * 20021; errors go out as 20022.
     */
    @Override
    public void getShoppingCartList(int userStoredId, int shopId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getShoppingCartList(YueLifeParamsHelper.getShoppingCartListMap(userStoredId,shopId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<ShoppingCartShopListModel>>() {
                    @Override
                    protected void onSuccess(List<ShoppingCartShopListModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<ShoppingCartShopListModel> models) {
                        view.handleMsg(20021,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20022,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends operate together with one shoppingCartId and posts the resulting
     * ShoppingCartCountModel under 20023. addShoppingCart posts the same type under 20017, so the
     * view must tell the two apart by code, not by payload type. Failures post 20024.
     */
    @Override
    public void getShoppingCartCount(int operate, int shoppingCartId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getShoppingCartCount(YueLifeParamsHelper.getShoppingCartCountMap(operate,shoppingCartId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<ShoppingCartCountModel>() {
                    @Override
                    protected void onSuccess(ShoppingCartCountModel data) {
                        handleData(data);
                    }

                    protected void handleData(ShoppingCartCountModel model) {
                        view.handleMsg(20023,model);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20024,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Lists shops for an int type and a trade string through handleResult. It yields the same
     * List<ShopModel> type as getBusinessShopList, but under 20025 (failure 20026) and without
     * that method's inline code check.
     */
    @Override
    public void getShopFenDianList(int type, String trade) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getShopFenDianList(YueLifeParamsHelper.getShopFenDianListMap(type, trade))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<ShopModel>>() {
                    @Override
                    protected void onSuccess(List<ShopModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<ShopModel> models) {
                        view.handleMsg(20025,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20026,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends productIdList, userAddressId, userStoredId, shopId, couponId and fenDianIdList to
     * getConfirmShoppingCartListMap in that order. One ShoppingCartConfirmAllInfoModel comes back
     * as 20027, and errors post 20028. getOrderNOByShoppingCart takes the same inputs plus remark.
     */
    @Override
    public void getConfirmShoppingCartList(List<Integer> productIdList, int userAddressId, int userStoredId, int shopId, int couponId, List<Integer> fenDianIdList) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getConfirmShoppingCartList(YueLifeParamsHelper.getConfirmShoppingCartListMap(productIdList, userAddressId,userStoredId,shopId,couponId, fenDianIdList))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<ShoppingCartConfirmAllInfoModel>() {
                    @Override
                    protected void onSuccess(ShoppingCartConfirmAllInfoModel data) {
                        handleData(data);
                    }

                    protected void handleData(ShoppingCartConfirmAllInfoModel models) {
                        view.handleMsg(20027,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20028,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Takes the same inputs as getConfirmShoppingCartList, with remark inserted between shopId and
     * couponId, and receives a GetOrderNOByShoppingCartModel. It posts 20029 on success and 20030
     * on failure. getOrderNoByFinishOrder yields the same model type under different codes.
     */
    @Override
    public void getOrderNOByShoppingCart(List<Integer> productIdList, int userAddressId, int userStoredId, int shopId, String remark, int couponId, List<Integer> fenDianIdList) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getOrderNOByShoppingCart(YueLifeParamsHelper.getOrderNOByShoppingCartMap(productIdList, userAddressId,userStoredId,shopId,remark,couponId, fenDianIdList))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<GetOrderNOByShoppingCartModel>() {
                    @Override
                    protected void onSuccess(GetOrderNOByShoppingCartModel data) {
                        handleData(data);
                    }

                    protected void handleData(GetOrderNOByShoppingCartModel models) {
                        view.handleMsg(20029,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20030,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Takes no arguments, so getUserAddressListMap builds the whole map on its own. Any user
     * identity the request needs comes from outside this presenter. The list of
     * ShopUserAddressModel posts 20031, and failures post 20032.
     */
    @Override
    public void getUserAddressList() {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getUserAddressList(YueLifeParamsHelper.getUserAddressListMap())
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<ShopUserAddressModel>>() {
                    @Override
                    protected void onSuccess(List<ShopUserAddressModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<ShopUserAddressModel> models) {
                        view.handleMsg(20031,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20032, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Looks up MyShopStoredModel entries for one shopId. The element type matches
     * getMyShopStoredList, but this request posts 20033 on success and 20034 on failure.
     */
    @Override
    public void getShopStoredInfo(int shopId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getShopStoredInfo(YueLifeParamsHelper.getShopStoredInfoMap(shopId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<MyShopStoredModel>>() {
                    @Override
                    protected void onSuccess(List<MyShopStoredModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<MyShopStoredModel> models) {
                        view.handleMsg(20033,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20034,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * shopStoredId is a String here, while unBindBankCard and modifyDefaultPayBank take it as an
     * int; the helper receives it unchanged. The UserMode result posts 20037 and errors post
     * 20038.
     */
    @Override
    public void getUserInfo(String shopStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getUserInfo(YueLifeParamsHelper.getUserInfoMap(shopStoredId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<UserMode>() {
                    @Override
                    protected void onSuccess(UserMode data) {
                        handleData(data);
                    }

                    protected void handleData(UserMode models) {
                        view.handleMsg(20037,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20038,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends orderNo, payPwd and userStoredId through handleSimpleResult. Only a SimpleModel status
     * comes back, as 20039, so the view learns whether the call succeeded but gets no other
     * detail. Failures post 20040.
     */
    @Override
    public void startPaymentUseMemberStored(String orderNo, String payPwd, int userStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .startPaymentUseMemberStored(YueLifeParamsHelper.startPaymentUseMemberStoredMap(orderNo, payPwd,userStoredId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20039,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20040,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Takes the same arguments and helper shape as startPaymentUseMemberStored and also uses
     * handleSimpleResult. It differs only in calling startPaymentSuperA and in its codes: 20041 on
     * success and 20042 on failure.
     */
    @Override
    public void startPaymentSuperA(String orderNo, String payPwd, int userStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .startPaymentSuperA(YueLifeParamsHelper.startPaymentSuperAMap(orderNo, payPwd,userStoredId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20041,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20042,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Queries an order with the same three arguments as the payment calls, but accepts two server
     * codes as success. The inline flatMap lets codes 1 and 3 through as data and turns every
     * other code into a ServerException. handleData then posts 20043 for code 1 and 20044 for code
     * 3; errors post 20045.
     */
    @Override
    public void waitingPayment(String orderNo, String payPwd, int userStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .waittingPayment(YueLifeParamsHelper.waittingPaymentMap(orderNo, payPwd, userStoredId))
                .compose(RxUtils.handleRxThread())
                .flatMap(new rx.functions.Func1<ShopingCartWaitFinishPaymentModel, Observable<ShopingCartWaitFinishPaymentModel>>() {
                    @Override
                    public  Observable<ShopingCartWaitFinishPaymentModel> call(ShopingCartWaitFinishPaymentModel response) {
                        Observable<ShopingCartWaitFinishPaymentModel>    observable;
                        int code = response.code;
                        // Both 1 and 3 must pass here, because handleData can tell them apart only
                        // when the model itself reaches onSuccess. For example, code 3 emits the
                        // model and produces message 20044, while code 2 becomes an error and
                        // produces 20045.
                        if (1 == code || 3 == code) {
                            observable = RxUtils.createData(response);
                        } else {
                            observable = Observable.error(new ServerException(code, response.msg));
                        }

                        return observable;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<ShopingCartWaitFinishPaymentModel>() {
                    @Override
                    protected void onSuccess(ShopingCartWaitFinishPaymentModel data) {
                        handleData(data);
                    }

                    protected void handleData(ShopingCartWaitFinishPaymentModel models) {
                        // code is read again from a model that already passed the filter, so only
                        // 1 or 3 can arrive and the switch has a case for each.
                        int code = models.code;
                        switch (code) {
                            case 1:
                                view.handleMsg(20043,models);
                                break;
                            case 3:
                                view.handleMsg(20044,models);
                                break;
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Transport errors and every code other than 1 or 3 share this single
                        // message, 20045.
                        view.handleMsg(20045,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Fetches InsteadPayModel entries for shopId, userStoredId and shopStoredId. getInsteadPayInfo
     * returns the same list type from another endpoint, so the view separates the two by code:
     * 20046 and 20047 here.
     */
    @Override
    public void getInsteadPayList(int shopId, int userStoredId, int shopStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getInsteadPayList(YueLifeParamsHelper.getInsteadPayListMap(shopId,userStoredId,shopStoredId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<InsteadPayModel>>() {
                    @Override
                    protected void onSuccess(List<InsteadPayModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<InsteadPayModel> models) {
                        view.handleMsg(20046,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20047,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Two-argument counterpart of getInsteadPayList that sends only shopId and shopStoredId. The
     * same List<InsteadPayModel> type comes back, posted as 20048, with failures as 20049.
     */
    @Override
    public void getInsteadPayInfo(int shopId, int shopStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getInsteadPayInfo(YueLifeParamsHelper.getInsteadPayInfoMap(shopId,shopStoredId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<InsteadPayModel>>() {
                    @Override
                    protected void onSuccess(List<InsteadPayModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<InsteadPayModel> models) {
                        view.handleMsg(20048,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20049,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends only shopId, with no order or user argument, through handleSimpleResult. The
     * SimpleModel status posts 20050 and errors post 20051.
     */
    @Override
    public void cancelInsteadPay(int shopId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .cancelInsteadPay(YueLifeParamsHelper.cancelInsteadPayMap(shopId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20050,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20051,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends the single id named instaedPayId through handleSimpleResult. It posts 20052 on success
     * and 20053 on failure.
     */
    @Override
    public void refuseInsteadPay(int instaedPayId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .refuseInsteadPay(YueLifeParamsHelper.refuseInsteadPayMap(instaedPayId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20052,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20053,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Takes no arguments; the map comes entirely from getBankCardListMap. The List<BankCardModel>
     * posts 20054, and failures post 20055.
     */
    @Override
    public void getBankCardList() {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getBankCardList(YueLifeParamsHelper.getBankCardListMap())
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<BankCardModel>>() {
                    @Override
                    protected void onSuccess(List<BankCardModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<BankCardModel> models) {
                        view.handleMsg(20054,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20055,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Takes shopStoredId as a String and returns a single BankInfoModel through handleResult,
     * posted as 20056; failures post 20057.
     */
    @Override
    public void getBankInfo(String shopStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getBankInfo(YueLifeParamsHelper.getBankInfoMap(shopStoredId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<BankInfoModel>() {
                    @Override
                    protected void onSuccess(BankInfoModel data) {
                        handleData(data);
                    }

                    protected void handleData(BankInfoModel models) {
                        view.handleMsg(20056,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20057, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Passes the whole AddBankCardModel to addBankCardMap and adds nothing to it, so the caller
     * must fill every field the request needs. The call goes to the addBankCard endpoint. The
     * AddBankCardResultModel posts 20058, and failures post 20059.
     */
    @Override
    public void addBankCard2(AddBankCardModel model) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .addBankCard(YueLifeParamsHelper.addBankCardMap(model))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<AddBankCardResultModel>() {
                    @Override
                    protected void onSuccess(AddBankCardResultModel data) {
                        handleData(data);
                    }

                    protected void handleData(AddBankCardResultModel models) {
                        view.handleMsg(20058,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20059, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends orderNo together with smsCode to the addBankCard_Confirm endpoint. Only a SimpleModel
     * status comes back, as 20060; failures post 20061.
     */
    @Override
    public void addBankCardConfirm(String orderNo, String smsCode) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .addBankCard_Confirm(YueLifeParamsHelper.addBankCard_ConfirmMap(orderNo, smsCode))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20060,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20061,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends orderNo to the addBankCard_Watting endpoint with the same two-code handling as
     * waitingPayment. Code 1 posts 20062, code 3 posts 20063, and any other code or transport
     * error posts 20064.
     */
    @Override
    public void addBankCardWaiting(String orderNo) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .addBankCard_Watting(YueLifeParamsHelper.addBankCard_WattingMap(orderNo))
                .compose(RxUtils.handleRxThread())
                .flatMap(new rx.functions.Func1<SimpleModel, Observable<SimpleModel>>() {
                    @Override
                    public  Observable<SimpleModel> call(SimpleModel response) {
                        Observable<SimpleModel>    observable;
                        int code = response.code;
                        // The SimpleModel is checked inline rather than through
                        // handleSimpleResult, so code 3 survives as data alongside code 1.
                        if (1 == code || 3 == code) {
                            observable = RxUtils.createData(response);
                        } else {
                            observable = Observable.error(new ServerException(code, response.msg));
                        }

                        return observable;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        // Code 1 and code 3 select different messages, but both carry the whole
                        // SimpleModel as payload.
                        int code = models.code;
                        switch (code) {
                            case 1:
                                view.handleMsg(20062,models);
                                break;
                            case 3:
                                view.handleMsg(20063,models);
                                break;
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20064,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends an int shopStoredId through handleSimpleResult. It posts 20065 on success and 20066 on
     * failure.
     */
    @Override
    public void unBindBankCard(int shopStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .unBindBankCard(YueLifeParamsHelper.unBindBankCardMap(shopStoredId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20065,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20066,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends an int shopStoredId to modifyDefaultPayBank, with the same shape as unBindBankCard:
     * 20067 on success and 20068 on failure.
     */
    @Override
    public void modifyDefaultPayBank(int shopStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .modifyDefaultPayBank(YueLifeParamsHelper.modifyDefaultPayBankMap(shopStoredId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20067,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20068,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends orderNo and the numeric orderId together with payPwd and bankId, in that order, to
     * confirmPaymentMap. The outcome is a SimpleModel status as 20069 or an error as 20070.
     */
    @Override
    public void confirmPayment(String orderNo, int orderId, String payPwd, int bankId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .confirmPayment(YueLifeParamsHelper.confirmPaymentMap(orderNo, orderId, payPwd,bankId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20069,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20070,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Pages a user's orders filtered by status. status, userStoredId and pageIndex go to the
     * helper, and no page size is passed at this level. The List<OrderHistoryModel> posts 20071,
     * and errors post 20072.
     */
    @Override
    public void getOrderList(int status, int userStoredId, int pageIndex) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getOrderList(YueLifeParamsHelper.getOrderListMap(status, userStoredId,pageIndex))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<OrderHistoryModel>>() {
                    @Override
                    protected void onSuccess(List<OrderHistoryModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<OrderHistoryModel> models) {
                        view.handleMsg(20071,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20072,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * orderType travels as a String next to the int orderId, and its meaning is left to the
     * server. It posts 20073 on success and 20074 on failure.
     */
    @Override
    public void delOrder(int orderId, String orderType) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .delOrder(YueLifeParamsHelper.delOrderMap(orderId, orderType))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20073,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20074,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends a single orderId and receives only a SimpleModel status: 20075 on success and 20076 on
     * failure.
     */
    @Override
    public void confirmReceiveOrder(int orderId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .confirmReceiveOrder(YueLifeParamsHelper.confirmReceiveOrderMap(orderId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20075,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20076,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Fetches one OrderHistoryDetailModel by orderId through handleResult. It is posted as 20077,
     * and failures as 20078.
     */
    @Override
    public void getOrderHistoryDetail(int orderId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getOrderHistoryDetail(YueLifeParamsHelper.getOrderHistoryDetailMap(orderId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<OrderHistoryDetailModel>() {
                    @Override
                    protected void onSuccess(OrderHistoryDetailModel data) {
                        handleData(data);
                    }

                    protected void handleData(OrderHistoryDetailModel models) {
                        view.handleMsg(20077,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20078,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends a list of order ids and receives the same GetOrderNOByShoppingCartModel type that
     * getOrderNOByShoppingCart produces. It posts 20079 on success and 20080 on failure, so the
     * view can handle the returned model the same way while keeping the two results apart by code.
     */
    @Override
    public void getOrderNoByFinishOrder(List<Integer> orderIdList) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getOrderNoByFinishOrder(YueLifeParamsHelper.getOrderNoByFinishOrderMap(orderIdList))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<GetOrderNOByShoppingCartModel>() {
                    @Override
                    protected void onSuccess(GetOrderNOByShoppingCartModel data) {
                        handleData(data);
                    }

                    protected void handleData(GetOrderNOByShoppingCartModel models) {
                        view.handleMsg(20079,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20080,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Requests payment info for orderNo and payType. It is one of four methods that use
     * handleResult2 instead of handleResult; the others are buyAnnualFee, getMyCouponForOrderList
     * and getAreaCode. The AliPayInfoModel posts 20081, and failures post 20082.
     */
    @Override
    public void getAliPayInfo(String orderNo, int payType) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getAliPayInfo(YueLifeParamsHelper.getAliPayInfoMap(orderNo, payType))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult2())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<AliPayInfoModel>() {
                    @Override
                    protected void onSuccess(AliPayInfoModel data) {
                        handleData(data);
                    }

                    protected void handleData(AliPayInfoModel models) {
                        view.handleMsg(20081,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20082,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends the same orderNo and payType as getAliPayInfo and applies the inline code 1 or 3
     * filter shared with waitingPayment and addBankCardWaiting. Code 1 posts 20083, code 3 posts
     * 20084, and everything else posts 20085.
     */
    @Override
    public void getAliPayStatus(String orderNo, int payType) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getAliPayStatus(YueLifeParamsHelper.getAliPayStatusMap(orderNo, payType))
                .compose(RxUtils.handleRxThread())
                .flatMap(new rx.functions.Func1<SimpleModel, Observable<SimpleModel>>() {
                    @Override
                    public  Observable<SimpleModel> call(SimpleModel response) {
                        Observable<SimpleModel>    observable;
                        int code = response.code;
                        // Unlike the raw-body parsers, code 2 here is an error, not a null result.
                        if (1 == code || 3 == code) {
                            observable = RxUtils.createData(response);
                        } else {
                            observable = Observable.error(new ServerException(code, response.msg));
                        }

                        return observable;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        // A model with code 3, for example, reaches this switch and posts 20084
                        // with the whole SimpleModel as payload.
                        int code = models.code;
                        switch (code) {
                            case 1:
                                view.handleMsg(20083,models);
                                break;
                            case 3:
                                view.handleMsg(20084,models);
                                break;
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // This single message covers transport failures and any code outside 1 and
                        // 3.
                        view.handleMsg(20085,ex.getDisplayMessage());
                    }
                }));
    }

    @Override
    public void getCardFeeList() {
        // Of the hand-parsed requests, this is the only one with no arguments; getCardFeeListMap
        // supplies the entire map.
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getCardFeeList(YueLifeParamsHelper.getCardFeeListMap())
                .compose(RxUtils.handleRxThread())
                //这里返回的数据包含Code 和Msg  所以要用Function 将其进行解析
                .flatMap(new rx.functions.Func1<ResponseBody, Observable<List<AnnualFeeModel>>>() {
                    /**
                     * 解析服务器返回的原始 数据
                     * @param response
                     * @return
                     */
                    @Override
                    public Observable<List<AnnualFeeModel>> call(ResponseBody response) {
                        // Holds either the fee list or an error stream; every branch below assigns
                        // it exactly once before the return.
                        Observable<List<AnnualFeeModel>>    observable;
                        try {
                            // dataStream is the AnnualFeeTotalModel wrapper; on success only its
                            // feeList field travels downstream.
                            final AnnualFeeTotalModel dataStream = JsonParse.parseGetCardFeeListRes(response.string());
                            int code = dataStream.code;
                            switch (code) {
                                case 1:                          //获取指定年费列表数据成功
                                    // feeList is forwarded without a size check, so an empty list
                                    // on code 1 reaches the view as an empty list.
                                    observable = RxUtils.createData(dataStream.feeList);
                                    break;
                                case 2:                  //指定年费列表数据不存在
                                    observable = RxUtils.createData(null);
                                    break;
                                default:
                                    // For example, code 4 with some msg becomes ServerException(4,
                                    // msg) and ends as message 20090.
                                    observable = Observable.error(new ServerException(code, dataStream.msg));
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Uses the same fixed code 123 as the other hand-written parsers to
                            // mark a body that could not be read or parsed.
                            observable = Observable.error(new ServerException(123, "JSON解析错误"));
                        }

                        return observable;
                    }
                })

                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<AnnualFeeModel>>() {
                    @Override
                    protected void onSuccess(List<AnnualFeeModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<AnnualFeeModel> data) {
                        // The AnnualFeeModel list is posted as is under 20089; the wrapper's code
                        // and msg stay behind in the flatMap.
                        view.handleMsg(20089, data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20090, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends shopStoredId as a String and, through handleResult2, receives an AnnualFeeOrderModel
     * for 20091; failures post 20092.
     */
    @Override
    public void buyAnnualFee(String shopStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .buyAnnualFee(YueLifeParamsHelper.buyAnnualFeeMap(shopStoredId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult2())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<AnnualFeeOrderModel>() {
                    @Override
                    protected void onSuccess(AnnualFeeOrderModel data) {
                        handleData(data);
                    }

                    protected void handleData(AnnualFeeOrderModel data) {
                        view.handleMsg(20091, data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20092, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends userAddressId through handleSimpleResult. The status-only SimpleModel posts 20093, and
     * failures post 20094.
     */
    @Override
    public void delShopUserAddress(int userAddressId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .delShopUserAddress(YueLifeParamsHelper.delShopUserAddressMap(userAddressId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20093,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20094,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Builds its map with addOrUpdateShopUserAddressMap, the same helper updateShopAddress uses.
     * It differs from that method only in calling addShopUserAddress and in its codes, 20095 and
     * 20096, so the endpoint, not the map, decides whether this is an add or an update.
     */
    @Override
    public void saveShopAddress(ShopUserAddressModel userAddress) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .addShopUserAddress(YueLifeParamsHelper.addOrUpdateShopUserAddressMap(userAddress))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20095,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20096,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Uses the same map builder as saveShopAddress but calls the updateShopUserAddress endpoint,
     * posting 20097 on success and 20098 on failure.
     */
    @Override
    public void updateShopAddress(ShopUserAddressModel userAddress) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .updateShopUserAddress(YueLifeParamsHelper.addOrUpdateShopUserAddressMap(userAddress))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(20097,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20098,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Fetches PcaModel entries for a String code at an int level. Success posts 20099. The failure
     * code 200100 is where the message codes become six digits, and every later method keeps that
     * form.
     */
    @Override
    public void getPCAList(String code, int level) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getPCAList(YueLifeParamsHelper.getPCAListMap(code,level))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<PcaModel>>() {
                    @Override
                    protected void onSuccess(List<PcaModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<PcaModel> models) {
                        view.handleMsg(20099,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200100,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Pages ShopStoredModel entries. shopStoredId, pageIndex and shopId go to the helper in that
     * order. It posts 200101 on success and 200102 on failure.
     */
    @Override
    public void getShopStoredList(int shopStoredId, int pageIndex, int shopId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getShopStoredList(YueLifeParamsHelper.getShopStoredListMap(shopStoredId,pageIndex,shopId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<ShopStoredModel>>() {
                    @Override
                    protected void onSuccess(List<ShopStoredModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<ShopStoredModel> models) {
                        view.handleMsg(200101,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200102,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Takes no arguments and returns the same List<MyShopStoredModel> type as getShopStoredInfo,
     * but under 200103; failures post 200104.
     */
    @Override
    public void getMyShopStoredList() {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getMyShopStoredList(YueLifeParamsHelper.getMyShopStoredListMap())
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<MyShopStoredModel>>() {
                    @Override
                    protected void onSuccess(List<MyShopStoredModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<MyShopStoredModel> models) {
                        view.handleMsg(200103,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200104,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Calls the getShopStoredOrder endpoint with shopStoredId and returns one ShopStoredOrderModel
     * under 200105; failures post 200106.
     */
    @Override
    public void loadShopStoredOrder(int shopStoredId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getShopStoredOrder(YueLifeParamsHelper.getShopStoredOrderMap(shopStoredId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<ShopStoredOrderModel>() {
                    @Override
                    protected void onSuccess(ShopStoredOrderModel data) {
                        handleData(data);
                    }

                    protected void handleData(ShopStoredOrderModel models) {
                        view.handleMsg(200105,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200106, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends orderNo, payPwd and a free-text userRemark through handleSimpleResult. It posts the
     * SimpleModel status as 200107 and errors as 200108.
     */
    @Override
    public void applyInsteadPay(String orderNo, String payPwd, String userRemark) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .applyInsteadPay(YueLifeParamsHelper.applyInsteadPayMap(orderNo, payPwd,userRemark))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(200107, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200108, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends count, pageIndex and payKey, plus productIdList and fenDianIdList in the same list
     * shapes the cart confirmation calls take. handleResult2 yields one MyCouponForOrderModel for
     * 200109, and failures post 200110.
     */
    @Override
    public void getMyCouponForOrderList(int count, int pageIndex, String payKey, List<Integer> productIdList, List<Integer> fenDianIdList) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getMyCouponForOrderList(YueLifeParamsHelper.getMyCouponForOrderListMap(count, pageIndex,payKey,productIdList,fenDianIdList))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult2())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<MyCouponForOrderModel>() {
                    @Override
                    protected void onSuccess(MyCouponForOrderModel data) {
                        handleData(data);
                    }

                    protected void handleData(MyCouponForOrderModel models) {
                        view.handleMsg(200109,models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Writes an info-level line under TAG before the view is told, so this
                        // error path also appears in logcat.
                        Log.i(TAG, "onError: 99999999999999999999999===========================");
                        view.handleMsg(200110,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends only shopId and returns a List<ShopCouponModel> for 200111; failures post 200112.
     */
    @Override
    public void getShopCouponList(int shopId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getShopCouponList(YueLifeParamsHelper.getShopCouponListMap(shopId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<ShopCouponModel>>() {
                    @Override
                    protected void onSuccess(List<ShopCouponModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<ShopCouponModel> models) {
                        view.handleMsg(200111, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200112,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends packetId through handleSimpleResult and gets a status-only SimpleModel: 200113 on
     * success or 200114 on failure.
     */
    @Override
    public void getCoupon(int packetId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getCoupon(YueLifeParamsHelper.getCouponMap(packetId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(200113, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200114,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Although it sends a single product id, the result is typed as List<ProductDetailModel>. The
     * view therefore gets a list under 200115 even for one product; failures post 200116.
     */
    @Override
    public void getProductInfo(int proudctId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getProductInfo(YueLifeParamsHelper.getProductInfoMap(proudctId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<ProductDetailModel>>() {
                    @Override
                    protected void onSuccess(List<ProductDetailModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<ProductDetailModel> models) {
                        view.handleMsg(200115, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200116,ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Pages comments. shopId, productId, pageIndex, pageSize and level go to the helper in that
     * order. It posts 200117 on success and 200118 on failure.
     */
    @Override
    public void getCommentList(int shopId, int productId, int pageIndex, int pageSize, int level) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getCommentList(YueLifeParamsHelper.getCommentListMap(shopId,productId,pageIndex, pageSize,level))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<ShopProductCommentModel>>() {
                    @Override
                    protected void onSuccess(List<ShopProductCommentModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<ShopProductCommentModel> models) {
                        view.handleMsg(200117, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200118, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends userPhone and receives a CityListModel, taken from the domain package rather than its
     * yuelife subpackage, under 200119; failures post 200120.
     */
    @Override
    public void getCityList(String userPhone) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getCityList(YueLifeParamsHelper.getCityListMap(userPhone))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<CityListModel>() {
                    @Override
                    protected void onSuccess(CityListModel data) {
                        handleData(data);
                    }

                    protected void handleData(CityListModel models) {
                        view.handleMsg(200119, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200120, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends a code string and returns a List<PcaModel> under 200121. getPCAList and
     * getSearchAreaList deliver the same type under their own codes, and failures here post
     * 200122.
     */
    @Override
    public void searchPCA(String code) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .searchPCA(YueLifeParamsHelper.searchPCAMap(code))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<PcaModel>>() {
                    @Override
                    protected void onSuccess(List<PcaModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<PcaModel> models) {
                        view.handleMsg(200121, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200122, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends cityId and areaName, both Strings, and returns a List<PcaModel> as 200123 or an error
     * as 200124.
     */
    @Override
    public void getSearchAreaList(String cityId, String areaName) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getSearchAreaList(YueLifeParamsHelper.getSearchAreaListMap(cityId, areaName))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<List<PcaModel>>() {
                    @Override
                    protected void onSuccess(List<PcaModel> data) {
                        handleData(data);
                    }

                    protected void handleData(List<PcaModel> models) {
                        view.handleMsg(200123, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200124, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Unlike the other PcaModel requests, this one yields a single PcaModel through handleResult2,
     * posted as 200125; failures post 200126.
     */
    @Override
    public void getAreaCode(String cityId, String districtId) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getAreaCode(YueLifeParamsHelper.getAreaCodeMap(cityId, districtId))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult2())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<PcaModel>() {
                    @Override
                    protected void onSuccess(PcaModel data) {
                        handleData(data);
                    }

                    protected void handleData(PcaModel models) {
                        view.handleMsg(200125, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200126, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends userPhone and a code through handleSimpleResult. It posts the status as 200127 or an
     * error as 200128.
     */
    @Override
    public void setPayPwd(String userPhone, String code) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .setPayPwd(YueLifeParamsHelper.setPayPwdMap(userPhone, code))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(200127, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200128, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Passes newPwd to the modifyPayPwd_sendsmcode endpoint. It posts 200129 on success and 200130
     * on failure.
     */
    @Override
    public void sendModifyPayPwdSmCode(String newPwd) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .modifyPayPwd_sendsmcode(YueLifeParamsHelper.modifyPayPwd_sendsmcodeMap(newPwd))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(200129, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200130, ex.getDisplayMessage());
                    }
                }));
    }

    /**
     * Sends userPhone, newPwd, code and userCode, in that order, to the modifyPayPwd_authsmcode
     * endpoint. The status-only result posts 200131, and failures post 200132, the highest message
     * code in this class.
     */
    @Override
    public void modifyPayPwd(String userPhone, String newPwd, String code, String userCode) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .modifyPayPwd_authsmcode(YueLifeParamsHelper.modifyPayPwd_authsmcodeMap(userPhone,newPwd,code,userCode))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {
                        handleData(data);
                    }

                    protected void handleData(SimpleModel models) {
                        view.handleMsg(200131, models);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200132, ex.getDisplayMessage());
                    }
                }));
    }
}

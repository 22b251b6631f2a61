/*
 * Backs InstallmentContract.Presenter with one network request per contract call, and every
 * request is built the same way. Each takes an IUserApi or IUCardApi proxy from RetrofitHelper, a
 * parameter map from UCardParamsHelper and RxUtils.handleRxThread, then either an RxUtils result
 * transformer or an inline flatMap that accepts only code 1. Every chain ends in an anonymous
 * MyObserver that calls handleMsg on the stored view. A success number carries the payload and the
 * next number up carries the error's display message, for example 110009 with new order info and
 * 110010 on failure. The view is the only state the methods share, and no method waits on another,
 * so any ordering between requests, such as which order id to pass, is up to the caller.
 */
package com.garlebex.qybenben.presenter;

import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.domain.IinstallmentOrderModel;
import com.garlebex.qybenben.domain.InstallmentHistoryModel;
import com.garlebex.qybenben.domain.InstallmentOrderListModel;
import com.garlebex.qybenben.domain.MemberUcardModel;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.UCardItemModel;
import com.garlebex.qybenben.domain.UCardValueModel;
import com.garlebex.qybenben.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qybenben.domain.UCcardRechargeOrderModel;
import com.garlebex.qybenben.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qybenben.domain.UCcardStoredOrderModel;
import com.garlebex.qybenben.domain.UcardRechargeOrderAliPayModel;
import com.garlebex.qybenben.domain.UserInfoModel;
import com.garlebex.qybenben.domain.UserModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.api.IUCardApi;
import com.garlebex.qybenben.network.api.IUserApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;
import com.garlebex.qybenben.contract.InstallmentContract;

import java.util.List;

import rx.functions.Func1;
import rx.Observable;

/**
 * Extends RxPresenter to get addSubscrebe, which receives the Subscription of every request
 * started in this class.
 */
public class UCardPresenter extends RxPresenter implements InstallmentContract.Presenter {

    private static final String TAG = UCardPresenter.class.getSimpleName();

    /**
     * Set once by the constructor and not reassigned in this class. Each observer callback reads
     * it when its reply arrives, so every result goes to the view registered at construction.
     */
    InstallmentContract.View2 view;

    /**
     * The view is passed through Preconditions.checkNotNull before it is stored, then registered with this
     * presenter. Calls made before construction ends would see a view that has no presenter set.
     */
    public UCardPresenter(InstallmentContract.View2 view) {
        this.view = com.google.common.base.Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    //-------------------获取用户信息   getUserInfo-----------------------------
    @Override
    public  void loadInstallments() {
        // Requests the user profile through IUserApi.getUserInfo, with a map from getUserInfoMap
        // that takes no arguments. The flatMap below unwraps UserModel.userInfoModel, and the view
        // gets 100005 with that profile or 100006 with the error text.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)//根据接口创建实体类
                .getUserInfo(UCardParamsHelper.getUserInfoMap())    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UserModel, Observable<UserInfoModel>>() {
                    /**
                     * 自定义异常拦截
                     * (因为约定 code = 1 返回结果正确，所以只要不等于1的情况都走异常拦截)
                     */
                    @Override
                    public Observable<UserInfoModel> call(UserModel model) {
                        // Only code 1 counts as success. For example, a reply with code 0 and msg
                        // set becomes ServerException(0, msg), which then goes through the
                        // onErrorResumeNext step before reaching the observer's failure path.
                        switch (model.code) {
                            case 1:
                                // Only the nested userInfoModel is passed on, so the view does not
                                // see the code or msg of a successful reply.
                                return RxUtils.createData(model.userInfoModel);
                            default:
                                return Observable.error(new ServerException(model.code, model.msg));
                        }
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<UserInfoModel>() {
                    @Override
                    protected void onSuccess(UserInfoModel data) {   //当成功响应时自动触发
                        handleData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        // The view gets only the display text from ApiException, not its code, so
                        // it tells this failure apart by the 100006 number alone.
                        view.handleMsg(100006, ex.getDisplayMessage());
                    }

                    protected void handleData(UserInfoModel info) {
                        view.handleMsg(100005, info);
                    }

                }));
    }


    //-------------------会员信用卡包列表           getMemberUcardList-----------------------------
    @Override
    public void loadInstallmentPage(int action, int pageIndex) {
        // Fetches one page of the member card list via getMemberUcardList, with action and
        // pageIndex passed unchanged to getMemberUcardListMap. Result checking is left to
        // RxUtils.handleResult rather than an inline flatMap.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .getMemberUcardList(UCardParamsHelper.getMemberUcardListMap(action, pageIndex))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<List<MemberUcardModel>>() {
                    @Override
                    protected void onSuccess(List<MemberUcardModel> data) {   //当成功响应时自动触发
                        handleList(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110002, ex.getDisplayMessage());
                    }

                    protected void handleList(List<MemberUcardModel> list) {
                        // No empty-list check is made here; whatever list handleResult emits goes
                        // to the view under 110001.
                        view.handleMsg(110001, list);
                    }

                }));
    }


    //-------------------获取信用卡面值列表                   getUCardValueList-----------------------------
    @Override
    public void cancelInstallment() {
        // Takes no arguments and requests the card face-value list via getUCardValueList. The view
        // gets 110007 with the UCardValueModel list, or 110008 with the error text.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .getUCardValueList(UCardParamsHelper.getUCardValueListMap())    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<List<UCardValueModel>>() {
                    @Override
                    protected void onSuccess(List<UCardValueModel> data) {   //当成功响应时自动触发
                        handleList(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110008, ex.getDisplayMessage());
                    }

                    protected void handleList(List<UCardValueModel> list) {
                        view.handleMsg(110007, list);
                    }

                }));
    }

 //-------------------创建信用卡包购买订单             createUCcardStoredOrder-----------------------------
    @Override
    public void repayInstallment(int purchaseViewed, int storedDuration) {
        // Creates a stored card-pack order through createUCcardStoredOrder, passing purchaseViewed
        // then storedDuration to createUCcardStoredOrderMap in that order. The flatMap below
        // unwraps orderInfoModel, so the view gets 110009 with a UCcardStoredOrderInfoModel, or
        // 110010.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .createUCcardStoredOrder(UCardParamsHelper.createUCcardStoredOrderMap(purchaseViewed, storedDuration))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())  //切回主线程
                .flatMap(new Func1<UCcardStoredOrderModel, Observable<UCcardStoredOrderInfoModel>>() {
                    /**
                     * 自定义异常拦截
                     * (因为约定 code = 1 返回结果正确，所以只要不等于1的情况都走异常拦截)
                     */
                    @Override
                    public Observable<UCcardStoredOrderInfoModel> call(UCcardStoredOrderModel model) {
                        // Any code other than 1, negative values included, becomes a
                        // ServerException holding that code and msg. With code 1, orderInfoModel
                        // is passed on without a null check.
                        switch (model.code) {
                            case 1:
                                // Only the nested order info moves on; the wrapper's code and msg
                                // stop here.
                                return RxUtils.createData(model.orderInfoModel);
                            default:
                                return Observable.error(new ServerException(model.code, model.msg));
                        }
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<UCcardStoredOrderInfoModel>() {
                    @Override
                    protected void onSuccess(UCcardStoredOrderInfoModel data) {   //当成功响应时自动触发
                        handleData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110010, ex.getDisplayMessage());
                    }

                    protected void handleData(UCcardStoredOrderInfoModel info) {
                        view.handleMsg(110009, info);
                    }

                }));
    }



 //-------------------确认信用卡包购买订单                   confirmUcardStoredOrder-----------------------------
    @Override
    public  void loadInstallmentDetail(int orderId) {
        // Confirms a stored order by orderId via confirmUcardStoredOrder, and the view gets 110011
        // with the SimpleModel from handleSimpleResult, or 110012. This chain has no
        // onErrorResumeNext step, so errors go from handleSimpleResult straight to MyObserver
        // without passing HttpExceptionFunc.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .confirmUcardStoredOrder(UCardParamsHelper.confirmUcardStoredOrderMap(orderId))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {   //当成功响应时自动触发
                        handleData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110012, ex.getDisplayMessage());
                    }

                    protected void handleData(SimpleModel model) {
                        // The whole SimpleModel is forwarded, not an unwrapped field.
                        view.handleMsg(110011, model);
                    }

                }));
    }

    //-------------------取消信用卡包购买订单               cancelUcardStoredOrder-----------------------------
    @Override
    public  void payInstallment(int orderId) {
        // Cancels a stored order by orderId via cancelUcardStoredOrder. It has the same shape as
        // the confirm request above, also without the HttpExceptionFunc step, and reports 110013
        // on success or 110014 on failure.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .cancelUcardStoredOrder(UCardParamsHelper.cancelUcardStoredOrderMap(orderId))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel data) {   //当成功响应时自动触发
                        handleData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110014, ex.getDisplayMessage());
                    }

                    protected void handleData(SimpleModel model) {
                        view.handleMsg(110013, model);
                    }

                }));
    }


 //-------------------查询信用卡包购买订单详情                 getUcardStoredOrderDetail-----------------------------
    @Override
    public  void queryInstallmentStatus(int orderId) {
        // Loads the detail of one stored order with getUcardStoredOrderDetail. The reply is the
        // same UCcardStoredOrderModel type the create request returns, so the flatMap below
        // repeats that unwrap, and the view gets 110015 or 110016.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .getUcardStoredOrderDetail(UCardParamsHelper.getUcardStoredOrderDetailMap(orderId))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UCcardStoredOrderModel, Observable<UCcardStoredOrderInfoModel>>() {
                    /**
                     * 自定义异常拦截
                     * (因为约定 code = 1 返回结果正确，所以只要不等于1的情况都走异常拦截)
                     */
                    @Override
                    public Observable<UCcardStoredOrderInfoModel> call(UCcardStoredOrderModel model) {
                        // As in the create request, code 1 yields orderInfoModel and every other
                        // code becomes a ServerException with the reply's code and msg.
                        switch (model.code) {
                            case 1:
                                return RxUtils.createData(model.orderInfoModel);
                            default:
                                return Observable.error(new ServerException(model.code, model.msg));
                        }
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<UCcardStoredOrderInfoModel>() {
                    @Override
                    protected void onSuccess(UCcardStoredOrderInfoModel data) {   //当成功响应时自动触发
                        handleData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110016, ex.getDisplayMessage());
                    }

                    protected void handleData(UCcardStoredOrderInfoModel info) {
                        view.handleMsg(110015, info);
                    }

                }));
    }


//-------------------获取信用卡包购买订单列表                     getUcardStoredOrderList-----------------------------
    @Override
    public void queryInstallmentFee(int action, int pageIndex) {
        // Pages through stored orders via getUcardStoredOrderList with action and pageIndex. The
        // elements are UCcardStoredOrderInfoModel, the same type the single-order requests
        // deliver, and the view gets 110017 or 110018.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .getUcardStoredOrderList(UCardParamsHelper.getUcardStoredOrderListMap(action, pageIndex))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<List<UCcardStoredOrderInfoModel>>() {
                    @Override
                    protected void onSuccess(List<UCcardStoredOrderInfoModel> data) {   //当成功响应时自动触发
                        handleList(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110018, ex.getDisplayMessage());
                    }

                    protected void handleList(List<UCcardStoredOrderInfoModel> list) {
                        // The list is passed as emitted by handleResult, with no filtering or
                        // sorting here.
                        view.handleMsg(110017, list);
                    }

                }));
    }

//-------------------创建信用卡包充值订单                  createUCcardRechargeOrder-----------------------------
    @Override
    public void updateInstallment(int ucardId,int money) {
        // Creates a recharge order for card ucardId with amount money through
        // createUCcardRechargeOrder. Both ints go to createUCcardRechargeOrderMap unchanged, and
        // no range check is made here on either, so zero or negative values are sent as given. The
        // view receives 110019 with a UCcardRechargeOrderInfoModel, or 110020.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .createUCcardRechargeOrder(UCardParamsHelper.createUCcardRechargeOrderMap(ucardId, money))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())  //切回主线程
                .flatMap(new Func1<UCcardRechargeOrderModel, Observable<UCcardRechargeOrderInfoModel>>() {
                    /**
                     * 自定义异常拦截
                     * (因为约定 code = 1 返回结果正确，所以只要不等于1的情况都走异常拦截)
                     */
                    @Override
                    public Observable<UCcardRechargeOrderInfoModel> call(UCcardRechargeOrderModel model) {
                        // Code 1 hands orderInfoModel on; any other code is wrapped in a
                        // ServerException and leaves through the error path.
                        switch (model.code) {
                            case 1:
                                return RxUtils.createData(model.orderInfoModel);
                            default:
                                return Observable.error(new ServerException(model.code, model.msg));
                        }
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<UCcardRechargeOrderInfoModel>() {
                    @Override
                    protected void onSuccess(UCcardRechargeOrderInfoModel data) {   //当成功响应时自动触发
                        handleData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110020, ex.getDisplayMessage());
                    }

                    protected void handleData(UCcardRechargeOrderInfoModel info) {
                        view.handleMsg(110019, info);
                    }

                }));
    }

    //-------------------充值订单使用支付宝支付                                confirmUcardRechargeOrderAliPay-----------------------------
    @Override
    public  void searchInstallment(String ucardRechargeId) {
        // Confirms recharge order ucardRechargeId for payment via confirmUcardRechargeOrderAliPay,
        // with the second argument to confirmUcardRechargeOrderMap fixed to the literal "alipay",
        // so callers cannot choose another channel through this method. The view gets 110023 with
        // the reply model, or 110024; no method here sends 110021 or 110022.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .confirmUcardRechargeOrderAliPay(UCardParamsHelper.confirmUcardRechargeOrderMap(ucardRechargeId,"alipay"))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UcardRechargeOrderAliPayModel, Observable<UcardRechargeOrderAliPayModel>>() {
                    /**
                     * 自定义异常拦截
                     * (因为约定 code = 1 返回结果正确，所以只要不等于1的情况都走异常拦截)
                     */
                    @Override
                    public Observable<UcardRechargeOrderAliPayModel> call(UcardRechargeOrderAliPayModel model) {
                        switch (model.code) {
                            case 1:
                                // Here the flatMap returns the reply itself rather than a nested
                                // field, so its code and msg stay on the object the view receives.
                                return RxUtils.createData(model);
                            default:
                                return Observable.error(new ServerException(model.code, model.msg));
                        }
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<UcardRechargeOrderAliPayModel>() {
                    @Override
                    protected void onSuccess(UcardRechargeOrderAliPayModel data) {   //当成功响应时自动触发
                        handleData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110024, ex.getDisplayMessage());
                    }

                    protected void handleData(UcardRechargeOrderAliPayModel model) {
                        view.handleMsg(110023, model);
                    }

                }));
    }


    //-------------------获取信用卡包充值订单详情                         getUCcardRechargeOrderDetail-----------------------------
    @Override
    public  void deleteInstallment(int id) {
        // Loads one recharge order by id via getUCcardRechargeOrderDetail and unwraps
        // orderInfoModel as the create-recharge request does. The view gets 110025 or 110026.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .getUCcardRechargeOrderDetail(UCardParamsHelper.getUCcardRechargeOrderDetailMap(id))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UCcardRechargeOrderModel, Observable<UCcardRechargeOrderInfoModel>>() {
                    /**
                     * 自定义异常拦截
                     * (因为约定 code = 1 返回结果正确，所以只要不等于1的情况都走异常拦截)
                     */
                    @Override
                    public Observable<UCcardRechargeOrderInfoModel> call(UCcardRechargeOrderModel model) {
                        // Same rule as the other flatMaps: code 1 emits the nested info, and any
                        // other code becomes a ServerException.
                        switch (model.code) {
                            case 1:
                                return RxUtils.createData(model.orderInfoModel);
                            default:
                                return Observable.error(new ServerException(model.code, model.msg));
                        }
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<UCcardRechargeOrderInfoModel>() {
                    @Override
                    protected void onSuccess(UCcardRechargeOrderInfoModel data) {   //当成功响应时自动触发
                        handleData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110026, ex.getDisplayMessage());
                    }

                    protected void handleData(UCcardRechargeOrderInfoModel info) {
                        view.handleMsg(110025, info);
                    }

                }));
    }



    //-------------------获取信用卡包充值订单列表                  getUCcardRechargeOrderList-----------------------------
    @Override
    public void approveInstallment(int action, int pageIndex) {
        // Pages recharge orders via getUCcardRechargeOrderList with action and pageIndex, checked
        // by handleResult. The view gets 110027 with the list, or 110028.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .getUCcardRechargeOrderList(UCardParamsHelper.getUCcardRechargeOrderListMap(action, pageIndex))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<List<UCcardRechargeOrderInfoModel>>() {
                    @Override
                    protected void onSuccess(List<UCcardRechargeOrderInfoModel> data) {   //当成功响应时自动触发
                        handleList(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110028, ex.getDisplayMessage());
                    }

                    protected void handleList(List<UCcardRechargeOrderInfoModel> list) {
                        view.handleMsg(110027, list);
                    }

                }));
    }

    //-------------------获取信用卡条目列表                         getUCardItemList----------------------------------
    @Override
    public void rejectInstallment(int action, int pageIndex) {
        // Pages card items via getUCardItemList with action and pageIndex passed to
        // getUCardItemListMap. The view gets 110029 with the UCardItemModel list, or 110030.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .getUCardItemList(UCardParamsHelper.getUCardItemListMap(action, pageIndex))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<List<UCardItemModel>>() {
                    @Override
                    protected void onSuccess(List<UCardItemModel> data) {   //当成功响应时自动触发
                        handleList(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110030, ex.getDisplayMessage());
                    }

                    protected void handleList(List<UCardItemModel> list) {
                        view.handleMsg(110029, list);
                    }

                }));
    }

  //-------------------创建分期购买订单                      createIinstallmentOrder----------------------------------
    @Override
    public void submitInstallment(int product_id,String number,String address,String return_mobile,String comment) {
        // Creates an installment purchase order via createIinstallmentOrder, passing product_id
        // and the four strings to createIinstallmentOrderMap in argument order; null or empty
        // strings are not checked here. This chain composes RxUtils.handleResult2 rather than
        // handleResult, and it delivers a single IinstallmentOrderModel.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .createIinstallmentOrder(UCardParamsHelper.createIinstallmentOrderMap(product_id,number,address,return_mobile,comment))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult2())
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<IinstallmentOrderModel>() {
                    @Override
                    protected void onSuccess(IinstallmentOrderModel data) {   //当成功响应时自动触发
                        handleData(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110032, ex.getDisplayMessage());
                    }

                    protected void handleData(IinstallmentOrderModel info) {
                        // The view gets 110031 with the order model; failures arrive as 110032
                        // with the display text.
                        view.handleMsg(110031, info);
                    }

                }));
    }




  //-----------------获取分期订单列表                         getInstallmentOrderList-----------------------------
    @Override
    public void cancelInstallmentPlan(int action, int pageIndex) {
        // Pages installment orders via getInstallmentOrderList with action and pageIndex. The view
        // gets 110033 with the list, or 110034.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .getInstallmentOrderList(UCardParamsHelper.getInstallmentOrderListMap(action,pageIndex))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<List<InstallmentOrderListModel>>() {
                    @Override
                    protected void onSuccess(List<InstallmentOrderListModel> data) {   //当成功响应时自动触发
                        handleList(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110034, ex.getDisplayMessage());
                    }

                    protected void handleList(List<InstallmentOrderListModel> data) {
                        view.handleMsg(110033, data);
                    }

                }));
    }


    //----------------获取分期历史列表                        getInstallmentHistoryList-----------------------------
    @Override
    public void closeInstallment(int pageSize, int pageIndex) {
        // Pages installment history via getInstallmentHistoryList. Unlike the other paged requests
        // here, its first argument is pageSize rather than an action value, and both ints go to
        // getInstallmentHistoryListMap. The view gets 110035 or 110036.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .getInstallmentHistoryList(UCardParamsHelper.getInstallmentHistoryListMap(pageSize,pageIndex))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<List<InstallmentHistoryModel>>() {
                    @Override
                    protected void onSuccess(List<InstallmentHistoryModel> data) {   //当成功响应时自动触发
                        handleList(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110036, ex.getDisplayMessage());
                    }

                    protected void handleList(List<InstallmentHistoryModel> data) {
                        view.handleMsg(110035, data);
                    }

                }));
    }


    //----------------充值页面使用支付宝支付                     iucardRechargeWebViewAliPay-----------------------------
    @Override
    public void confirmInstallment(String ucard_recharge_id) {
        // Sends ucard_recharge_id with the literal "alipay" to iucardRechargeWebViewAliPay through
        // iucardRechargeWebViewMap. The reply type and flatMap match the earlier recharge payment
        // confirm, but results arrive under 110041 and 110042, so the view can tell the two
        // replies apart.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .iucardRechargeWebViewAliPay(UCardParamsHelper.iucardRechargeWebViewMap(ucard_recharge_id,"alipay"))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UcardRechargeOrderAliPayModel, Observable<UcardRechargeOrderAliPayModel>>() {
                    /**
                     * 自定义异常拦截
                     * (因为约定 code = 1 返回结果正确，所以只要不等于1的情况都走异常拦截)
                     */
                    @Override
                    public Observable<UcardRechargeOrderAliPayModel> call(UcardRechargeOrderAliPayModel model) {
                        switch (model.code) {
                            case 1:
                                // As in the earlier payment request, the whole reply model is
                                // emitted on code 1, not a nested field.
                                return RxUtils.createData(model);
                            default:
                                return Observable.error(new ServerException(model.code, model.msg));
                        }
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
               .subscribe(new MyObserver<UcardRechargeOrderAliPayModel>() {
                   @Override
                   protected void onSuccess(UcardRechargeOrderAliPayModel data) {   //当成功响应时自动触发
                       handleData(data);
                   }

                   @Override
                   protected void onError(ApiException ex) {   //服务器端异常
                       view.handleMsg(110042, ex.getDisplayMessage());
                   }

                   protected void handleData(UcardRechargeOrderAliPayModel model) {
                       // The model reaches the view unchanged, with its code and msg still set.
                       view.handleMsg(110041, model);
                   }

               }));
    }


}

/*
 * Runs the "weixinpay" payment steps for recharge orders and reports each result to a
 * TransferContract.View2 through handleMsg. Two methods call IUCardApi on the BenBen AES client:
 * one confirms a recharge order, and the other requests the web-view payment data. The other two
 * call IBusinessApi on the YueLife AES client with an order number and a nextStep value. Those
 * fetch pre-payment parameters and the finished order detail. Each response is checked in a
 * flatMap, then errors go through HttpExceptionFunc. No state besides the view is kept, so the
 * class imposes no call order.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.UcardRechargeOrderWeiXinPayModel;
import com.garlebex.qybenben.domain.yuelife.WXPAYParameterModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.YueLifeParamsHelper;
import com.garlebex.qybenben.network.api.IBusinessApi;
import com.garlebex.qybenben.network.api.IUCardApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;
import com.garlebex.qybenben.contract.TransferContract;

import rx.Observable;
import rx.functions.Func1;

public class UCardRechargePresenter extends RxPresenter implements TransferContract.Presenter {
    private static final String TAG = UCardRechargePresenter.class.getSimpleName();
    TransferContract.View2 view;

    public UCardRechargePresenter(TransferContract.View2 view) {
        // The view is stored after Guava's null check; no other setup happens at construction.
        this.view = Preconditions.checkNotNull(view);
    }

    @Override
    public void loadTransfers(String order_number) {
        // loadTransfers sends the order number with pay type "weixinpay" to
        // confirmUcardRechargeOrderWeiXinPay. Any code other than 1 is replaced by a
        // ServerException carrying that code, so 110021 with the full model is sent only for code
        // 1.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                .confirmUcardRechargeOrderWeiXinPay(UCardParamsHelper.confirmUcardRechargeOrderMap(order_number, "weixinpay"))
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UcardRechargeOrderWeiXinPayModel, Observable<UcardRechargeOrderWeiXinPayModel>>() {
                    @Override
                    public Observable<UcardRechargeOrderWeiXinPayModel> call(UcardRechargeOrderWeiXinPayModel modelZip) {
                        return checkOrder(modelZip);
                    }

                    // The server's code is kept in the error, so code 4 with msg "m" becomes
                    // ServerException(4, "m"). The same check is repeated inside cancelTransfer's
                    // anonymous Func1, so any change to the accepted codes must be made in both.
                    public Observable<UcardRechargeOrderWeiXinPayModel> checkOrder(UcardRechargeOrderWeiXinPayModel modelZip) {
                        int code = modelZip.code;
                        Observable<UcardRechargeOrderWeiXinPayModel> result;
                        switch (code) {
                            case 1:
                                result = RxUtils.createData(modelZip);
                                break;
                            default:
                                result = Observable.error(new ServerException(code, modelZip.msg));
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<UcardRechargeOrderWeiXinPayModel>() {
                    @Override
                    protected void onSuccess(UcardRechargeOrderWeiXinPayModel orderWeiXinPayModel) {
                        onOrderConfirmed(orderWeiXinPayModel);
                    }

                    protected void onOrderConfirmed(UcardRechargeOrderWeiXinPayModel model) {
                        view.handleMsg(110021, model);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(110022, ae.getDisplayMessage());
                    }
                }));
    }

    @Override
    public void cancelTransfer(String orderNo) {
        // cancelTransfer fetches the web-view pay data through iucardRechargeWebViewWeiXinPay with
        // "weixinpay". It differs from loadTransfers only in the endpoint, the params helper and
        // the message codes 110041 and 110042.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                .iucardRechargeWebViewWeiXinPay(UCardParamsHelper.iucardRechargeWebViewMap(orderNo, "weixinpay"))
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UcardRechargeOrderWeiXinPayModel, Observable<UcardRechargeOrderWeiXinPayModel>>() {
                    @Override
                    public Observable<UcardRechargeOrderWeiXinPayModel> call(UcardRechargeOrderWeiXinPayModel modelZip) {
                        return checkOrder(modelZip);
                    }

                    public Observable<UcardRechargeOrderWeiXinPayModel> checkOrder(UcardRechargeOrderWeiXinPayModel modelZip) {
                        int code = modelZip.code;
                        Observable<UcardRechargeOrderWeiXinPayModel> result;
                        switch (code) {
                            case 1:
                                result = RxUtils.createData(modelZip);
                                break;
                            default:
                                result = Observable.error(new ServerException(code, modelZip.msg));
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<UcardRechargeOrderWeiXinPayModel>() {
                    @Override
                    protected void onSuccess(UcardRechargeOrderWeiXinPayModel orderWeiXinPayModel) {
                        onWebViewOrderReady(orderWeiXinPayModel);
                    }

                    protected void onWebViewOrderReady(UcardRechargeOrderWeiXinPayModel model) {
                        view.handleMsg(110041,
                                model);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(110042,
                                ae.getDisplayMessage());
                    }
                }));
    }

    @Override
    public void loadTransferPage(String orderNo, int nextStep) {
        // loadTransferPage builds its request from the order number and nextStep with
        // wxpay_pre_postpayMap and sends it through the YueLife client. Only code 1 lets the
        // WXPAYParameterModel reach the view with 20035; failures are sent with 20036.
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .wxpay_pre_postpay(YueLifeParamsHelper.wxpay_pre_postpayMap(orderNo, nextStep))
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<WXPAYParameterModel, Observable<WXPAYParameterModel>>() {
                    @Override
                    public Observable<WXPAYParameterModel> call(WXPAYParameterModel modelZip) {
                        return checkPrePay(modelZip);
                    }

                    // A code other than 1 keeps the server's code and msg, so code 0 with msg "m"
                    // becomes ServerException(0, "m") and no parameters are emitted.
                    public Observable<WXPAYParameterModel> checkPrePay(WXPAYParameterModel modelZip) {
                        int code = modelZip.code;
                        Observable<WXPAYParameterModel> result;
                        switch (code) {
                            case 1:
                                result = RxUtils.createData(modelZip);
                                break;
                            default:
                                result = Observable.error(new ServerException(code, modelZip.msg));
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<WXPAYParameterModel>() {
                    @Override
                    protected void onSuccess(WXPAYParameterModel model) {
                        onPrePaySuccess(model);
                    }

                    protected void onPrePaySuccess(WXPAYParameterModel model) {
                        view.handleMsg(20035, model);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(20036, ae.getDisplayMessage());
                    }
                }));
    }

    @Override
    public void confirmTransfer(String order_number, int nextStep) {
        // confirmTransfer asks getWXPay_finishOrderDetail for the order's final state. Unlike the
        // other three methods, it accepts two codes, 1 and 3, as data.
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getWXPay_finishOrderDetail(YueLifeParamsHelper.getWXPay_finishOrderDetailMap(order_number, nextStep))
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<SimpleModel, Observable<SimpleModel>>() {
                    @Override
                    public Observable<SimpleModel> call(SimpleModel modelZip) {
                        return checkFinished(modelZip);
                    }

                    public Observable<SimpleModel> checkFinished(SimpleModel modelZip) {
                        int code = modelZip.code;
                        Observable<SimpleModel> result;
                        // Codes 1 and 3 both pass the SimpleModel through so that onFinished can
                        // tell them apart. Any other code, say 2, becomes ServerException(2, msg),
                        // and neither 20086 nor 20087 is sent.
                        switch (code) {
                            case 1:
                            case 3:
                                result = RxUtils.createData(modelZip);
                                break;
                            default:
                                result = Observable.error(new ServerException(code, modelZip.msg));
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel model) {
                        onFinished(model);
                    }

                    protected void onFinished(SimpleModel model) {
                        // Because checkFinished lets only codes 1 and 3 through, this switch needs
                        // no default. Code 1 is sent as 20086 and code 3 as 20087, both with the
                        // model.
                        switch (model.code) {
                            case 1:
                                view.handleMsg(20086, model);
                                break;
                            case 3:
                                view.handleMsg(20087, model);
                                break;
                        }
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(20088, ae.getDisplayMessage());
                    }
                }));
    }
}

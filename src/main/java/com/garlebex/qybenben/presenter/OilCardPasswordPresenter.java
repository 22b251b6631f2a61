/*
 * Submits an oil card number, password and phone number to the temp API endpoint and reports the
 * outcome to a RechargeContract.View2. The request runs on the IO scheduler and its results are
 * observed on the Android main thread. A flatMap then turns the response into either its msg
 * string or an error. HttpExceptionFunc handles errors before the MyObserver callbacks send 90003
 * with the message or 90004 with the error's display text.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.domain.TempAddOilCardPassWordModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.api.IBusinessApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;
import com.garlebex.qybenben.contract.RechargeContract;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OilCardPasswordPresenter extends RxPresenter implements RechargeContract.Presenter {
    private static final String TAG = OilCardPasswordPresenter.class.getSimpleName();
    RechargeContract.View2 view;

    public OilCardPasswordPresenter(RechargeContract.View2 view) {
        // A null view makes checkNotNull throw NullPointerException before setPresenter is
        // reached.
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void recharge(String number, String pass, String phoneNumber) {
        addSubscrebe(RetrofitHelper.getInstance().createTempRetrofitWithApi(IBusinessApi.class).
                        tempAddOilCardPassWord(UCardParamsHelper.tempAddOilCardPassWordMap(number, pass, phoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<TempAddOilCardPassWordModel, Observable<String>>() {
                    @Override
                    public Observable<String> call(TempAddOilCardPassWordModel tempAddOilCardPassWordModel) {
                        return checkResult(tempAddOilCardPassWordModel);
                    }

                    // Only a code of 1 counts as success, and it emits the server's msg as the
                    // value. Any other code, such as 0 or 2, becomes a ServerException with the
                    // server's msg. That exception always carries the fixed code 90004, not the
                    // server's own code.
                    public Observable<String> checkResult(TempAddOilCardPassWordModel modelZip) {
                        Observable<String> result;
                        switch (modelZip.code) {
                            case 1:
                                result = RxUtils.createData(modelZip.msg);
                                break;
                            default:
                                result = Observable.error(new ServerException(90004,
                                        modelZip.msg));
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<String>() {
                    @Override
                    protected void onSuccess(String str) {
                        onRecharged(str);
                    }

                    protected void onRecharged(String str) {
                        view.handleMsg(90003, str);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(90004, ae.getDisplayMessage());
                    }
                }));
    }
}

/*
 * Drives a registration screen: one method requests an SMS verification code for a phone number,
 * and the other submits the phone number, login password and code. Both requests use the BenBen
 * AES Retrofit client for IUserApi and pass through RxUtils.handleRxThread. Both route errors
 * through HttpExceptionFunc and report to the RegisterContract.View2 via handleMsg. No state is
 * shared beyond the view, so nothing in this class enforces that sendVerifyCode runs before
 * register.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.UserModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.api.IUserApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;
import com.garlebex.qybenben.contract.RegisterContract;

import rx.Observable;
import rx.functions.Func1;

public class RegisterPresenter extends RxPresenter implements RegisterContract.Presenter {
    private static final String TAG = RegisterPresenter.class.getSimpleName();
    RegisterContract.View2 view;

    public RegisterPresenter(RegisterContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void sendVerifyCode(String phoneNumber) {
        // This chain is composed with RxUtils.handleSimpleResult, and its output is the
        // SimpleModel that onSuccess forwards with 100019. Failures go to the view with 100020.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .getRegisterSmCode(UCardParamsHelper.getRegisterSmCodeMap(phoneNumber))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel model) {
                        onCodeSent(model);
                    }

                    protected void onCodeSent(SimpleModel model) {
                        view.handleMsg(100019, model);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(100020, ae.getDisplayMessage());
                    }
                }));
    }

    @Override
    public void register(String phoneNumber, String loginPass, String verifyCode) {
        // Registration checks the response code in its own flatMap rather than through
        // handleSimpleResult. That way the whole UserModel is what gets emitted and handed to the
        // view on success.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .register(UCardParamsHelper.registerMap(phoneNumber, loginPass, verifyCode))
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UserModel, Observable<UserModel>>() {
                    @Override
                    public Observable<UserModel> call(UserModel modelZip) {
                        return checkResult(modelZip);
                    }

                    // A code of 1 passes the UserModel on unchanged. Any other code becomes a
                    // ServerException carrying the server's msg and the fixed code 100022, the
                    // same number onError sends to the view. For example, code 0 with msg "x"
                    // yields ServerException(100022, "x").
                    public Observable<UserModel> checkResult(UserModel modelZip) {
                        Observable<UserModel> result;
                        switch (modelZip.code) {
                            case 1:
                                result = RxUtils.createData(modelZip);
                                break;
                            default:
                                result = Observable.error(new ServerException(100022, modelZip.msg));
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<UserModel>() {
                    @Override
                    protected void onSuccess(UserModel userModel) {
                        onRegistered(userModel);
                    }

                    protected void onRegistered(UserModel model) {
                        view.handleMsg(100021, model);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(100022, ae.getDisplayMessage());
                    }
                }));
    }
}

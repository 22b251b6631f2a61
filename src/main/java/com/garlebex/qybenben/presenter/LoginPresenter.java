/*
 * Logs a user in by phone and password against IUserApi and reports the outcome to a
 * login-contract view. A hand-written flatMap checks the raw UserModel instead of an RxUtils
 * result transformer, so on success the whole model, not an inner field, reaches the view.
 * Failures of any kind end in MyObserver.onError as an ApiException.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.LoginContract;
import com.garlebex.qybenben.domain.UserModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.api.IUserApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;

import rx.Observable;
import rx.functions.Func1;

public class LoginPresenter extends RxPresenter implements LoginContract.Presenter{

    private static final String TAG = LoginPresenter.class.getSimpleName();
    LoginContract.View2 view;

    public LoginPresenter(LoginContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void login(String userphone, String password) {
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .login(UCardParamsHelper.getLoginMap(userphone,password))
                .compose(RxUtils.handleRxThread())//切换线程
                .flatMap(new Func1<UserModel, Observable<UserModel>>() {
                    @Override
                    public Observable<UserModel> call(UserModel userModel) {
                        // Only code 1 counts as success. Any other value, e.g. 0 or 2, becomes a
                        // ServerException whose code is the fixed 100002, not the server's code,
                        // while the server's msg is kept as the message.
                        int code = userModel.code;
                        Observable<UserModel> result;
                        switch (code) {
                            case 1:
                                result = RxUtils.createData(userModel);//合作方 有正确回执
                                break;
                            default:
                                result = Observable.error(new ServerException(100002, userModel.msg));//合作方 返回error
                                break;
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        // The cast relies on the flatMap emitting the UserModel itself on its
                        // success branch.
                        onResult((UserModel) t);
                    }

                    protected void onResult(UserModel m) {
                        // Tag 100001 carries the full UserModel, while tag 100002 in onError
                        // carries only the display message text.
                        view.handleMsg(100001,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(100002,ex.getDisplayMessage());
                    }
                })
        );
    }
}

/*
 * Refreshes user info for a cart-contract view by calling getUserInfo on IUserApi. The response
 * arrives as a UserModel envelope, and a hand-written flatMap pulls out its userInfoModel field,
 * so the view receives the inner UserInfoModel rather than the envelope. The constructor only
 * stores the view and does not call setPresenter on it.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.CartContract;
import com.garlebex.qybenben.domain.UserInfoModel;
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

public class UserInfoPresenter extends RxPresenter implements CartContract.Presenter{

    private static final String TAG = UserInfoPresenter.class.getSimpleName();
    CartContract.View2 view;

    public UserInfoPresenter(CartContract.View2 view) {
        // No setPresenter call is made, so the view gets no reference to this presenter from here.
        this.view = Preconditions.checkNotNull(view);
    }

    @Override
    public void refreshCart() {
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .getUserInfo(UCardParamsHelper.getUserInfoMap())//查询Model数据源
                .compose(RxUtils.handleRxThread())//判断线程
                .flatMap(new Func1<UserModel, Observable<UserInfoModel>>() {
                    @Override
                    public Observable<UserInfoModel> call(UserModel userModel) {
                        // Code 1 emits userModel.userInfoModel; any other code, e.g. -1, becomes a
                        // ServerException carrying that server code and msg, which
                        // HttpExceptionFunc turns into an ApiException for onError.
                        int code = userModel.code;
                        Observable<UserInfoModel> result;
                        switch (code) {
                            case 1:
                                result = RxUtils.createData(userModel.userInfoModel);//合作方 有正确回执
                                break;
                            default:
                                result = Observable.error(new ServerException(code, userModel.msg));//合作方 返回error
                                break;
                        }
                        return result;
                    }
                })//统一的Retrofit提取源Json解析结果Temp
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        onResult((UserInfoModel) t);
                    }

                    protected void onResult(UserInfoModel m) {
                        // Tag 100005 carries the UserInfoModel, and tag 100006 in onError carries
                        // the display message.
                        view.handleMsg(100005,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(100006,ex.getDisplayMessage());
                    }
                })
        );
    }
}

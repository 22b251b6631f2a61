/*
 * Serves LogoutContract.Presenter with a single request: loadUserInfo asks IUserApi.getUserInfo
 * for the user profile and passes the outcome to the view registered in the constructor. A reply
 * with code 1 yields its nested UserInfoModel under 100005. Other codes are turned into a
 * ServerException on the error path, whose onError reports 100006 with a display message.
 */
package com.garlebex.qybenben.presenter;

import com.garlebex.qybenben.base.RxPresenter;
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
import com.garlebex.qybenben.contract.LogoutContract;

import rx.functions.Func1;
import rx.Observable;

public class UserPresenter extends RxPresenter implements LogoutContract.Presenter {

    private static final String TAG = UserPresenter.class.getSimpleName();

    /**
     * Held from construction on, and read by the observer callbacks when each reply arrives.
     */
    LogoutContract.View2 view;

    /**
     * The view is passed through Preconditions.checkNotNull before it is stored. The presenter then
     * registers itself on the view, so the view can call back into this presenter once
     * construction ends.
     */
    public UserPresenter(LogoutContract.View2 view) {
        this.view = com.google.common.base.Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    //获取用户信息
    @Override
    public void loadUserInfo() {
        // The parameter map comes from UCardParamsHelper.getUserInfoMap with no arguments, so
        // every call sends the same kind of request. The returned Subscription is handed to
        // addSubscrebe from RxPresenter.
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
                        // Example: a reply with code 1 emits model.userInfoModel, while code 2
                        // with msg set becomes ServerException(2, msg) and follows the
                        // onErrorResumeNext path toward onError.
                        switch (model.code) {
                            case 1:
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
                        // Only the display text is passed, so the view tells this failure apart by
                        // the 100006 number alone.
                        view.handleMsg(100006, ex.getDisplayMessage());
                    }

                    protected void handleData(UserInfoModel info) {
                        view.handleMsg(100005, info);
                    }

                }));
    }

}

/*
 * Drives password recovery for a search-contract view with two requests to the IUserApi service
 * from createBenBenAESRetrofitWithApi. search calls getFindPwdSmCode for the phone.
 * searchWithFilter submits phone, smCode and newPwd to findPwd. Both unwrap a SimpleModel with
 * RxUtils.handleSimpleResult, map failures to ApiException, and report to the view by numeric tag.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.SearchContract;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.api.IUserApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;

public class FindPwdPresenter extends RxPresenter implements SearchContract.Presenter{

    private static final String TAG = FindPwdPresenter.class.getSimpleName();
    SearchContract.View2 view;

    public FindPwdPresenter(SearchContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    /**
     * The view receives 100015 with the SimpleModel on success or 100016 with the display message
     * on failure; the subscription is tracked through addSubscrebe.
     */
    @Override
    public void search(String phone) {
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .getFindPwdSmCode(UCardParamsHelper.getFindPwdSmCodeMap(phone))
                .compose(RxUtils.handleRxThread())//判断线程
                .compose(RxUtils.handleSimpleResult())//统一的Retrofit提取源Json解析结果Temp
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

            @Override
            protected void onSuccess(Object t) {
                // MyObserver hands over an Object, so this cast depends on handleSimpleResult
                // emitting a SimpleModel; any other type would throw ClassCastException here.
                onResult((SimpleModel) t);
            }

            protected void onResult(SimpleModel m) {
                view.handleMsg(100015,m);
            }

            @Override
            protected void onError(ApiException ex) {
                view.handleMsg(100016,ex.getDisplayMessage());
            }
        })
        );
    }
    /**
     * The server receives phone, smCode and newPwd together in one map from findPwdMap; the tags
     * are 100017 for success and 100018 for failure.
     */
    @Override
    public void searchWithFilter(String phone, String smCode, String newPwd) {
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .findPwd(UCardParamsHelper.findPwdMap(phone,smCode,newPwd))
                .compose(RxUtils.handleRxThread())//判断线程
                .compose(RxUtils.handleSimpleResult())//统一的Retrofit提取源Json解析结果Temp
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        onResult((SimpleModel) t);
                    }

                    protected void onResult(SimpleModel m) {
                        view.handleMsg(100017,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(100018,ex.getDisplayMessage());
                    }
                })
        );
    }
}

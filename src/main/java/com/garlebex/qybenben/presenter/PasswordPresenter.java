/*
 * Handles password changes for an address-contract view with three IUserApi calls: changing the
 * login password, requesting an SMS code for the pay password, and changing the pay password with
 * that code. Each call builds its map with UCardParamsHelper and runs RxUtils.handleRxThread and
 * handleSimpleResult to get a SimpleModel. HttpExceptionFunc converts failures to ApiException,
 * and each call reports with its own success and failure tags. The calls are separate streams, and
 * nothing in this class requires the SMS code to be requested first.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.AddressContract;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.api.IUserApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;

public class PasswordPresenter extends RxPresenter implements AddressContract.Presenter{

    private static final String TAG = PasswordPresenter.class.getSimpleName();
    AddressContract.View2 view;

    public PasswordPresenter(AddressContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    /**
     * Changes the login password; the view receives 100009 on success and 100010
     * with the error text on failure.
     */
    @Override
    public void changeLoginPwd(String oldPwd,String newPwd) {
        // Server rejections raised by handleSimpleResult and network failures take the same
        // onErrorResumeNext path, and only the display message reaches the view, so tag 100010
        // alone cannot tell them apart.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .changeLoginPwd(UCardParamsHelper.changeLoginPwdMap(oldPwd, newPwd))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())//调用统一的Retrofit提取源Json解析结果Temp
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        onResult((SimpleModel) t);
                    }

                    protected void onResult(SimpleModel m) {
                        view.handleMsg(100009,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(100010,ex.getDisplayMessage());
                    }
                })
        );
    }

    /**
     * Takes no input, so every value in the request comes from getPayPwdSmCodeMap; the view gets
     * 100011 with the SimpleModel or 100012 with the error text.
     */
    @Override
    public void getPayPwdSmCode() {
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .getPayPwdSmCode(UCardParamsHelper.getPayPwdSmCodeMap())
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        // The cast relies on handleSimpleResult emitting a SimpleModel, as in the
                        // other two calls.
                        onResult((SimpleModel) t);
                    }

                    protected void onResult(SimpleModel m) {
                        view.handleMsg(100011,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(100012,ex.getDisplayMessage());
                    }
                })
        );
    }

    /**
     * Changes the pay password using the SMS code obtained from getPayPwdSmCode; results arrive as
     * 100013 or 100014.
     */
    @Override
    public void changePayPwd(String oldPwd, String newPwd, String smCode) {
        // All three values travel in one changePayPwdMap request, so any rejection, whichever
        // value caused it, ends in the same 100014 path, with only the message text to tell the
        // cases apart.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .changePayPwd(UCardParamsHelper.changePayPwdMap(oldPwd,newPwd,smCode))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        onResult((SimpleModel) t);
                    }

                    protected void onResult(SimpleModel m) {
                        view.handleMsg(100013,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(100014,ex.getDisplayMessage());
                    }
                })
        );
    }
}

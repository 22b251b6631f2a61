/*
 * Fetches app package version information from the given path and parses it into a VersionModel
 * for a password-contract view. Despite the method name checkPassword, the request goes to
 * getApkVersionInfo on IBusinessApi through createNormalRetrofitWithApi. A flatMap then reads the
 * raw ResponseBody with BaseParamsHelper.getVersionModel. Results reach the view as tag 90001 with
 * the model or 90002 with the error text.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.BaseParamsHelper;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.PasswordContract;
import com.garlebex.qybenben.domain.VersionModel;
import com.garlebex.qybenben.network.api.IBusinessApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class VersionPresenter extends RxPresenter implements PasswordContract.Presenter{

    private static final String TAG = VersionPresenter.class.getSimpleName();
    PasswordContract.View2 view;

    public VersionPresenter(PasswordContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void checkPassword(String filePath) {
        addSubscrebe(RetrofitHelper.getInstance().createNormalRetrofitWithApi(IBusinessApi.class)
                .getApkVersionInfo(filePath)
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<ResponseBody, Observable<VersionModel>>() {
                    @Override
                    public Observable<VersionModel> call(ResponseBody responseBody) {
                        Observable<VersionModel> result;
                        // Any exception from reading or parsing the body stream is caught and
                        // replaced by a ServerException with the fixed code 123 and an XML parse
                        // error message, so a malformed document ends in onError instead of a
                        // crash.
                        try {
                            result = RxUtils.createData(BaseParamsHelper.getVersionModel(responseBody.byteStream()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            result = Observable.error(new ServerException(123, "XML解析错误"));
                        }
                        return result;
                    }
                }).onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        // The cast relies on the flatMap's success branch emitting a VersionModel.
                        onResult((VersionModel) t);
                    }

                    protected void onResult(VersionModel m) {
                        view.handleMsg(90001, m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(90002, ex.getDisplayMessage());
                    }
                })
        );
    }
}

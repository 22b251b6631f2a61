/*
 * Makes the account screen's server calls for a CardContract.View2, and each call reports through
 * handleMsg with one success code and one failure code. By request: loadCardDetail fetches APK
 * version info, loadCards logs out, unbindCard loads user info, deleteCard uploads a head picture
 * and bindCard edits user info. The version call uses the plain Retrofit client and parses a raw
 * ResponseBody. The other four use the BenBen AES client for IUserApi. No state is shared besides
 * the view, so the calls are independent of one another.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.domain.UserInfoModel;
import com.garlebex.qybenben.domain.UserModel;
import com.garlebex.qybenben.domain.VersionModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.api.IBusinessApi;
import com.garlebex.qybenben.network.api.IUserApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;
import com.garlebex.qybenben.contract.CardContract;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class UserCenterPresenter extends RxPresenter implements CardContract.Presenter {
    private static final String TAG = UserCenterPresenter.class.getSimpleName();
    CardContract.View2 view;

    public UserCenterPresenter(CardContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void loadCardDetail(String userno) {
        // The userno argument is passed straight to getApkVersionInfo as the request value; no
        // params map is built for this call.
        addSubscrebe(RetrofitHelper.getInstance()
                .createNormalRetrofitWithApi(IBusinessApi.class).
                        getApkVersionInfo(userno)
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<ResponseBody, Observable<VersionModel>>() {
                    @Override
                    public Observable<VersionModel> call(ResponseBody o) {
                        return parseVersion(o);
                    }

                    // The body's byte stream is parsed by UCardParamsHelper.getVersionModel. Any
                    // exception it throws is caught and turned into ServerException(90002) with a
                    // fixed XML-parse-error message, which matches the 90002 that onError sends.
                    public Observable<VersionModel> parseVersion(ResponseBody o) {
                        Observable<VersionModel> result;
                        try {
                            result = RxUtils.createData(UCardParamsHelper.getVersionModel(o.byteStream()));
                        } catch (Exception e) {
                            // printStackTrace only logs; the error observable built next is what
                            // reaches the view.
                            e.printStackTrace();
                            result = Observable.error(new ServerException(90002,
                                    "XML解析错误"));
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<VersionModel>() {
                    @Override
                    protected void onSuccess(VersionModel versionModel) {
                        onVersionLoaded(versionModel);
                    }

                    protected void onVersionLoaded(VersionModel model) {
                        view.handleMsg(90001, model);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(90002, ae.getDisplayMessage());
                    }
                }));
    }

    @Override
    public void loadCards() {
        // loadCards sends getLoginOutMap to loginOut and composes handleSimpleResult; success is
        // sent with 100003 and failure with 100004. This chain has no onErrorResumeNext, so its
        // errors skip HttpExceptionFunc and go straight to the observer.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .loginOut(UCardParamsHelper.getLoginOutMap())
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel model) {
                        onLogoutSuccess(model);
                    }

                    protected void onLogoutSuccess(SimpleModel model) {
                        // The logout reply is forwarded unchanged; this presenter clears no local
                        // state itself.
                        view.handleMsg(100003, model);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(100004, ae.getDisplayMessage());
                    }
                }));
    }

    @Override
    public void unbindCard() {
        // unbindCard requests getUserInfo and, through toUserInfo, emits only the nested
        // userInfoModel of the returned UserModel.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .getUserInfo(UCardParamsHelper.getUserInfoMap())
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<UserModel, Observable<UserInfoModel>>() {
                    @Override
                    public Observable<UserInfoModel> call(UserModel modelZip) {
                        return toUserInfo(modelZip);
                    }

                    // Code 1 emits modelZip.userInfoModel, which the view receives with 100005.
                    // Any other code keeps the server's code, so code 0 with msg "m" becomes
                    // ServerException(0, "m").
                    public Observable<UserInfoModel> toUserInfo(UserModel modelZip) {
                        int code = modelZip.code;
                        Observable<UserInfoModel> result;
                        switch (code) {
                            case 1:
                                result = RxUtils.createData(modelZip.userInfoModel);
                                break;
                            default:
                                result = Observable.error(new ServerException(code, modelZip.msg));
                        }
                        return result;
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<UserInfoModel>() {
                    @Override
                    protected void onSuccess(UserInfoModel userInfoModel) {
                        onUserInfoLoaded(userInfoModel);
                    }

                    protected void onUserInfoLoaded(UserInfoModel model) {
                        view.handleMsg(100005, model);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(100006, ae.getDisplayMessage());
                    }
                }));
    }

    @Override
    public void deleteCard(String picturePath) {
        // deleteCard's picturePath is given to uploadHeadPicMap to build the upload request. The
        // SimpleModel coming out of handleSimpleResult is sent with 100007, and failures with
        // 100008.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class)
                .uploadHeadPic(UCardParamsHelper.uploadHeadPicMap(picturePath))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel simpleModel) {
                        onHeadPicUploaded(simpleModel);
                    }

                    protected void onHeadPicUploaded(SimpleModel model) {
                        view.handleMsg(100007, model);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(100008, ae.getDisplayMessage());
                    }
                }));
    }

    @Override
    public void bindCard(String id, String nickName, String email, String qq_openid) {
        // bindCard passes id, nickName, email and qq_openid to editUserInfoMap in that order.
        // Success goes out as 100023 and failure as 100024.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUserApi.class).
                        editUserInfo(UCardParamsHelper.editUserInfoMap(id, nickName, email, qq_openid))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver<SimpleModel>() {
                    @Override
                    protected void onSuccess(SimpleModel model) {
                        onInfoEdited(model);
                    }

                    protected void onInfoEdited(SimpleModel model) {
                        view.handleMsg(100023, model);
                    }

                    @Override
                    protected void onError(ApiException ae) {
                        view.handleMsg(100024, ae.getDisplayMessage());
                    }
                }));
    }
}

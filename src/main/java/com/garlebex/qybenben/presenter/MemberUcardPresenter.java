/*
 * Serves PaginationContract by fetching one page of the member card list for each loadPage call
 * and passing the outcome to the view stored at construction. The request comes from an IUCardApi
 * proxy made by RetrofitHelper and is checked by RxUtils.handleResult. It ends in a MyObserver
 * that sends the view 110001 with the list, or 110002 with the error's display text.
 */
package com.garlebex.qybenben.presenter;

import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.domain.MemberUcardModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.api.IUCardApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;
import com.garlebex.qybenben.contract.PaginationContract;

import java.util.List;

public class MemberUcardPresenter extends RxPresenter implements PaginationContract.Presenter {

    private static final String TAG = MemberUcardPresenter.class.getSimpleName();

    PaginationContract.View2 view;

    public MemberUcardPresenter(PaginationContract.View2 view) {
        // checkNotNull makes a null view fail here, before setPresenter is ever called on it.
        this.view = com.google.common.base.Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void loadPage(int action, int pageIndex) {
        // action and pageIndex go unchanged to UCardParamsHelper.getMemberUcardListMap, and no
        // bounds are checked here. The Subscription returned by subscribe is handed to
        // addSubscrebe, inherited from RxPresenter.
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)//根据接口创建实体类
                .getMemberUcardList(UCardParamsHelper.getMemberUcardListMap(action, pageIndex))    //调用对应的接口方法
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())   //网络异常捕获
                .subscribe(new MyObserver<List<MemberUcardModel>>() {
                    @Override
                    protected void onSuccess(List<MemberUcardModel> data) {   //当成功响应时自动触发
                        handleList(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {   //服务器端异常
                        view.handleMsg(110002, ex.getDisplayMessage());
                    }

                    protected void handleList(List<MemberUcardModel> list) {
                        view.handleMsg(110001, list);
                    }

                }));
    }

}

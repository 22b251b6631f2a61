/*
 * Fetches a page of nearby oil stations for a route-contract view from IUCardApi, using the given
 * longitude, latitude, page number and page size. RxUtils.handleResult unwraps the envelope into a
 * list of LocalOilStationModel, and the result or error is pushed to the view by tag.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.RouteContract;
import com.garlebex.qybenben.domain.LocalOilStationModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.api.IUCardApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;

import java.util.List;

public class OilStationPresenter extends RxPresenter implements RouteContract.Presenter{

    private static final String TAG = OilStationPresenter.class.getSimpleName();
    RouteContract.View2 view;

    public OilStationPresenter(RouteContract.View2 view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    /**
     * Tag 110037 carries the station list and 110038 the display message; lng and lat are boxed
     * Doubles passed unchanged to getLocalOilStationListMap.
     */
    @Override
    public void planRoute(Double lng, Double lat, int pageNum, int pageSize) {
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                .getLocalOilStationList(UCardParamsHelper.getLocalOilStationListMap(lng,lat,pageNum,pageSize))
                .compose(RxUtils.handleRxThread())//判断线程
                .compose(RxUtils.handleResult())//统一的Retrofit提取源Json解析结果Temp
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        // The unchecked cast only confirms a List at runtime, so elements of
                        // another type would fail later, when they are read as
                        // LocalOilStationModel.
                        onResult((List<LocalOilStationModel>) t);
                    }

                    protected void onResult(List<LocalOilStationModel> m) {
                        view.handleMsg(110037,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(110038,ex.getDisplayMessage());
                    }
                })
        );
    }
}

/*
 * Runs three network lookups for a station-contract view and reports each outcome through
 * view.handleMsg with a numeric tag. Each method follows one chain: it gets a Retrofit service
 * from RetrofitHelper, sends a parameter map from a params helper, applies RxUtils thread
 * handling, and turns the server envelope into data or an error. HttpExceptionFunc then maps
 * failures to ApiException, and a MyObserver picks the success or failure tag. Each subscription
 * is handed to addSubscrebe from RxPresenter.
 */
package com.garlebex.qybenben.presenter;

import android.app.Activity;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.StationContract;
import com.garlebex.qybenben.domain.CargoodsHotRecommendModel;
import com.garlebex.qybenben.domain.yuelife.BusinessShopModel;
import com.garlebex.qybenben.domain.yuelife.PcaModel;
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.YueLifeParamsHelper;
import com.garlebex.qybenben.network.api.IBusinessApi;
import com.garlebex.qybenben.network.api.IUCardApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class BusinessPresenter extends RxPresenter implements StationContract.Presenter{

    private static final String TAG = BusinessPresenter.class.getSimpleName();
    StationContract.View2 view;

    /**
     * A null view throws from checkNotNull before setPresenter or setActivity run, so the view
     * always receives both the presenter and the activity.
     */
    public BusinessPresenter(StationContract.View2 view , Activity activity) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
        this.view.setActivity(activity);
    }

    /**
     * Searches shops by tag, text and coordinates with paging through
     * createYueLifeAESRetrofitWithApi; the view gets 20001 with the shop list or 20002 with the
     * display message.
     */
    @Override
    public void searchStations(int tag ,String searchStr, Double lng, Double lat, int pageNum, int pageSize) {
        //商家搜索接口
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getBusinessShopList(YueLifeParamsHelper.getBusinessShopListMap(tag,searchStr,lng,lat,pageNum,pageSize))
                .compose(RxUtils.handleRxThread())
                .flatMap(new Func1<BusinessShopModel, Observable<List<ShopModel>>>() {
                    @Override
                    public Observable<List<ShopModel>> call(BusinessShopModel businessShopModel) {
                        int code = businessShopModel.getCode();
                        Observable<List<ShopModel>> result;
                        // The envelope code decides the outcome: 1 emits getData() as the list,
                        // and any other value, e.g. 0, becomes ServerException(0, msg), which
                        // passes through HttpExceptionFunc to onError and yields tag 20002.
                        switch (code) {
                            case 1:
                                result = RxUtils.createData(businessShopModel.getData());
                                break;
                            default:
                                result = Observable.error(new ServerException(code, businessShopModel.getMsg()));
                                break;
                        }
                        return result;
                    }
                })//统一的Retrofit提取源Json解析结果Temp
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        // The cast is unchecked and only confirms a List at runtime, so elements
                        // of another type would fail later, where they are read as ShopModel.
                        onResult((List<ShopModel>) t);
                    }

                    protected void onResult(List<ShopModel> m) {
                        view.handleMsg(20001,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(20002,ex.getDisplayMessage());
                    }
                })
        );
    }

    /**
     * Loads hot-recommend goods with paging from the cardservice path under Constants.SERVER and
     * unwraps the envelope with RxUtils.handleResult instead of a hand-written flatMap; the tags
     * are 110039 for the list and 110040 for the error text.
     */
    @Override
    public void loadStations(int pageNum, int pageSize) {
        addSubscrebe(RetrofitHelper.getInstance().createNormalRetrofitWithApi(com.garlebex.qybenben.base.Constants.SERVER + "cardservice/", IUCardApi.class)
                .cargoodsHotRecommend(UCardParamsHelper.cargoodsHotRecommendMap(pageNum,pageSize))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        onResult((List<CargoodsHotRecommendModel>) t);
                    }

                    protected void onResult(List<CargoodsHotRecommendModel> m) {
                        view.handleMsg(110039,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(110040,ex.getDisplayMessage());
                    }
                })
        );
    }

    /**
     * Looks up an area code from id and name, unwrapped by RxUtils.handleResult2 into a PcaModel;
     * the view gets 200125 with the model or 200126 with the error text.
     */
    @Override
    public void searchByName(final String id, String name) {
        addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
                .getAreaCode(YueLifeParamsHelper.getAreaCodeMap(id, name))
                .compose(RxUtils.handleRxThread())//判断线程
                .compose(RxUtils.handleResult2())//统一的Retrofit提取源Json解析结果Temp
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        onResult((PcaModel) t);
                    }

                    protected void onResult(PcaModel m) {
                        view.handleMsg(200125,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(200126,ex.getDisplayMessage());
                    }
                })
        );
    }
}

/*
 * Fetches a list of business shops from the YueLife API for a ShareContract.View2. The six
 * arguments are handed unchanged to getBusinessShopListMap to build the request. The
 * BusinessShopModel wrapper is unwrapped in a flatMap: its data list is emitted when the code is
 * 1, and any other code becomes an error. HttpExceptionFunc then handles errors, and the observer
 * sends 20001 with the shop list or 20002 with the error's display message.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.domain.yuelife.BusinessShopModel;
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.network.YueLifeParamsHelper;
import com.garlebex.qybenben.network.api.IBusinessApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;
import com.garlebex.qybenben.contract.ShareContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ShopListPresenter extends RxPresenter implements ShareContract.Presenter {
	private static final String TAG = ShopListPresenter.class.getSimpleName();
	ShareContract.View2 view;

	public ShopListPresenter(ShareContract.View2 view) {
		this.view = Preconditions.checkNotNull(view);
	}

	@Override
	public void shareLocation(int type, String keywords, Double y, Double x, int p, int count) {
		addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
				.getBusinessShopList(YueLifeParamsHelper.getBusinessShopListMap(type, keywords, y, x, p, count))
				.compose(RxUtils.handleRxThread())
				.flatMap(new Func1<BusinessShopModel, Observable<List<ShopModel>>>() {
					@Override
					public Observable<List<ShopModel>> call(BusinessShopModel businessShopModel) {
						return checkShops(businessShopModel);
					}

					// Only a code of 1 passes getData() to RxUtils.createData. Every other code
					// keeps the server's own code in the ServerException, so code 5 with msg "m"
					// becomes ServerException(5, "m") and no list is emitted.
					public Observable<List<ShopModel>> checkShops(BusinessShopModel businessShopModel) {
						Observable<List<ShopModel>> result;
						int code = businessShopModel.getCode();
						switch (code) {
							case 1:
								result = RxUtils.createData(businessShopModel.getData());
								break;
							default:
								result = Observable.error(new ServerException(code,
										businessShopModel.getMsg()));
						}
						return result;
					}
				})
				.onErrorResumeNext(new HttpExceptionFunc())
				.subscribe(new MyObserver<List<ShopModel>>() {
					@Override
					protected void onSuccess(List<ShopModel> shops) {
						onShopsLoaded(shops);
					}

					protected void onShopsLoaded(List<ShopModel> shops) {
						view.handleMsg(20001, shops);
					}

					@Override
					protected void onError(ApiException ae) {
						view.handleMsg(20002, ae.getDisplayMessage());
					}
				}));
	}
}

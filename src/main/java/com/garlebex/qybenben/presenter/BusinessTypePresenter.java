/*
 * Loads the business type list from the YueLife API for a ShareContract.View3 and reports the
 * result back through the view's handleMsg callback. The request map comes from
 * YueLifeParamsHelper and the response is composed with RxUtils.handleRxThread and handleResult.
 * Errors are routed through HttpExceptionFunc, and the subscription is handed to addSubscrebe.
 * Success sends code 20005 with the list; failure sends 20006 with the error's display message.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.domain.yuelife.BusinessTypeModel;
import com.garlebex.qybenben.network.YueLifeParamsHelper;
import com.garlebex.qybenben.network.api.IBusinessApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;
import com.garlebex.qybenben.contract.ShareContract;

import java.util.List;

public class BusinessTypePresenter extends RxPresenter implements ShareContract.Presenter2 {
	private static final String TAG = BusinessTypePresenter.class.getSimpleName();
	ShareContract.View3 view;

	public BusinessTypePresenter(ShareContract.View3 view) {
		// Guava's checkNotNull throws NullPointerException for a null view, so the field never
		// holds null. The view is then given this presenter.
		this.view = Preconditions.checkNotNull(view);
		this.view.setPresenter(this);
	}

	@Override
	public void loadShareInfo() {
		addSubscrebe(RetrofitHelper.getInstance().createYueLifeAESRetrofitWithApi(IBusinessApi.class)
				.getBusinessTypeList(YueLifeParamsHelper.getBusinessTypeListMap())
				.compose(RxUtils.handleRxThread())
				.compose(RxUtils.handleResult())
				.onErrorResumeNext(new HttpExceptionFunc())
				.subscribe(new MyObserver<List<BusinessTypeModel>>() {
					@Override
					protected void onSuccess(List<BusinessTypeModel> typeModelList) {
						onTypesLoaded(typeModelList);
					}

					protected void onTypesLoaded(List<BusinessTypeModel> businessTypeModels) {
						view.handleMsg(20005, businessTypeModels);
					}

					@Override
					protected void onError(ApiException ae) {
						view.handleMsg(20006, ae.getDisplayMessage());
					}
				}));
	}
}

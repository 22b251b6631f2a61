/*
 * Adds or deletes an oil card for an order-contract view through IUCardApi. submitItem sends id,
 * cardNumId, cardNum and phone via addOrEditOilCardMap to addOilCard. loadItem sends an id via
 * delCardMap to delOilCard. Both unwrap a SimpleModel with RxUtils.handleSimpleResult, convert
 * failures to ApiException, and notify the view with a pair of tags.
 */
package com.garlebex.qybenben.presenter;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.OrderContract;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.network.UCardParamsHelper;
import com.garlebex.qybenben.network.api.IUCardApi;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.MyObserver;
import com.garlebex.qybenben.network.rx.RetrofitHelper;
import com.garlebex.qybenben.network.rx.RxUtils;

public class OilCardPresenter extends RxPresenter implements OrderContract.Presenter{

    private static final String TAG = OilCardPresenter.class.getSimpleName();
    /**
     * Set once in the constructor and read by the observer callbacks of both requests.
     */
    OrderContract.View2 view;

    public OilCardPresenter(OrderContract.View2 view) {
        // The view is kept only after passing through Preconditions.checkNotNull, and the presenter then registers itself
        // on it, so the view must be non-null and ready at construction.
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    /**
     * On success the view gets 110003 with the SimpleModel; any network, server or parse failure
     * gives 110004 with the display message.
     */
    @Override
    public void submitItem(int id, String cardNumId, String cardNum, String phone) {
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                .addOilCard(UCardParamsHelper.addOrEditOilCardMap(id, cardNumId, cardNum, phone))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        // MyObserver passes an untyped Object, so this cast relies on
                        // handleSimpleResult emitting a SimpleModel.
                        onResult((SimpleModel) t);
                    }

                    protected void onResult(SimpleModel m) {
                        view.handleMsg(110003,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(110004,ex.getDisplayMessage());
                    }
                })
        );
    }

    /**
     * Despite its name, this removes the card with the given id through delOilCard; the view gets
     * 110005 on success and 110006 with the error text on failure.
     */
    @Override
    public void loadItem(int id) {
        addSubscrebe(RetrofitHelper.getInstance().createBenBenAESRetrofitWithApi(IUCardApi.class)
                .delOilCard(UCardParamsHelper.delCardMap(id))
                .compose(RxUtils.handleRxThread())
                .compose(RxUtils.handleSimpleResult())
                .onErrorResumeNext(new HttpExceptionFunc())
                .subscribe(new MyObserver() {

                    @Override
                    protected void onSuccess(Object t) {
                        onResult((SimpleModel) t);
                    }

                    protected void onResult(SimpleModel m) {
                        view.handleMsg(110005,m);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.handleMsg(110006,ex.getDisplayMessage());
                    }
                })
        );
    }
}

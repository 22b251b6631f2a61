/*
 * Stateless Rx transformers used with compose. One runs work on the io scheduler and delivers
 * results on the main thread. The others check the reply's code and turn any value other than 1
 * into a ServerException error, which MyObserver later converts to an ApiException.
 */
package com.garlebex.qybenben.network.rx;

import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.network.BaseHttpResponse;
import com.garlebex.qybenben.network.exception.ServerException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Rx 工具：线程切换和服务器结果（code = 1 成功）的统一处理
 */
public class RxUtils {

    /** 请求在 io 线程，结果回到主线程 */
    public static <T> Observable.Transformer<T, T> handleRxThread() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn sets where the request runs; observeOn sets where subscribers
                // receive results, here the Android main thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** {code, msg, data}：成功时取出 data */
    public static <T> Observable.Transformer<BaseHttpResponse<T>, T> handleResult() {
        return new Observable.Transformer<BaseHttpResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseHttpResponse<T>> observable) {
                return observable.flatMap(new Func1<BaseHttpResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseHttpResponse<T> response) {
                        // Only code 1 counts as success. For example, {code:1, data:[...]} emits
                        // the list, while {code:2, msg:"m"} fails with ServerException(2, "m").
                        if (response.code == 1)
                            return createData(response.data);
                        return Observable.error(new ServerException(response.code, response.msg));
                    }
                });
            }
        };
    }

    /** 继承 BaseHttpResponse 的结果：成功时原样返回 */
    public static <T extends BaseHttpResponse> Observable.Transformer<T, T> handleResult2() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T response) {
                        // Same check, but the whole response object is emitted, for subclasses
                        // such as BusinessShopModel.
                        if (response.code == 1)
                            return createData(response);
                        return Observable.error(new ServerException(response.code, response.msg));
                    }
                });
            }
        };
    }

    /** {code, msg}：成功时原样返回 */
    public static Observable.Transformer<SimpleModel, SimpleModel> handleSimpleResult() {
        return new Observable.Transformer<SimpleModel, SimpleModel>() {
            @Override
            public Observable<SimpleModel> call(Observable<SimpleModel> observable) {
                return observable.flatMap(new Func1<SimpleModel, Observable<SimpleModel>>() {
                    @Override
                    public Observable<SimpleModel> call(SimpleModel model) {
                        // Same rule, applied to replies that carry only code and msg.
                        if (model.code == 1)
                            return createData(model);
                        return Observable.error(new ServerException(model.code, model.msg));
                    }
                });
            }
        };
    }

    /** 发出一个结果（可以是 null）然后结束 */
    public static <T> Observable<T> createData(T t) {
        // In RxJava 1, Observable.just emits the value, including null, and then completes, so a
        // successful data value can arrive as null.
        return Observable.just(t);
    }
}

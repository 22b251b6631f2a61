/*
 * Downloads a file from a URL and reports progress, the saved file or an error to a
 * DownloadContract.Listener. downloadApk2 builds a FileCallBack that forwards to the listener,
 * fetches the body on the io scheduler, and saves it with callBack.saveFile. Only after that does
 * it move to the main thread, where a FileSubscriber wrapping the same callBack receives the
 * events. The listener is not given a reference back to the presenter.
 */
package com.garlebex.qybenben.presenter;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.base.RxPresenter;
import com.garlebex.qybenben.contract.DownloadContract;
import com.garlebex.qybenben.network.api.IDownLoadApi;
import com.garlebex.qybenben.network.download.FileCallBack;
import com.garlebex.qybenben.network.download.FileSubscriber;
import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.rx.HttpExceptionFunc;
import com.garlebex.qybenben.network.rx.RetrofitHelper;

import java.io.File;

import okhttp3.ResponseBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DownloadPresenter extends RxPresenter {

    private static final String TAG = DownloadPresenter.class.getSimpleName();
    DownloadContract.Listener view;
    Context context;

    public DownloadPresenter(DownloadContract.Listener view, Context context) {
        this.view = Preconditions.checkNotNull(view);
        this.context = context;
    }

    public void downloadApk2(String url) {
        FileCallBack callBack = new FileCallBack(context) {
            @Override
            public void onNext(Object o) {
                handleBody((ResponseBody) o);
            }

            @Override
            public void onSuccess(File file) {
                view.onSuccess(file);
            }

            @Override
            public void progress(long progress, long total) {
                view.onProgress(progress, total);
            }

            @Override
            public void onError(ApiException ex) {
                view.onError(ex.getDisplayMessage());
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            public void handleBody(ResponseBody responseBody) {

            }
        };
        // subscribeOn and the first observeOn keep the request and the save on the io scheduler;
        // the switch to the main thread comes after saving and error mapping, so only delivery to
        // FileSubscriber, and through it the listener calls, runs there.
        addSubscrebe(RetrofitHelper.getInstance().createDownLoadRetrofitWithApi(IDownLoadApi.class)
                .downloadApk(url) //通过url获取response.body()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .doOnNext(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        // Saving here, before the main-thread switch, keeps disk writes off the UI
                        // thread; an exception from saveFile becomes a stream error that
                        // HttpExceptionFunc converts before it reaches FileSubscriber.
                        callBack.saveFile(responseBody);
                    }
                })
                .onErrorResumeNext(new HttpExceptionFunc()) //把服务器返回结果转换成统一的错误结果（ApiException）
                
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new FileSubscriber(callBack))
        );
    }
}

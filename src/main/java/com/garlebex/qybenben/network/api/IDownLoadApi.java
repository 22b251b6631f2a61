package com.garlebex.qybenben.network.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 文件下载Api
 */
public interface IDownLoadApi {
    /**
     * 下载apk
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Url String url);
}

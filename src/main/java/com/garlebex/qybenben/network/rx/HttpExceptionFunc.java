/*
 * Maps any Throwable to an ApiException. call does this inside an Rx error stream, and MyObserver
 * and FileSubscriber share the static toApiException.
 */
package com.garlebex.qybenben.network.rx;

import com.garlebex.qybenben.network.exception.ApiException;
import com.garlebex.qybenben.network.exception.ServerException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;
import rx.Observable;
import rx.functions.Func1;

/**
 * 网络异常捕获：把服务器返回结果和网络错误转换成统一的错误结果（ApiException）
 */
public class HttpExceptionFunc<T> implements Func1<Throwable, Observable<T>> {

    @Override
    public Observable<T> call(Throwable throwable) {
        return Observable.error(toApiException(throwable));
    }

    public static ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            // An ApiException is returned as is, so converting twice never wraps it again.
            return (ApiException) e;
        } else if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            // Server failures keep their own code and message; for example, code 0 with msg "x"
            // becomes ApiException(0, "x").
            return new ApiException(se, se.getCode(), se.getMsg());
        } else if (e instanceof HttpException) {
            // The HTTP status becomes the code, for example 404.
            return new ApiException(e, ((HttpException) e).code(), "网络错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, 0, "连接失败");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, 0, "网络连接超时");
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            return new ApiException(e, 0, "解析错误");
        }
        // Any other failure gets code 0 and a generic message.
        return new ApiException(e, 0, "未知错误");
    }
}

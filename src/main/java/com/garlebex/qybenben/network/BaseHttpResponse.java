/*
 * Generic envelope for server replies; RxUtils reads code and unwraps data through these public
 * fields.
 */
package com.garlebex.qybenben.network;

/**
 * 服务器统一返回格式 {code, msg, data}，code = 1 表示成功
 */
public class BaseHttpResponse<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

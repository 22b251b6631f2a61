/*
 * Unchecked exception that RxUtils emits when a reply's code is not 1; it carries the server's
 * code and message.
 */
package com.garlebex.qybenben.network.exception;

/**
 * 服务器返回的错误结果（code != 1）
 */
public class ServerException extends RuntimeException {

    private final int code;
    private final String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

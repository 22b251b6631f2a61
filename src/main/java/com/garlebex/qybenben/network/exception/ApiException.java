/*
 * Checked exception holding a numeric code and a user-facing message, which also serves as the
 * exception message; the original failure is kept as the cause.
 */
package com.garlebex.qybenben.network.exception;

/**
 * 统一的错误结果：displayMessage 是显示给用户的提示
 */
public class ApiException extends Exception {

    private final int code;
    private final String displayMessage;

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}

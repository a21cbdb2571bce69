/*
 * Receives an operation's outcome: a result object, or an error code and message.
 */
package com.dalmerel.zhuanfa;

public interface ResultCallBack {
    void onSuccess(Object result);
    void onError(int errorCode, String errorMessage);
}

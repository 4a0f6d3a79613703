/*
 * Generic callback that receives either a typed result or an error message.
 */
package com.valrivex.sdk.utils;

public interface ResponseCallback<T> {
    void onSuccess(T t);
    void onError(String error);
}

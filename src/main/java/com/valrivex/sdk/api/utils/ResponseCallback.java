package com.valrivex.sdk.api.utils;

import com.valrivex.sdk.api.exceptions.ValriVexAPIException;

/**
 * <h1>Response Callback</h1>
 * <p>
 * An Interface for handling the response of any operation of the ValriVex SDK that need to be done by the server.<br>
 * The result is an object of the type T
 * </p>
 *
 */
public interface ResponseCallback<T>
{
    /**
     * the normal/success response callback.
     *
     * @param response Response object in the type of T
     */
    void onSuccess(T response);

    /**
     * The error response that has been set from the server,
     * or any internal error that happens inside the ValriVex SDK are going to be handled in this method
     *
     * @param exception An Exception object that is a representation of the error that is thrown by the server or the API
     */
    void onError(ValriVexAPIException exception);
}

package com.valrivex.sdk.api.exceptions;

/**
 * <h1>ValriVexAPITimeoutException</h1>
 * <p>
 * The exception that can be thrown from the SDK itself
 * </p>
 */
public class ValriVexAPITimeoutException extends ValriVexAPIException
{
    /**
     * This subclass lets callers tell a timeout apart from other API errors with instanceof.
     */
    public ValriVexAPITimeoutException(String message)
    {
        super(message);
    }

    public ValriVexAPITimeoutException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ValriVexAPITimeoutException(Throwable cause)
    {
        super(cause);
    }
}

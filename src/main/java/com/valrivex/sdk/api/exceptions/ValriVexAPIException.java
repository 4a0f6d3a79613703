package com.valrivex.sdk.api.exceptions;

/**
 * <h1>ValriVexAPIException</h1>
 * <p>
 * The exception that can be thrown from the SDK itself
 * </p>
 */
public class ValriVexAPIException extends Exception
{
    /**
     * ValriVexAPI passes the raw server error body, "Timeout" or "GENERAL_ERROR" as the message.
     */
    public ValriVexAPIException(String message)
    {
        super(message);
    }

    public ValriVexAPIException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ValriVexAPIException(Throwable cause)
    {
        super(cause);
    }
}

/*
 * A checked exception for SDK errors, which callers must catch or declare.
 */
package com.valrivex.sdk.exceptions;

public class ValriVexException extends Exception{

    public ValriVexException(String message) {
        super(message);
    }

    /**
     * This keeps the underlying cause, so its stack trace stays attached to this exception.
     */
    public ValriVexException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public ValriVexException(Throwable throwable) {
        super(throwable);
    }
}

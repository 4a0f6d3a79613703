// Thrown when the ValriVexConfig is missing a value or holds an unusable one (for example the public key).
package com.valrivex.sdk.exceptions;

/**
 * A checked exception, so every caller must catch or declare it.
 */
public class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }
}

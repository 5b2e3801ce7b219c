package com.velreren.tv.client;

/**
 * Thrown when a command is sent before QiyiClient is connected and authorised; reported as code 3.
 */
public class NotInitializedException extends Exception {

    public NotInitializedException(String message) {
        super(message);
    }
}

package com.velreren.tv.client;

/**
 * A call's result code (0 = OK) and its data, which may be null when the code is not 0.
 */
public class Result<T> {

    public final int code;
    public final T data;

    public Result(int code, T data) {
        this.code = code;
        this.data = data;
    }
}

package com.velreren.tv.client.impl;

/**
 * How a reply Bundle holds its EXTRA_RESULT_DATA_VALUE. A reply without a type holds one Parcelable.
 */
public final class ResultType {

    public static final int RESULT_TYPE_PARCELABLE = 0;
    public static final int RESULT_TYPE_PARCELABLE_ARRAY = 1;
    public static final int RESULT_TYPE_PARCELABLE_ARRAYLIST = 2;
    public static final int RESULT_TYPE_STRING_ARRAYLIST = 3;

    private ResultType() {
    }
}

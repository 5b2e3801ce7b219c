/*
 * Numeric error codes: 100 for unknown, 101 for insufficient space.
 */
package com.galralor.common.constants;

public class ErrorCode {
    public static final int NO_ENOUGH_SPACE = 101;
    public static final int UNKNOW = 100;
}

/*
 * Regex patterns for signed integers, positive integers without leading zeros, and signed
 * decimals.
 */
package com.galralor.common.constants;

public class RegexConstants {
    public static final String INTEGER = "^\\-?[0-9]+$";
    public static final String POSITIVE_INTEGER = "^[1-9][0-9]*$";
    public static final String FLOAT = "^[-]?[0-9]+(\\.[0-9]+)?$";
}

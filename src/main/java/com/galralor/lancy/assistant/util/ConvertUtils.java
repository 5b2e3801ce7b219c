/*
 * Converts spoken Chinese numerals to integers. One method parses a numeral string by pairing each
 * digit character with the unit character after it, and another maps upper-case pinyin syllables
 * for digits and units to their characters. Two shared tables give digit values by position and
 * unit powers of ten.
 */
package com.galralor.lancy.assistant.util;

public class ConvertUtils {
    private static char[] mNumberArrays = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};
    /**
     * Index i stands for 10^(i+1): 十 10, 百 100, 千 1000, 万 10000.
     */
    private static char[] mUnitArrays = {'十', '百', '千', '万'};

    public static Integer chineseNumber2ArabicNumber(String chineseNumber) {
        if (chineseNumber == null || chineseNumber.length() < 1) {
            return null;
        }

        int result = -1;
        int number = -1;
        int unit = -1;
        char[] arrays = chineseNumber.toCharArray();

        // Trace of 三百二十: 三 sets number to 3, 百 adds 3*100 to unit (300), 二 sets number to 2, 十
        // adds 2*10 (320), and with no digit left the result is 320.
        for (int i = 0; i < arrays.length; i++) {
            int num = getNumber(arrays[i]);
            if (num != -1) {
                number = num;
                continue;
            }

            int power = getUnit(arrays[i]);

            if (unit == -1) {
                // A unit with no digit before it counts as one of that unit, so 十五 gives 10, and
                // the trailing 5 makes 15.
                unit = ((number == -1) ? 1 : number) * power;
            } else {
                unit += ((number == -1) ? 1 : number) * power;
            }

            // Clearing the digit keeps it from being added a second time after the loop.
            number = -1;
        }

        // A trailing digit is added as ones; a string of digits alone returns just the last digit
        // read.
        if (number != -1) {
            result = (unit == -1) ? number : (unit += number);
        } else {
            result = unit;
        }

        return result;
    }

    /**
     * Matching is exact and case-sensitive; any syllable not listed, including lower-case ones,
     * returns null.
     */
    public static String pinyin2ChineseNumber(String pinyin) {
        String result = null;
        switch (pinyin) {
            case "LING":
            case "LIN":
                result = "零";
                break;
            case "YI":
                result = "一";
                break;
            case "ER":
                result = "二";
                break;
            case "SAN":
                result = "三";
                break;
            case "SI":
                result = "四";
                break;
            case "WU":
                result = "五";
                break;
            case "LIU":
                result = "六";
                break;
            case "QI":
                result = "七";
                break;
            case "BA":
                result = "八";
                break;
            case "JIU":
                result = "九";
                break;
            case "SHI":
                result = "十";
                break;
            case "BAI":
                result = "百";
                break;
            case "QIAN":
                result = "千";
                break;
            case "WAN":
                result = "万";
                break;
        }
        return result;
    }

    private static int getNumber(char c) {
        for (int i = 0; i < mNumberArrays.length; i++) {
            if (c == mNumberArrays[i]) {
                return i;
            }
        }

        return -1;
    }

    private static int getUnit(char c) {
        int power = 0;
        for (int i = 0; i < mUnitArrays.length; i++) {
            if (c == mUnitArrays[i]) {
                power = i;
                break;
            }
        }

        // Builds "10" followed by power zeros, so index 2 (千) yields 1000.
        StringBuilder builder = new StringBuilder("10");
        for (int i = 0; i < power; i++) {
            builder.append("0");
        }

        return Integer.parseInt(builder.toString());
    }
}

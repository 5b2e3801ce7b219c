package com.selnelor.dtv.channel;

/**
 * Favourite groups. FAV_n takes bit n - 1 (its ordinal minus one); FAV_ALL stands for all 16.
 */
public enum EnFavTag {
    FAV_ALL,
    FAV_1, FAV_2, FAV_3, FAV_4, FAV_5, FAV_6, FAV_7, FAV_8,
    FAV_9, FAV_10, FAV_11, FAV_12, FAV_13, FAV_14, FAV_15, FAV_16
}

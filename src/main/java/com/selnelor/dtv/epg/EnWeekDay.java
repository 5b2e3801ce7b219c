package com.selnelor.dtv.epg;

/**
 * Day of the week.
 */
public enum EnWeekDay {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}

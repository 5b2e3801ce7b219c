/*
 * Holds one nested event class with no fields or methods.
 */
package com.galralor.common.event;

public class CommonEvent {

    public static class HideNavigationBarEvent {
    }
}

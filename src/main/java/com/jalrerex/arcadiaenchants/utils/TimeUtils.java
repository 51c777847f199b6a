package com.jalrerex.arcadiaenchants.utils;

public class TimeUtils {

    // Whole seconds left until the given time, rounded up, e.g. "12 seconds"
    public static String getTimeRemaining(long untilMillis) {
        long millis = Math.max(0, untilMillis - System.currentTimeMillis());
        long seconds = (millis + 999) / 1000;
        return seconds + (seconds == 1 ? " second" : " seconds");
    }
}

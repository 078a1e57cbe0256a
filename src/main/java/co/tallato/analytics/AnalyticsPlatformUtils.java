/*
 * Static helpers that turn the interval between two Calendars into whole seconds as text and
 * normalize action labels for analytics.
 */
package co.tallato.analytics;

import java.util.Calendar;

public class AnalyticsPlatformUtils {

    // This util method calculates the time difference in seconds
    public static String getTimeDifference(Calendar startAuthTime, Calendar endAuthTime) {
        // Integer division truncates toward zero, so 1999 ms gives "1" and -1500 ms gives "-1".
        long timeDifferenceInSeconds = (endAuthTime.getTimeInMillis() - startAuthTime.getTimeInMillis()) / 1000;
        return String.valueOf(timeDifferenceInSeconds);
    }

    public static String replaceCapsAndSpaces(String action) {
        return action.toLowerCase().replace(" ", "_");
    }
}

/*
 * Decides whether a calendar time lies strictly before a restriction's stop cutoff. It walks the
 * same coarse-to-fine order as the start check, with the comparisons reversed. A cutoff component
 * greater than the calendar's returns true, and a smaller one returns false. Ties, and components
 * set to -1, pass control to the next finer field.
 */
package co.tallato.independenttestcases;

import co.tallato.sdk.ActivationRestrictionV2;

import java.util.Calendar;

public class IsCurrentTimeBeforeStopTime {

    /**
     * Checks if current time is before the stop cutoff
     */
    public static boolean isCurrentTimeBeforeStopCutoff(Calendar calendar, ActivationRestrictionV2 activationRestrictionV2) {

        // Example: stop year set, other components -1. When the stop year is one above the
        // calendar year the result is true; when the years are equal every set component ties and
        // the result is false.
        if (activationRestrictionV2.getStopCutoffYear() > -1) {
            if (activationRestrictionV2.getStopCutoffYear() > calendar.get(Calendar.YEAR)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffYear() < calendar.get(Calendar.YEAR)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffMonth() > -1) {
            // The month is compared with MONTH + 1 because Calendar numbers months from 0.
            if (activationRestrictionV2.getStopCutoffMonth() > calendar.get(Calendar.MONTH) + 1) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffMonth() < calendar.get(Calendar.MONTH) + 1) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffDay() > -1) {
            if (activationRestrictionV2.getStopCutoffDay() > calendar.get(Calendar.DAY_OF_MONTH)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffDay() < calendar.get(Calendar.DAY_OF_MONTH)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffDayOfWeek() > -1) {
            if (activationRestrictionV2.getStopCutoffDayOfWeek() > calendar.get(Calendar.DAY_OF_WEEK)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffDayOfWeek() < calendar.get(Calendar.DAY_OF_WEEK)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffHour() > -1) {
            if (activationRestrictionV2.getStopCutoffHour() > calendar.get(Calendar.HOUR_OF_DAY)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffHour() < calendar.get(Calendar.HOUR_OF_DAY)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffMinute() > -1) {
            if (activationRestrictionV2.getStopCutoffMinute() > calendar.get(Calendar.MINUTE)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffMinute() < calendar.get(Calendar.MINUTE)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffSecond() > -1) {
            if (activationRestrictionV2.getStopCutoffSecond() > calendar.get(Calendar.SECOND)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffSecond() < calendar.get(Calendar.SECOND)) {
                return false;
            }
        }

        // A stop cutoff that matches the calendar on every set component counts as not before, as
        // does a cutoff with no component set.
        return false;
    }
}

/*
 * Decides whether a calendar time lies strictly after a restriction's start cutoff by comparing
 * the cutoff's components from coarsest to finest: year, month, day of month, day of week, hour,
 * minute, second. A component set to -1 is skipped. The first set component that differs from the
 * calendar decides the answer, and a tie moves on to the next finer component. If every set
 * component ties, or none is set, the result is false.
 */
package co.tallato.independenttestcases;

import co.tallato.sdk.ActivationRestrictionV2;

import java.util.Calendar;

public class IsCurrentTimeAfterStartTime {

    /**
     * Checks if current time is after the start cutoff
     * @param calendar The selected calendar
     * @param activationRestrictionV2 The restriction to check against
     */
    public static boolean isCurrentTimeAfterStartCutoff(Calendar calendar, ActivationRestrictionV2 activationRestrictionV2) {

        // Example: start hour 9, start minute 30, all other components -1. At 09:45 the hours tie
        // and 30 < 45 gives true; at 09:30 every set component ties and the method falls through
        // to false.
        if (activationRestrictionV2.getStartCutoffYear() > -1) {
            if (activationRestrictionV2.getStartCutoffYear() < calendar.get(Calendar.YEAR)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffYear() > calendar.get(Calendar.YEAR)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStartCutoffMonth() > -1) {
            // Calendar.MONTH counts from 0, so 1 is added before comparing; a cutoff month of 3
            // against a calendar month index of 3 (shown as 4) returns true.
            if (activationRestrictionV2.getStartCutoffMonth() < calendar.get(Calendar.MONTH) + 1) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffMonth() > calendar.get(Calendar.MONTH) + 1) {
                return false;
            }
        }

        if (activationRestrictionV2.getStartCutoffDay() > -1) {
            if (activationRestrictionV2.getStartCutoffDay() < calendar.get(Calendar.DAY_OF_MONTH)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffDay() > calendar.get(Calendar.DAY_OF_MONTH)) {
                return false;
            }
        }

        // Compared with Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday.
        if (activationRestrictionV2.getStartCutoffDayOfWeek() > -1) {
            if (activationRestrictionV2.getStartCutoffDayOfWeek() < calendar.get(Calendar.DAY_OF_WEEK)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffDayOfWeek() > calendar.get(Calendar.DAY_OF_WEEK)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStartCutoffHour() > -1) {
            // HOUR_OF_DAY is the 24-hour field, so the cutoff hour is read on a 0–23 scale.
            if (activationRestrictionV2.getStartCutoffHour() < calendar.get(Calendar.HOUR_OF_DAY)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffHour() > calendar.get(Calendar.HOUR_OF_DAY)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStartCutoffMinute() > -1) {
            if (activationRestrictionV2.getStartCutoffMinute() < calendar.get(Calendar.MINUTE)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffMinute() > calendar.get(Calendar.MINUTE)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStartCutoffSecond() > -1) {
            if (activationRestrictionV2.getStartCutoffSecond() < calendar.get(Calendar.SECOND)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffSecond() > calendar.get(Calendar.SECOND)) {
                return false;
            }
        }

        // An exact match on every set component, or a cutoff with all components unset, is not
        // treated as after.
        return false;
    }
}

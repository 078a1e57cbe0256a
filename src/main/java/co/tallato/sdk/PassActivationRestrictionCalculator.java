/*
 * Decides whether a pass may not be activated at a given moment, using an ActivationRestrictionV2
 * that holds optional start and stop cutoffs and a list of exceptions. isActivationRestricted
 * first lets any exception that itself applies lift the restriction. It then moves the calendar
 * into the rule's cutoff time zone and compares it with whichever cutoffs are set. Each cutoff is
 * a group of optional fields, where -1 means unset, compared from year down to second.
 */
package co.tallato.sdk;

import java.util.ArrayList;
import java.util.Calendar;

public class PassActivationRestrictionCalculator {

    /**
     * Returns true when activation is restricted. With both cutoffs set, the time must lie
     * strictly after the start and strictly before the stop; with one cutoff, only that side is
     * tested; with none, the result is false. Example: start 09:00, stop 17:00 and current 12:30
     * give true, while exactly 17:00 gives false.
     */
    public static boolean isActivationRestricted(Calendar currentCalendar, ActivationRestrictionV2 activationRestrictionV2) {

        // Exceptions are checked before the zone change below. Each one runs through this same
        // method, so it sets the calendar to its own cutoff zone, and the rule's zone is applied
        // afterwards.
        if (hasActivationRestrictionExceptions(currentCalendar, activationRestrictionV2.getActivationRestrictionExceptions())) {
            return false;
        }

        // Calendar fields are recomputed in the cutoff zone, so the hour and day compared below
        // are local to the rule, not to the device. This changes the caller's calendar.
        currentCalendar.setTimeZone(activationRestrictionV2.getCutoffTimezone());

        boolean isStartCutoffNotEmpty = checkIfStartCutoffNotEmpty(activationRestrictionV2);
        boolean isStopCutoffNotEmpty = checkIfStopCutoffNotEmpty(activationRestrictionV2);

        if (isStartCutoffNotEmpty && isStopCutoffNotEmpty) {
            return isCurrentTimeAfterStartCutoff(currentCalendar, activationRestrictionV2) && isCurrentTimeBeforeStopCutoff(currentCalendar, activationRestrictionV2);
        }

        if (isStartCutoffNotEmpty) {
            return isCurrentTimeAfterStartCutoff(currentCalendar, activationRestrictionV2);
        }

        if (isStopCutoffNotEmpty) {
            return isCurrentTimeBeforeStopCutoff(currentCalendar, activationRestrictionV2);
        }

        // No cutoff field is set, so nothing restricts activation.
        return false;
    }

    /**
     * A cutoff counts as present when any one of its seven fields is above -1; for example, an
     * hour of 22 alone is enough.
     */
    private static boolean checkIfStartCutoffNotEmpty(ActivationRestrictionV2 activationRestrictionV2) {
        return activationRestrictionV2.getStartCutoffYear() > -1 ||
                activationRestrictionV2.getStartCutoffMonth() > -1 ||
                activationRestrictionV2.getStartCutoffDay() > -1 ||
                activationRestrictionV2.getStartCutoffDayOfWeek() > -1 ||
                activationRestrictionV2.getStartCutoffHour() > -1 ||
                activationRestrictionV2.getStartCutoffMinute() > -1 ||
                activationRestrictionV2.getStartCutoffSecond() > -1;
    }

    private static boolean checkIfStopCutoffNotEmpty(ActivationRestrictionV2 activationRestrictionV2) {
        return activationRestrictionV2.getStopCutoffYear() > -1 ||
                activationRestrictionV2.getStopCutoffMonth() > -1 ||
                activationRestrictionV2.getStopCutoffDay() > -1 ||
                activationRestrictionV2.getStopCutoffDayOfWeek() > -1 ||
                activationRestrictionV2.getStopCutoffHour() > -1 ||
                activationRestrictionV2.getStopCutoffMinute() > -1 ||
                activationRestrictionV2.getStopCutoffSecond() > -1;
    }

    /**
     * Returns true as soon as one exception is itself restricted by its own cutoffs, which makes
     * the caller report no restriction. A null or empty list gives false. Because each exception
     * goes through isActivationRestricted, exceptions nested inside an exception are honoured too.
     */
    private static boolean hasActivationRestrictionExceptions(Calendar currentCalendar, ArrayList<ActivationRestrictionException> activationRestrictionExceptions) {
        if (activationRestrictionExceptions != null && !activationRestrictionExceptions.isEmpty()) {
            for (ActivationRestrictionException activationRestrictionException : activationRestrictionExceptions) {
                if (isActivationRestricted(currentCalendar, activationRestrictionException)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Compares field by field from the largest unit to the smallest, skipping unset fields. The
     * first set field that differs decides, and if every set field is equal the result is false.
     * Example: a cutoff of hour 9, minute 30 against 09:45 finds the hours equal, then 30 < 45, so
     * the result is true.
     */
    private static boolean isCurrentTimeAfterStartCutoff(Calendar currentCalendar, ActivationRestrictionV2 activationRestrictionV2) {
        if (activationRestrictionV2.getStartCutoffYear() > -1) {
            if (activationRestrictionV2.getStartCutoffYear() < currentCalendar.get(Calendar.YEAR)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffYear() > currentCalendar.get(Calendar.YEAR)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStartCutoffMonth() > -1) {
            // Calendar.MONTH counts from 0, so 1 is added to compare against a cutoff month
            // counted from 1; a cutoff of 3 matches March.
            if (activationRestrictionV2.getStartCutoffMonth() < currentCalendar.get(Calendar.MONTH) + 1) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffMonth() > currentCalendar.get(Calendar.MONTH) + 1) {
                return false;
            }
        }

        if (activationRestrictionV2.getStartCutoffDay() > -1) {
            if (activationRestrictionV2.getStartCutoffDay() < currentCalendar.get(Calendar.DAY_OF_MONTH)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffDay() > currentCalendar.get(Calendar.DAY_OF_MONTH)) {
                return false;
            }
        }

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the cutoff day of week
        // is compared on that scale. It is checked only after the date fields have all been equal.
        if (activationRestrictionV2.getStartCutoffDayOfWeek() > -1) {
            if (activationRestrictionV2.getStartCutoffDayOfWeek() < currentCalendar.get(Calendar.DAY_OF_WEEK)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffDayOfWeek() > currentCalendar.get(Calendar.DAY_OF_WEEK)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStartCutoffHour() > -1) {
            if (activationRestrictionV2.getStartCutoffHour() < currentCalendar.get(Calendar.HOUR_OF_DAY)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffHour() > currentCalendar.get(Calendar.HOUR_OF_DAY)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStartCutoffMinute() > -1) {
            if (activationRestrictionV2.getStartCutoffMinute() < currentCalendar.get(Calendar.MINUTE)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffMinute() > currentCalendar.get(Calendar.MINUTE)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStartCutoffSecond() > -1) {
            if (activationRestrictionV2.getStartCutoffSecond() < currentCalendar.get(Calendar.SECOND)) {
                return true;
            } else if (activationRestrictionV2.getStartCutoffSecond() > currentCalendar.get(Calendar.SECOND)) {
                return false;
            }
        }

        return false;
    }

    /**
     * Mirrors the start check with the comparisons reversed: the first set field that differs
     * decides, and equality on every set field gives false. Example: a stop hour of 17 against
     * 16:59 gives 17 > 16, so true; against 17:10 with only the hour set, the hours are equal and
     * the result is false.
     */
    private static boolean isCurrentTimeBeforeStopCutoff(Calendar currentCalendar, ActivationRestrictionV2 activationRestrictionV2) {
        if (activationRestrictionV2.getStopCutoffYear() > -1) {
            if (activationRestrictionV2.getStopCutoffYear() > currentCalendar.get(Calendar.YEAR)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffYear() < currentCalendar.get(Calendar.YEAR)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffMonth() > -1) {
            if (activationRestrictionV2.getStopCutoffMonth() > currentCalendar.get(Calendar.MONTH) + 1) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffMonth() < currentCalendar.get(Calendar.MONTH) + 1) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffDay() > -1) {
            if (activationRestrictionV2.getStopCutoffDay() > currentCalendar.get(Calendar.DAY_OF_MONTH)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffDay() < currentCalendar.get(Calendar.DAY_OF_MONTH)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffDayOfWeek() > -1) {
            if (activationRestrictionV2.getStopCutoffDayOfWeek() > currentCalendar.get(Calendar.DAY_OF_WEEK)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffDayOfWeek() < currentCalendar.get(Calendar.DAY_OF_WEEK)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffHour() > -1) {
            if (activationRestrictionV2.getStopCutoffHour() > currentCalendar.get(Calendar.HOUR_OF_DAY)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffHour() < currentCalendar.get(Calendar.HOUR_OF_DAY)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffMinute() > -1) {
            if (activationRestrictionV2.getStopCutoffMinute() > currentCalendar.get(Calendar.MINUTE)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffMinute() < currentCalendar.get(Calendar.MINUTE)) {
                return false;
            }
        }

        if (activationRestrictionV2.getStopCutoffSecond() > -1) {
            if (activationRestrictionV2.getStopCutoffSecond() > currentCalendar.get(Calendar.SECOND)) {
                return true;
            } else if (activationRestrictionV2.getStopCutoffSecond() < currentCalendar.get(Calendar.SECOND)) {
                return false;
            }
        }

        return false;
    }
}

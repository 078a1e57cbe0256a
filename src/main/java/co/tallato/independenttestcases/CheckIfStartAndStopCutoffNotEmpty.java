/*
 * Tells whether a restriction sets any part of its start cutoff or its stop cutoff, where -1 in a
 * component means that component is unset.
 */
package co.tallato.independenttestcases;

import co.tallato.sdk.ActivationRestrictionV2;

public class CheckIfStartAndStopCutoffNotEmpty {

    /**
     * Checks if start cutoff is not empty
     */
    public static boolean checkIfStartCutoffNotEmpty(ActivationRestrictionV2 activationRestrictionV2) {
        // Returns true as soon as any of the seven start components (year, month, day, day of
        // week, hour, minute, second) is 0 or more, so a single set field counts as a non-empty
        // cutoff; a null argument throws NullPointerException.
        return activationRestrictionV2.getStartCutoffYear() > -1 || activationRestrictionV2.getStartCutoffMonth() > -1 || activationRestrictionV2.getStartCutoffDay() > -1 ||
                activationRestrictionV2.getStartCutoffDayOfWeek() > -1 || activationRestrictionV2.getStartCutoffHour() > -1 || activationRestrictionV2.getStartCutoffMinute() > -1 ||
                activationRestrictionV2.getStartCutoffSecond() > -1;
    }

    /**
     * Checks if stop cutoff is not empty
     */
    public static boolean checkIfStopCutoffNotEmpty(ActivationRestrictionV2 activationRestrictionV2) {
        // Mirrors the start check on the seven stop components: the result is false only when
        // every one of them is -1 or lower.
        return activationRestrictionV2.getStopCutoffYear() > -1 || activationRestrictionV2.getStopCutoffMonth() > -1 || activationRestrictionV2.getStopCutoffDay() > -1 ||
                activationRestrictionV2.getStopCutoffDayOfWeek() > -1 || activationRestrictionV2.getStopCutoffHour() > -1 || activationRestrictionV2.getStopCutoffMinute() > -1 ||
                activationRestrictionV2.getStopCutoffSecond() > -1;
    }
}

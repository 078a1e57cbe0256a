/*
 * Tells whether any restriction exception in a list applies at a given calendar time, delegating
 * the per-exception test to PassActivationRestrictionCalculator.isActivationRestricted.
 */
package co.tallato.independenttestcases;

import co.tallato.sdk.ActivationRestrictionException;
import co.tallato.sdk.PassActivationRestrictionCalculator;

import java.util.ArrayList;
import java.util.Calendar;

public class HasActivationRestrictionExceptions {

    /**
     * Checks if any of the activation restriction exceptions applies at the given time
     */
    public static boolean hasActivationRestrictionExceptions(Calendar calendar, ArrayList<ActivationRestrictionException> activationRestrictionExceptions) {
        boolean isExceptionToAPolicy = false;

        // A null or empty list skips the loop and yields false.
        if (activationRestrictionExceptions != null && !activationRestrictionExceptions.isEmpty()) {

            for (ActivationRestrictionException exception : activationRestrictionExceptions) {

                // The first exception for which the calculator returns true ends the scan, so
                // later exceptions are never evaluated.
                if (PassActivationRestrictionCalculator.isActivationRestricted(calendar, exception)) {
                    isExceptionToAPolicy = true;

                    break;
                }
            }
        }
        return isExceptionToAPolicy;
    }
}

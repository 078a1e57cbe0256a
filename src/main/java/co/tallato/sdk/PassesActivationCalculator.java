/*
 * Decides what a set of passes may do right now: whether their required enabler passes are
 * present, which status each pass has (USING, EXPIRED, USES_GONE or USABLE), whether an activation
 * dialog is needed, whether the set works offline, and when the set or a single pass stops being
 * valid. Every method is static and stateless, reading Pass, PassEvent and configuration objects
 * passed in. Status flows from getCurrentPassStatus into the dialog and offline checks. Expiry for
 * a group first finds the highest common pass event and then takes the soonest per-pass
 * invalidation date for that event. Some helpers sort a pass's event list in place as a side
 * effect.
 */
package co.tallato.sdk;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import co.tallato.sdk.model.config.NativeV3Configuration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unused", "SameReturnValue", "WeakerAccess", "UnusedParameters"})
public class PassesActivationCalculator {

    // Status strings returned by getCurrentPassStatus; callers compare them with equalsIgnoreCase,
    // so casing in stored statuses does not matter.
    public static final String USABLE = "USABLE";
    public static final String USING = "USING";
    public static final String USES_GONE = "USES_GONE";
    public static final String EXPIRED = "EXPIRED";

    // Runs the enabler check for every pass, with the call placed before the && so no pass is
    // skipped once one fails; the result is true only if all passes pass, and true for an empty
    // list.
    public static boolean haveRequiredEnablers(@NonNull List<Pass> passes) {
        boolean fullyFulfilled = true;

        for (Pass pass : passes) {
            fullyFulfilled = hasRequiredEnablers(pass, passes) && fullyFulfilled;
        }

        return fullyFulfilled;
    }

    // Only device-locked passes are checked: they stay current while the current time is before
    // the earliest V3 time end across all their events; a pass with no V3 data, or a cloud pass,
    // counts as updated.
    public static boolean hasUpdatedV3(@NonNull Calendar current, @NonNull Pass pass) {
        if(!isCloudPass(pass)) {
            List<Calendar> v3TimeEnds = new ArrayList<>();
            for (PassEvent passEvent : pass.getPassEvents()) {
                if (passEvent.getEvent().getV3() != null) {
                    for (V3 v3 : passEvent.getEvent().getV3()) {
                        v3TimeEnds.add(v3.getTimeEnd());
                    }
                }
            }

            if (v3TimeEnds.isEmpty()) return true;
            return current.before(Collections.min(v3TimeEnds));
        }
        return true;
    }

    private static boolean isCloudPass(Pass pass) {
        //If locked_to_device doesn't exist, it's a cloud pass
        return TextUtils.isEmpty(pass.getLockedToDevice());
    }

    // Starts the recursive check with an empty set of pass uuids currently being evaluated.
    public static boolean hasRequiredEnablers(@NonNull Pass pass, @NonNull List<Pass> passes) {
        return hasRequiredEnablers(pass, passes, new HashSet<String>());
    }

    // A pass is satisfied if any one of its enabler uuids matches a pass in the list that is
    // itself satisfied. Enablers missing from the list add nothing. For example, if A needs B and
    // B needs A, evaluating A marks A, recurses into B, B finds A already marked and returns true,
    // so both are satisfied.
    private static boolean hasRequiredEnablers(@NonNull Pass pass, @NonNull List<Pass> passes, @NonNull Set<String> visiting) {
        //If it has no enablers OR has itself as enabler
        if (pass.getProductEnablers().contains(pass.getProductUuid())) {
            return true;
        }
        if (pass.getProductEnablers().isEmpty()) {
            return true;
        }

        if (passes.isEmpty()) {
            return false;
        }

        // A pass already being evaluated further up the chain is not checked again.
        if (!visiting.add(pass.getProductUuid())) {
            return true;
        }

        boolean hasFullRequiredEnablers = false;

        // Any enabler present in the list that itself has its enablers is enough.
        for (String enablerUuid : pass.getProductEnablers()) {
            for (Pass enabler : passes) {
                if (enabler.getProductUuid().equals(enablerUuid)) {
                    hasFullRequiredEnablers = hasFullRequiredEnablers || hasRequiredEnablers(enabler, passes, visiting);
                }
            }
        }

        // Unmarking after the loop lets the same pass be evaluated again through a different
        // branch of the enabler chain.
        visiting.remove(pass.getProductUuid());
        return hasFullRequiredEnablers;
    }

    @Nullable
    static PassEvent getHighestCommonPassEvent(@NonNull List<Pass> passes) {
        // The list must be non-empty, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        Pass firstPass = passes.get(0);
        PassEvent returnable = null;

        if (firstPass == null || firstPass.getPassEvents() == null) return returnable;

        List<PassEvent> passEvents = firstPass.getPassEvents();

        // Sorts the first pass's own event list, so the earliest event in PassEvent's ordering
        // that every pass shares is the one returned. If nothing is shared, the result is null.
        Collections.sort(passEvents);

        for (PassEvent firstEvent : passEvents) {

            boolean sameEvent = true;
            for (Pass pass : passes) {
                boolean foundMatch = false;
                for (PassEvent passEvent : pass.getPassEvents()) {
                    if (firstEvent.getEvent().getUuid().equals(passEvent.getEvent().getUuid())) {
                        foundMatch = true;
                    }
                }
                if (!foundMatch) {
                    sameEvent = false;
                }
            }

            if (sameEvent) {

                returnable = firstEvent;
                break;
            }
        }

        return returnable;
    }

    //Current time should be in local (desired activation time zone)
    static boolean isActivationDialogRequired(Calendar current, List<Pass> passes) {
        for (Pass pass : passes) {
            String status = getCurrentPassStatus(current, pass);
            // Passes whose unlimited activation is already in effect never trigger the dialog,
            // even when USABLE.
            if (!pass.isUnlimitedPassActivated() && status.equalsIgnoreCase(USABLE)) {
                return true;
            }
        }
        return false;
    }

    static String getCurrentPassStatus(Calendar current, Pass pass) {
        // The checks run in priority order. A pass with an event duration still running reports
        // USING even if its overall expiration has passed or its uses are used up.
        if (isPassEventDurationExpirationTimeAfterCurrentTime(current, pass)) return USING;
        else if (isPassExpirationBeforeCurrentTime(current, pass)) return EXPIRED;
        else if (isPassUsesGone(pass)) return USES_GONE;
        else return USABLE;
    }

    private static boolean isPassEventDurationExpirationTimeAfterCurrentTime(Calendar current, Pass pass) {
        for (PassEvent passEvent : pass.getPassEvents()) {
            Calendar durationExpirationTime = passEvent.getDurationExpiration();
            if (durationExpirationTime != null && durationExpirationTime.getTime().after(current.getTime())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPassExpirationBeforeCurrentTime(Calendar current, Pass pass) {
        Calendar passExpiration = pass.getExpiration();
        return passExpiration != null && passExpiration.getTime().before(current.getTime());
    }

    private static boolean isPassUsesGone(Pass pass) {
        //Checking == 1 won't catch scenarios where there's multiple uses and one passed use caused by rules
        return pass.getAllowedUses() > 0 && pass.getAllowedUses() - pass.getUsesCount() < 1;
    }

    // Every pass must be USING or USABLE and locked to a device; an empty list returns true.
    static boolean isUsableOffline(Calendar current, List<Pass> offlineEligiblePasses) {
        //Do any of the passes not meet the activation criteria?
        for (Pass pass : offlineEligiblePasses) {
            String status = getCurrentPassStatus(current, pass);
            if (!status.equalsIgnoreCase(USING) && !status.equalsIgnoreCase(USABLE)) {
                return false;
            }
            //if any pass is not locked to device, it is not offline eligible
            if (TextUtils.isEmpty(pass.getLockedToDevice())) {
               return false;
            }
        }
        return true;
    }

    // Returns the soonest event duration expiration still in the future, or null when no event is
    // in use.
    static Calendar getEarliestPassUseEnd(Calendar current, Pass pass) {
        Calendar earliestPassUseEnd = null;
        for (PassEvent passEvent : pass.getPassEvents()) {
            Calendar passEventDurationExpiration = passEvent.getDurationExpiration();
            if (passEventDurationExpiration != null && passEventDurationExpiration.getTime().after(current.getTime())) {
                if (earliestPassUseEnd == null || passEventDurationExpiration.getTime().before(earliestPassUseEnd.getTime())) {
                    earliestPassUseEnd = passEventDurationExpiration;
                }
            }
        }
        return earliestPassUseEnd;
    }

    // Uses the real current time rather than a passed-in time. A restriction marked
    // first-activation-only is ignored once the pass has a first use.
    static boolean isActivationRestricted(List<Pass> passes) {
        for (Pass pass : passes) {
            if (pass.getActivationRestrictions() != null) {
                for (ActivationRestrictionV2 activationRestrictionV2 : pass.getActivationRestrictions()) {
                    if ((pass.getFirstUse() == null || !activationRestrictionV2.getFirstActivationOnly()) &&
                            PassActivationRestrictionCalculator.isActivationRestricted(Calendar.getInstance(), activationRestrictionV2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Builds a new list holding the same PassEvent objects as the pass.
    private static List<PassEvent> getPrettyPassEvents(Pass pass) {
        List<PassEvent> returnable = new ArrayList<>();

        for (PassEvent passEvent : pass.getPassEvents()) {
            returnable.add(passEvent);
        }

        return returnable;
    }

    @Nullable
    static Calendar getSoonestExpirationTimeFromPasses(@NonNull List<Pass> passes) {
        if (passes.isEmpty()) return null;

        Calendar returnable = null;
        for (Pass pass : passes) {
            Calendar passDeletionDate = getDeletionDateForPass(pass);

            if (passDeletionDate != null && (returnable == null || passDeletionDate.getTime().before(returnable.getTime())))
                returnable = passDeletionDate;
        }

        return returnable;
    }

    @Nullable
    static Calendar getDeletionDateForPass(Pass pass) {
        Calendar passExpiration = pass.getExpiration();
        Calendar lastDurationExpiration = getLastDurationExpiration(pass);

        if (lastDurationExpiration == null) {
            return passExpiration;
        } else if (passExpiration == null || (!isPassUseInfinite(pass) && lastDurationExpiration.getTime().before(passExpiration.getTime()))) {
            return lastDurationExpiration;
        } else {
            return passExpiration;
        }
    }

    private static boolean isPassUseInfinite(Pass pass) {
        return pass.getAllowedUses() == 0;
    }

    @Nullable
    private static Calendar getLastDurationExpiration(Pass pass) {
        Calendar returnable = null;
        // Sorts the list returned by getPassEvents in place before scanning it.
        Collections.sort(pass.getPassEvents());

        if (pass.getStaticStatus().equalsIgnoreCase(USING)) {
            for (PassEvent passEvent : pass.getPassEvents()) {

                // This keeps the latest duration expiration, and only while the
                // pass's static status is USING.
                if (passEvent.getDurationExpiration() != null && (returnable == null || returnable.getTime().before(passEvent.getDurationExpiration().getTime())))
                    returnable = passEvent.getDurationExpiration();
            }
        }

        return returnable;
    }

    @Nullable
    public static Calendar getExpirationTimeForPasses(List<Pass> passes) {
        Calendar returnable;
        PassEvent hcpe = getHighestCommonPassEvent(passes);
        if (hcpe != null) {
            returnable = getSoonestInvalidationDateForPasses(passes, hcpe.getEvent());
        } else {
            returnable = null;
        }
        return returnable;
    }

    @Nullable
    private static Calendar getSoonestInvalidationDateForPasses(List<Pass> passes, Event event) {
        Calendar returnable = null;
        for(Pass pass : passes) {
            Calendar expirationTime = getInvalidationDateForPass(pass, event);
            // A pass without an invalidation date resets the result
            if(expirationTime == null || returnable == null || returnable.getTime().after(expirationTime.getTime())) {
                returnable = expirationTime;
            }
        }
        return returnable;
    }

    @Nullable
    private static Calendar getInvalidationDateForPass(Pass pass, Event event) {

        Calendar returnable = null;

        if(isPassUseInfinite(pass)) {
            if( pass.getExpiration() != null && pass.getFirstUse() != null) {
                returnable = pass.getExpiration();
            } else if(pass.getExpirationRule() != null) {
                //It's infinite uses, so never "consume" a use. Just get the expiration based on expiration rule
                returnable = pass.getExpirationRule().getWindowEnd(Calendar.getInstance());
            }
        }

        if(returnable == null) {
            PassEvent passEvent = getCommonPassEvent(pass, event);

            if (passEvent != null) {
                if (passEvent.getDurationExpiration() != null && Calendar.getInstance().getTime().before(passEvent.getDurationExpiration().getTime())
                                && pass.getFirstUse() != null) {
                    //It's expired, but currently being used
                    returnable = passEvent.getDurationExpiration();
                } else {
                    returnable = passEvent.getDurationRule().getWindowEnd(Calendar.getInstance());
                }
            }
        }

        return returnable;
    }

    // A pass in USING status keeps its expiration only when it has an expiration rule, otherwise
    // null. Any other status returns the stored expiration unchanged.
    public static Calendar getExpiration(Pass pass) {
        Calendar expiration = pass.getExpiration();
        if (isPassActive(pass)) {
            expiration = isPassHasExpirationRule(pass) ? pass.getExpiration() : null;
        }
        return expiration;
    }

    private static boolean isPassActive(Pass updatedPass) {
        return updatedPass.getStatus().equalsIgnoreCase(USING);
    }

    private static boolean isPassHasExpirationRule(Pass updatedPass) {
        return updatedPass.getExpirationRule() != null;
    }

    @Nullable
    private static PassEvent getCommonPassEvent(Pass pass, Event commonEvent) {
        for (PassEvent passEvent : pass.getPassEvents()) {
            if (passEvent.getEvent().getUuid().equals(commonEvent.getUuid())) {
                return passEvent;
            }
        }
        return null;
    }

    // Each pass needs a non-null first use. The loop overwrites the time each round, so the last
    // pass's first use is the one used. The indicator duration is then added in seconds. With no
    // configuration or no passes, the current time is returned unchanged.
    public static Calendar  getIndicatorActivationTime(List<Pass> passes, NativeV3Configuration indicatorConfiguration) {
        Calendar indicatorActivationTime = Calendar.getInstance();
        if (indicatorConfiguration != null && passes != null && passes.size() > 0) {
            for (Pass pass : passes) {
                indicatorActivationTime.setTime(pass.getFirstUse().getTime());
            }

            if (indicatorActivationTime != null) {
                indicatorActivationTime.add(Calendar.SECOND, indicatorConfiguration.getIndicatorDuration());
            }
        }

        return indicatorActivationTime;
    }
}

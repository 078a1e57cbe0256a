package co.tallato.sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bundle of active passes plus locked passes. Every check here applies to all active passes
 * together.
 */
public final class Passes {

    ArrayList<Pass> passes = new ArrayList<>();
    ArrayList<Pass> locked_passes = new ArrayList<>();

    public Passes(ArrayList<Pass> passes, ArrayList<Pass> locked_passes) {
        //in case passes and locked_passes are null
        this.passes = passes == null ? new ArrayList<Pass>() : passes;
        this.locked_passes = locked_passes == null ? new ArrayList<Pass>() : locked_passes;
    }

    //Protected constructor parsing passes and locked passes from responseObj
    protected Passes(JSONObject responseObj) throws JSONException, IOException {

        // The lists are filled locally and assigned only at the end, so a parse error never leaves
        // the fields half-filled.
        ArrayList<Pass> passesLocal = new ArrayList<>();
        ArrayList<Pass> lockedPassesLocal = new ArrayList<>();
        //Parse for the active pass

        if (responseObj.has("passes")) {

            JSONArray jsonArray = responseObj.getJSONArray("passes");
            //include pagination information
            JSONObject paginationData = responseObj.getJSONObject("pagination");

            //Handle looping through passes
            for (int i = 0; i < jsonArray.length(); i++) {
                Pass passFromServer = new Pass(jsonArray.getJSONObject(i));
                //If there is additional pages, set this to be true
                if(paginationData.has("next")) {
                    // Every pass in one response gets the same flag, based on whether pagination
                    // has "next".
                    passFromServer.setNextPageAvailable(true);
                } else {
                    passFromServer.setNextPageAvailable(false);
                }
                //Create & add new pass obj to list
                passesLocal.add(passFromServer);
            }
        }

        //Parse for locked pass(es)
        if(responseObj.has("locked_passes")) {
            JSONArray jsonArrayLocked = responseObj.getJSONArray("locked_passes");
            for (int i = 0; i < jsonArrayLocked.length(); i++) {
                Pass lockedPass = new Pass(jsonArrayLocked.getJSONObject(i));
                lockedPassesLocal.add(lockedPass);
            }
        }
        passes = passesLocal;
        locked_passes = lockedPassesLocal;
    }

    public final ArrayList<Pass> getPasses() {
        return passes;
    }

    public final ArrayList<Pass> getLockedPasses() {
        return locked_passes;
    }

    protected final void setPasses(ArrayList<Pass> passes) {
        this.passes = passes;
    }

    /**
     * Passes with a null expiration are skipped. Returns null if no pass has an expiration.
     */
    protected final Calendar getEarliestExpiration() {
        Calendar earliestExpiration = null;
        for (Pass pass: passes) {
            Calendar currentExpiration = pass.getExpiration();

            if (currentExpiration != null && (earliestExpiration == null || currentExpiration.getTime().before(earliestExpiration.getTime()))) {
                earliestExpiration = currentExpiration;
            }
        }

        return earliestExpiration;
    }

    public final Calendar getLatestPassUseEnd() {
        return getLatestPassUseEnd(new GregorianCalendar());
    }

    public final Calendar getLatestPassUseEnd(Calendar testTime) {
        Calendar latestEnd = null;
        for (Pass pass: passes) {
            Calendar currentEnd = pass.getLatestPassUseEnd(testTime);

            if (currentEnd != null && (latestEnd == null || currentEnd.getTime().after(latestEnd.getTime()))) {
                latestEnd = currentEnd;
            }
        }

        return latestEnd;
    }

    public final Calendar getEarliestPassUseEnd() {
        return getEarliestPassUseEnd(new GregorianCalendar());
    }

    public final Calendar getEarliestPassUseEnd(Calendar testTime) {
        Calendar earliestPassUseEnd = null;
        for (Pass pass: passes) {
            Calendar currentPassUseEnd = pass.getEarliestPassUseEnd(testTime);

            if (currentPassUseEnd != null && (earliestPassUseEnd == null || currentPassUseEnd.getTime().before(earliestPassUseEnd.getTime()))) {
                earliestPassUseEnd = currentPassUseEnd;
            }
        }

        return earliestPassUseEnd;
    }

    public final Calendar getEarliestV3Expiration() {
        return getEarliestV3Expiration(new GregorianCalendar());
    }

    /**
     * Takes each pass's latest V3 expiration and returns the earliest of those.
     */
    public final Calendar getEarliestV3Expiration(Calendar testTime) {
        Calendar earliestV3Expiration = null;
        for (Pass pass: passes) {
            Calendar currentV3Expiration = pass.getLatestV3Expiration(testTime);

            if (currentV3Expiration != null && (earliestV3Expiration == null || currentV3Expiration.getTime().before(earliestV3Expiration.getTime()))) {
                earliestV3Expiration = currentV3Expiration;
            }
        }

        return earliestV3Expiration;
    }

    /**
     * Returns the highest-weighted event of the first pass whose event UUID appears in every pass.
     * Returns null when there are no passes, no common event, or on any NullPointerException.
     */
    protected PassEvent getWeightedPassEvent() {
        PassEvent passEvent = null;
        try {
            if(passes.isEmpty()) {
                return null;
            }
            // candidate passevents come from the first Pass in the bundle
            ArrayList<PassEvent> passBundleEvents = passes.get(0).getPassEvents();

            PassEvent[] passEvents = new PassEvent[passBundleEvents.size()];
            for (int i=0; i<passBundleEvents.size(); i++) {
                passEvents[i] = passBundleEvents.get(i);
            }

            // Sort by weight, highest first
            int i = 0;
            // Each position is rescanned until a full scan makes no swap. Only then does i
            // advance, so position i ends up holding the largest remaining weight. Events with
            // equal weight never swap.
            while (i < passEvents.length) {
                boolean swapped = false;
                for (int j = i+1; j < passEvents.length; j++) {
                    if (passEvents[i].getWeight() < passEvents[j].getWeight()) {
                        PassEvent temp = passEvents[j];
                        passEvents[j] = passEvents[i];
                        passEvents[i] = temp;
                        swapped = true;
                    }
                }
                // Move on to the next position only once a pass made no swaps
                if (!swapped) {
                    i++;
                }
            }

            // At this point PassEvents sorted by weights (first highest weighted)
            // Find the first event that every pass in the bundle has
            for (PassEvent passEvArr : passEvents) {
                boolean foundUuidMatch = true; // flag
                for (Pass passElem : passes) {
                    boolean matchFound = false; // for each passElem check if atleast 1 match
                    for (PassEvent passEv : passElem.getPassEvents()) { // looping over all of the elements passEv event list
                        if (passEvArr.getEvent().getUuid().equals(passEv.getEvent().getUuid())) {
                            matchFound = true;
                        }
                    }
                    if (!matchFound) { // when no match found for passElem for passEvArr
                        foundUuidMatch = false;
                    }
                }
                if (foundUuidMatch) {
                    //found the corresponding passEvent up across the passes in the pass bundle
                    passEvent = passEvArr;
                    return passEvent;
                }
            }

        } catch (NullPointerException e) {
            return null;
        }
        return passEvent;
    }

    protected final boolean isUsable() {
        return isUsable(new GregorianCalendar());
    }

    /**
     * An empty bundle counts as usable.
     */
    protected final boolean isUsable(Calendar testTime) {
        // ALL passes must be usable
        for (Pass pass: passes) {
            if (!pass.isUsable(testTime))
                return false;
        }
        return true;
    }

    protected final boolean isUsableOffline() {
        return isUsableOffline(new GregorianCalendar());
    }

    protected final boolean isUsableOffline(Calendar testTime) {
        // ALL passes must be usable (offline)
        for (Pass pass: passes) {
            if (!pass.isUsableOffline(testTime))
                return false;
        }
        return true;
    }

    /**
     * A pass with enablers needs at least one other pass in the bundle whose product UUID is among
     * its enablers. A pass may also satisfy its own requirement.
     */
    protected final boolean hasRequiredEnablers() {
        for (Pass p : passes) {
            ArrayList<String> enablers = p.getProductEnablers();

            // If the enablers list is empty there are no requirements
            if (enablers.size() == 0)
                continue;

            //Set to false for initial outer loop test.
            boolean enablersPresent = false;

            // Check each requirement against each pass in the bundle
            for (String enablingUuid : enablers) {
                for (Pass otherPass : this.passes) {
                    if (otherPass.getProductUuid().equals(enablingUuid)) {
                        enablersPresent = true;
                    }
                }
            }
            //If this test does not pass, no enabling pass is in the bundle.
            if (!enablersPresent)
                return false;
        }
        return true;
    }

    // Handle photo requirements for any pass in the bundle.
    protected final boolean hasPhotoRequirements() {
        // Fails when a pass restricts photo status and the user photo is missing or its status is
        // not allowed. An empty bundle passes.
        for (Pass p : passes) {
            // if there are 0 photo statuses(allowedPhotoStatuses), assume that there are no photo requirements
            if(p.getAllowedPhotoStatuses().size()>0){
                // compare with the user photo status
                if(TallatoSDK.SDKUtility.getUserPhoto()==null){
                    // no photo captured
                    return false;
                } else if(! p.getAllowedPhotoStatuses().contains( TallatoSDK.SDKUtility.getUserPhoto().getStatus() ) ) {
                    return false;
                }
            }
        }
        return true;
    }

    // Handle activation restrictions for any pass in the bundle.
    protected final boolean passedActivationRestrictions(Calendar current) {

        // passed only when no pass in the bundle is activation restricted.
        for (Pass pass: passes) {
            // Challenge each pass at a time in the eventual passbundle.
            if(pass.isPassActivationRestricted()) {
                // The current argument is not consulted. Only each pass's own restriction flag
                // decides.
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "Passes{" +
                "passes=" + passes +
                ", locked_passes=" + locked_passes +
                '}';
    }
}

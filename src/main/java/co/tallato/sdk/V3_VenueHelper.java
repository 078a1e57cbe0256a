/*
 * Works out display text for the venue of the first pass in a Passes object. Origin and
 * destination come from zone attributes, or else code attributes, or for one specific organization
 * from the first event's short name. Any failure inside the try yields an empty string.
 */
package co.tallato.sdk;

import android.util.Log;

final class V3_VenueHelper {

    public static String getOrigin(Passes passes) {
        // Outside the try: an empty pass list throws to the caller instead of returning "".
        Pass pass = passes.getPasses().get(0);
        String result = "";
        try {
            if (pass.getAttribute("origin_zone") != null && pass.getAttribute("destination_zone") != null) {
                result = pass.getAttribute("origin_zone");
            } else if (pass.getAttribute("origin_code") != null && pass.getAttribute("destination_code") != null) {
                result = pass.getAttribute("origin_code");
            } else if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                // Underscores become spaces, so "A_B" gives origin "A"; with no separator, indexOf
                // is -1, substring throws and the result stays "".
                String shortName = pass.getPassEvents().get(0).getEvent().getShortName().replace("_", " ");
                result = shortName.substring(0, shortName.indexOf(" "));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getDestination(Passes passes) {
        Pass pass = passes.getPasses().get(0);
        String result = "";
        try {
            if (pass.getAttribute("origin_zone") != null && pass.getAttribute("destination_zone") != null) {
                result = pass.getAttribute("destination_zone");
            } else if (pass.getAttribute("origin_code") != null && pass.getAttribute("destination_code") != null) {
                result = pass.getAttribute("destination_code");
            } else if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                String shortName = pass.getPassEvents().get(0).getEvent().getShortName().replace("_", " ");
                // The substring keeps the separator, so "A_B" gives " B" with a leading space.
                result = shortName.substring(shortName.indexOf(" "));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the first event's venue name; if any step throws, such as an empty list, it returns
     * the organization name.
     */
    public static String getSingleVenue(Passes passes) {
        Log.e("SPECIAL", "getSingleVenue() called with: passes = [" + passes + "]");
        try {
            String venueName = passes.getPasses().get(0).getPassEvents().get(0).getEvent().getVenueName();
            Log.e("SPECIAL",venueName);
            return venueName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TallatoSDK.SDKUtility.getOrganization();
    }
}

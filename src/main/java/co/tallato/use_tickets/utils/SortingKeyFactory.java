/*
 * Builds a string key for a wrapped pass, which WrappedPass computes once and stores as its
 * sorting key. The key is the group type's ordinal, then the pass's label name, then extra parts
 * chosen by group type. EXPIRY adds the formatted expiration date. ACTIVE and NONEXPIRY add
 * nothing more. All other types add the locked device model and device.
 */
package co.tallato.use_tickets.utils;

import co.tallato.sdk.Utils;

public class SortingKeyFactory {

    public static String getKey(WrappedPass wp) {
        String key;
        // A null group type throws NullPointerException here, because a switch on a null enum
        // always does.
        switch (wp.getGroupType()) {
            case ACTIVE:
                key = groupByLabelNameKey(wp);
                break;
            case EXPIRY:
                key = groupByLabelNameAndExpirationKey(wp);
                break;
            case NONEXPIRY:
                key = groupByLabelNameKey(wp);
                break;
            case LOCKED:
                key = groupByLabelNameAndDeviceKey(wp);
                break;
            // VALID_PHOTO, INVALID_PHOTO and USES_LEFT land here and get the same key shape as
            // LOCKED.
            default:
                key = groupByLabelNameAndDeviceKey(wp);
        }
        return key;
    }

    private static String groupByLabelNameKey(WrappedPass wp) {
        // Example: an ACTIVE pass labelled Day gives "0_Day", and the same label as NONEXPIRY
        // gives "2_Day".
        return wp.getGroupType().ordinal() + "_" + wp.getPass().getLabelName();
    }

    private static String groupByLabelNameAndExpirationKey(WrappedPass wp) {
        return wp.getGroupType().ordinal() + "_" + wp.getPass().getLabelName() + "_" + Utils.getPrettyDateFromCalendar(wp.getPass().getExpiration());
    }

    private static String groupByLabelNameAndDeviceKey(WrappedPass wp) {
        return wp.getGroupType().ordinal() + "_" + wp.getPass().getLabelName() + "_" + wp.getPass().getLockedToDeviceModel() + "_" + wp.getPass().getLockedToDevice();
    }

}

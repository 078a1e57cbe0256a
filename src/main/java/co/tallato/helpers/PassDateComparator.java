package co.tallato.helpers;

import co.tallato.sdk.Pass;

import java.util.Calendar;
import java.util.Comparator;

/**
 * Orders passes by expiration, earliest first.
 */
public class PassDateComparator implements Comparator<Pass> {
    @Override
    public int compare(Pass pass1, Pass pass2) {
        Calendar expTime1 = pass1 != null ? pass1.getExpiration() : null;
        Calendar expTime2 = pass2 != null ? pass2.getExpiration() : null;
        // When exactly one expiration is null the result depends on which pass lacks it, so a non-null
        // pass with no expiration is ranked after the other pass.
        if ((expTime1 == null) ^ (expTime2 == null))
            return expTime1 == null ? (pass1 == null ? -1 : 1) : (pass2 == null ? 1 : -1);
        else if (expTime1 == null && expTime2 == null)
            return 0;
        else
            return expTime1.compareTo(expTime2);
    }
}

package co.tallato.helpers;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets an amount field take at most the given numbers of digits before and after the decimal
 * point, e.g. (3, 2) allows "123.45" but not "1234" or "1.234".
 */
public class DigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DigitsInputFilter(int digitsBeforeDecimal, int digitsAfterDecimal) {
        // Negative counts become 0, and both parts may be empty, so "", "12." and "." all match.
        pattern = Pattern.compile("[0-9]{0," + Math.max(digitsBeforeDecimal, 0) + "}(\\.[0-9]{0," + Math.max(digitsAfterDecimal, 0) + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Tests the text as it would look after the edit: the kept prefix, the inserted text and
        // the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Returning null accepts the edit; "" drops the inserted text, so a rejected keystroke
        // leaves the field unchanged.
        return pattern.matcher(result).matches() ? null : "";
    }
}

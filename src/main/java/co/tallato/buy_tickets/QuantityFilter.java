/*
 * An InputFilter that accepts an edit only if the whole text it would produce parses as an int
 * between min and max, inclusive; otherwise it blocks the edit.
 */
package co.tallato.buy_tickets;

import android.text.InputFilter;
import android.text.Spanned;

public class QuantityFilter implements InputFilter {

    private final int min;
    private final int max;

    public QuantityFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Build the resulting text with the replaced range of dest swapped for the new input
            String newVal = dest.subSequence(0, dstart).toString();
            newVal += source.subSequence(start, end).toString();
            newVal += dest.subSequence(dend, dest.length()).toString();
            // Text that does not parse as an int, such as the empty string left after deleting
            // everything, throws NumberFormatException and the edit is rejected.
            int input = Integer.parseInt(newVal);
            if (isInRange(input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        // Returning an empty string replaces the typed text with nothing, so the field keeps its
        // previous contents.
        return "";
    }

    private boolean isInRange(int input) {
        return input >= min && input <= max;
    }
}

/*
 * Keeps only the characters that Character.isDigit accepts, in their original order, and drops
 * everything else.
 */
package co.tallato.add_card.helpers;

public final class DigitHelper {

    private DigitHelper() {
    }

    /** "4111 1111-11" gives "4111111111". */
    public static String getDigitsOnlyString(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}

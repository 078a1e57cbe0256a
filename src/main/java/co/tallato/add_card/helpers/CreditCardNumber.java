/*
 * Static checks for card input. One is a Luhn checksum over a string of digits. The other is a
 * strict parse of an "MM/YY" or "MM/YYYY" expiry into a Date.
 */
package co.tallato.add_card.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CreditCardNumber {

    private CreditCardNumber() {
    }

    /**
     * Walks the digits from the right, doubling every second one and subtracting 9 when the double
     * is above 9; the number passes when the sum is a multiple of 10. For example, "79927398713"
     * sums to 70 and passes. Null, empty or any non-digit character, including a space, gives
     * false.
     */
    public static boolean passesLuhnChecksum(String number) {
        if (number == null || number.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (!Character.isDigit(c)) {
                return false;
            }
            int digit = c - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** Parses an expiry written "MM/YY" or "MM/YYYY"; null when it is not one. */
    public static Date getDateForString(String expiry) {
        // The length picks the pattern: "12/25" (5 chars) uses MM/yy and "12/2025" uses MM/yyyy.
        // Lenient parsing is off, so "13/25" returns null. The expiry must not be null, because
        // length() is called first.
        String pattern = expiry.length() > 5 ? "MM/yyyy" : "MM/yy";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(expiry);
        } catch (ParseException e) {
            return null;
        }
    }
}

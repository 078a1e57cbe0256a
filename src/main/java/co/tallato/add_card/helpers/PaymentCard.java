/*
 * Maps a card's display name, or a full or partial card number, to one of a fixed set of card
 * brands along with that brand's image resource. Each constant compiles its number pattern once,
 * and a static block indexes all constants by display name. Both lookups scan that map and fall
 * back to DEFAULT on empty input or no match; the number lookup also falls back when more than one
 * brand matches.
 */
package co.tallato.add_card.helpers;

import android.text.TextUtils;

import co.tallato.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum PaymentCard {
    /**
     * Most patterns take a brand prefix followed by any number of digits, so a brand is recognised
     * while the number is still being typed; for example, "34" already matches AMERICAN_EXPRESS.
     */
    AMERICAN_EXPRESS("American Express", "^3[47][0-9]*$", R.mipmap.ic_american_express),
    DINERS_CLUB("Diners Club", "^3(?:0[0-5]|[68])[0-9]*$", R.mipmap.ic_diners_club),
    DISCOVER("Discover", "^6(?:011|5)[0-9]*$", R.mipmap.ic_discover),
    JCB("JCB", "^(?:2131|1800|35)[0-9]*$", R.mipmap.ic_jcb),
    /**
     * Either 51 to 55 followed by at most 14 more digits, or a four-digit prefix from 2221 to 2720
     * followed by at most 12 more. A lone "2" or "22" therefore matches nothing yet.
     */
    MASTERCARD("MasterCard", "^5[1-5]\\d{0,14}$|^2(?:2(?:2[1-9]|[3-9]\\d)|[3-6]\\d\\d|7(?:[01]\\d|20))\\d{0,12}$", R.mipmap.ic_mastercard),
    VISA("Visa", "^4[0-9]*$", R.mipmap.ic_visa_electron),
    DEFAULT("Default", "", R.mipmap.ic_default_card);

    /**
     * Keyed by display name and filled once by the static block, which runs after all constants
     * exist; the names are distinct, so it holds one entry per constant.
     */
    private static final HashMap<String, PaymentCard> PAYMENT_CARD = new HashMap<>();

    static {
        final PaymentCard[] paymentCards = PaymentCard.values();

        for (PaymentCard nextPaymentCard : paymentCards) {
            PAYMENT_CARD.put(nextPaymentCard.getName(), nextPaymentCard);
        }
    }

    private String name;
    private final Pattern regex;
    private final Integer typeImage;

    PaymentCard(String name, final String pattern, final Integer typeImage) {
        this.name = name;
        this.regex = Pattern.compile(pattern);
        this.typeImage = typeImage;
    }

    public String getName() {
        return name;
    }


    public Pattern getPattern() {
        return regex;
    }

    public Integer getTypeImage() {
        return typeImage;
    }

    /**
     * Returns the map itself, so a put or remove by a caller changes what both lookups below see.
     */
    public static HashMap<String, PaymentCard> getPaymentCard() {
        return PAYMENT_CARD;
    }

    /**
     * Linear scan with a case-insensitive name comparison: "visa" and "VISA" both give VISA, and
     * an unknown name gives DEFAULT.
     */
    public static PaymentCard fromPaymentCardType(final String paymentCardType) {
        if (TextUtils.isEmpty(paymentCardType)) {
            return DEFAULT;
        }

        for (Map.Entry<String, PaymentCard> entry: PaymentCard.getPaymentCard().entrySet()) {
            if (entry.getValue().getName().equalsIgnoreCase(paymentCardType)) {
                return entry.getValue();
            }
        }

        return DEFAULT;
    }

    /**
     * @param paymentCardNumber Only for CC
     */
    public static PaymentCard fromPaymentCardNumber(final String paymentCardNumber) {
        if (TextUtils.isEmpty(paymentCardNumber)) {
            return DEFAULT;
        }

        // Removes whitespace only, so "4111 1111" becomes "41111111" and gives VISA. A dash or
        // other non-digit stays in, and each brand's pattern rejects it.
        final String number = paymentCardNumber.replaceAll("\\s+", "");
        final HashSet paymentCard = new HashSet();

        for (Map.Entry<String, PaymentCard> entry : PaymentCard.getPaymentCard().entrySet()) {
            if (doesNumberMatchesPattern(number, entry.getValue().getPattern())) {
                paymentCard.add(entry.getValue());
            }
        }

        // A brand is returned only when exactly one pattern matches; zero or several matches give
        // DEFAULT.
        if (paymentCard.size() == 1) {
            return (PaymentCard) paymentCard.iterator().next();
        }

        return DEFAULT;
    }

    private static boolean doesNumberMatchesPattern(final String number, final Pattern pattern) {
        final Matcher matcher = pattern.matcher(number);
        // matches() requires the whole string to fit the pattern; a match on only part of it is
        // not enough.
        return matcher.matches();
    }
}

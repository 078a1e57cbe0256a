/*
 * Wraps a card-type string as a Glide model; CardTypeImageLoader switches on that string to choose
 * which card artwork to draw.
 */
package co.tallato.helpers.glide;

import android.support.annotation.NonNull;

public class CardTypeImage {

    @NonNull
    private final String cardType;

    public CardTypeImage(@NonNull String cardType) {
        this.cardType = cardType;
    }

    @NonNull
    String getCardType() {
        return cardType;
    }

    @Override
    public int hashCode() {
        return cardType.hashCode() * 31;
    }
}

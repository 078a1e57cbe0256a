/*
 * Formats a card number into space-separated groups and validates it against the length of the
 * card type that card.io detects. filter rejects input longer than that length and inserts the
 * spaces as text is typed. afterTextChanged stores only the digits, removes the digit before a
 * space the user has backspaced over, and then normalizes where the spaces sit. isTextValid
 * requires both the full length and a passing Luhn checksum.
 */
package co.tallato.add_card.validators;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import co.tallato.add_card.helpers.CreditCardNumber;
import co.tallato.add_card.helpers.DigitHelper;

import io.card.payment.CardType;

/**
 * Class to be used by text fields in payment flow to validate card numbers.
 */
public class CardNumberValidator
    implements TextValidator {

  /** This variable contains the card number */
  private String number;

  /** This variable is responsible for adding &lt;space&gt;, spaces as the users enters card */
  private static final int[] REGULAR_SPACE = {4, 9, 14};

  /** This variable is responsible for adding &lt;space&gt;, spaces as the users enters card */
  private static final int[] AMEX_SPACE = {4, 11};

  /** This variable is responsible for deleting the &lt;space&gt;, space character. */
  private int deleteSpace;

  /**
   * Constructor.
   * @param number the card number
   */
  public CardNumberValidator(String number) {
    // The number's raw length is compared with the type length, so any spaces passed in here would
    // count toward it.
    this.number = number;
  }

  /**
   * Constructor.
   */
  public CardNumberValidator() {
  }

  @Override
  public String getTextValue() {
    return number;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public boolean isTextValid() {
    return hasFullLengthText() && CreditCardNumber.passesLuhnChecksum(number);
  }

  @Override
  public boolean hasFullLengthText() {
    if (TextUtils.isEmpty(number)) {
      return false;
    }
    CardType cardType = CardType.fromCardNumber(number);
    return number.length() == cardType.numberLength();
  }

  @Override
  public boolean isValid() {
    return hasFullLengthText() && isTextValid();
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
      int dstart, int dend) {
    SpannableStringBuilder sourceMasked = new SpannableStringBuilder(source);
    String combinedString =
        (new SpannableStringBuilder(dest)).replace(dstart, dend, source, start, end).toString();
    String digitsOnly = DigitHelper.getDigitsOnlyString(combinedString);

    CardType cardType = CardType.fromCardNumber(digitsOnly);

    // Edits that push the digit count past the detected type's length are rejected outright, for
    // example an over-long paste.
    if (digitsOnly.length() > cardType.numberLength()) {
      return "";
    }

    int[] spaces;
    // A 15-digit type is grouped as "1234 567890 12345" (spaces at 4 and 11); other types are
    // grouped as "1234 5678 9012 3456".
    if (cardType.numberLength() == 15) {
      spaces = CardNumberValidator.AMEX_SPACE;
    } else {
      spaces = CardNumberValidator.REGULAR_SPACE;
    }

    int lengthInDest = dend - dstart;
    for (int space : spaces) {

      // An empty source means a deletion; deleting the space at a grouping index records that
      // index so afterTextChanged also removes the digit before it.
      if (source.length() == 0 && dstart == space && dest.charAt(dstart) == ' ') {
        deleteSpace = space;
      }
      // This uses the same span test as the expiry slash: a space is inserted at offset spaceAt
      // when the edit reaches that position and no space is already there.
      if (dstart - lengthInDest <= space && dstart + end - lengthInDest >= space) {
        int spaceAt = space - dstart;
        if (spaceAt == end || spaceAt >= 0 && spaceAt < end && sourceMasked.charAt(spaceAt) != ' ') {
          sourceMasked.insert(spaceAt, " ");
          end = end + 1;
        }
      }
    }
    return sourceMasked;
  }

  @Override
  public void afterTextChanged(Editable s) {
    number = DigitHelper.getDigitsOnlyString(s.toString());
    CardType cardType = CardType.fromCardNumber(number);

    // With deleteSpace 4, the range 3..4 is deleted, removing the digit before the space. The
    // value is reset so this happens only once.
    if (deleteSpace > 1) {
      int end = deleteSpace;
      int start = deleteSpace - 1;
      deleteSpace = 0;
      if (end > start) {
        s.delete(start, end);
      }
    }

    // Puts a space at each grouping index for 14-, 15- and 16-digit types and deletes spaces
    // everywhere else. After a deletion, i-- rechecks the character that shifted into place.
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if ((cardType.numberLength() == 15 && (i == 4 || i == 11)) || ((cardType.numberLength() == 16
          || cardType.numberLength() == 14) && (i == 4 || i == 9 || i == 14))) {
        if (c != ' ') {
          s.insert(i, " ");
        }
      } else {
        if (c == ' ') {
          s.delete(i, i + 1);
          i--;
        }
      }
    }
  }
}

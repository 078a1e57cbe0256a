/*
 * Checks and formats a card expiry typed as MM/YY. filter shapes each edit before it lands: it
 * pads a leading 2–9 with a 0, inserts '/' after two characters, and rejects any edit that breaks
 * the month prefix or runs past five characters. beforeTextChanged clears month, year and
 * fullLength, and afterTextChanged parses them again through CreditCardNumber.getDateForString.
 * isTextValid accepts a month of 1–12 with a date that is not in the past and at most 15 years
 * ahead.
 */
package co.tallato.add_card.validators;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import co.tallato.add_card.helpers.CreditCardNumber;

import java.util.Date;

/**
 * Class to be used by text fields in payment flow to validate card expiration.
 */
public class CardExpirationValidator
    implements TextValidator {

  /** This variable holds the month of the expiration date */
  private int month;

  /** This variable holds the year of the expiration date */
  private int year;

  /** Boolean to determine if the full length of the required text has been entered */
  private boolean fullLength;

  /**
   * Constructor.
   */
  public CardExpirationValidator() {
  }

  /**
   * Constructor.
   * @param month the expiration month
   * @param year the expiration year
   */
  public CardExpirationValidator(int month, int year) {
    // fullLength is set before the year is widened, so a two-digit year such as 25 still counts as
    // entered; the year then becomes 2025.
    this.month = month;
    this.year = year;
    this.fullLength = this.month > 0 && this.year > 0;
    if (this.year < 2000) {
      this.year += 2000;
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Five characters is the full "MM/YY" form.
    fullLength = editable.length() >= 5;
    Date date = CreditCardNumber.getDateForString(editable.toString());
    if (date != null) {
      // java.util.Date months start at 0 and getYear counts from 1900, so a year of 125 becomes
      // 2025 at the next step.
      month = date.getMonth() + 1;
      year = date.getYear();
      if (year < 1900) {
        year += 1900;
      }
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Clearing these first means an edit whose text fails to parse leaves no stale month or year
    // behind.
    month = 0;
    year = 0;
    fullLength = false;
  }

  @Override
  @SuppressLint("DefaultLocale")
  public String getTextValue() {
    // For example, month 3 and year 2025 give "03/25".
    return String.format("%02d/%02d", month, year % 100);
  }

  @Override
  public boolean hasFullLengthText() {
    return fullLength;
  }

  @Override
  public boolean isValid() {
    return hasFullLengthText() && isTextValid();
  }

  @Override
  public boolean isTextValid() {
    if (month < 1 || 12 < month) {
      return false;
    }
    Date now = new Date();
    // If today is March 2025, the year must lie in 2025..2040, and 2025 also needs a month of 3 or
    // later.
    return year <= 15 + now.getYear() + 1900 && (year > now.getYear() + 1900 || year == now
        .getYear() + 1900 && month >= now.getMonth() + 1);
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end,
      Spanned dest, int dstart, int dend) {
    SpannableStringBuilder sourceMasked = new SpannableStringBuilder(source);

    // No month starts with 2–9, so typing '5' first becomes "05"; '0' and '1' are left alone.
    if (dstart == 0 && sourceMasked.length() > 0 && '1' < sourceMasked.charAt(0)
        && sourceMasked.charAt(0) <= '9') {
      sourceMasked.insert(0, "0");
      end = end + 1;
    }

    int lengthInDest = dend - dstart;

    // Inserts '/' when the edit covers position 2. Typing "3" after "12" gives dstart 2 and
    // spaceAt 0, which is a non-slash character, so the inserted text becomes "/3".
    if (dstart - lengthInDest <= 2 && dstart + end - lengthInDest >= 2) {
      int spaceAt = 2 - dstart;

      if (spaceAt == end || spaceAt >= 0 && spaceAt < end && sourceMasked.charAt(spaceAt) != '/') {
        sourceMasked.insert(spaceAt, "/");
        end = end + 1;
      }
    }

    // The whole text after the edit is built here so the checks below judge the combined result,
    // not just the inserted piece.
    String resultingDest = new SpannableStringBuilder(dest)
        .replace(dstart, dend, sourceMasked, start, end).toString();

    if (resultingDest.length() >= 1 && (resultingDest.charAt(0) < '0' || '1' < resultingDest
        .charAt(0))) {
      return "";
    }

    if (resultingDest.length() >= 2) {
      // A first digit of 1 allows only 10–12, and "00" is refused.
      if (resultingDest.charAt(0) != '0' && resultingDest.charAt(1) > '2') {
        return "";
      } else if (resultingDest.charAt(0) == '0' && resultingDest.charAt(1) == '0') {
        return "";
      }
    }

    if (resultingDest.length() > 5) {
      return "";
    }

    // Returning the masked text replaces the typed input with the padded and slashed version.
    return sourceMasked;
  }
}

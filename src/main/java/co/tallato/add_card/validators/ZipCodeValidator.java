/*
 * Accepts a postal code whose trimmed value from EmptyValidator is non-empty and has a length
 * between minLength and maxLength. filter lets through only letters, digits, space characters and
 * '-', and discards the whole insertion if any other character appears.
 */
package co.tallato.add_card.validators;

import android.text.Spanned;

public class ZipCodeValidator
    extends EmptyValidator
    implements TextValidator {

  private final int maxLength;

  private final int minLength;

  /**
   * Parameters come in the order maximum, then minimum.
   */
  public ZipCodeValidator(int maxLength, int minLength) {
    this.maxLength = maxLength;
    this.minLength = minLength;
  }

  @Override
  public boolean isTextValid() {
    return super.isTextValid() && getTextValue().length() <= maxLength && getTextValue().length()
        >= minLength;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
      int dstart, int dend) {
    for (int i = end - 1; i >= start; i--) {
      char c = source.charAt(i);
      if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c) && !(Character.toString(c)
          .equals("-"))) {
        return "";
      }
    }
    return null;
  }
}

package co.tallato.add_card.validators;

import android.text.Editable;
import android.text.Spanned;

/**
 * Class to be used by text fields in payment flow to validate card cvv.
 */
public class CardCvvValidator implements TextValidator {

  /** Contains the text value. */
  private String value;

  /** This variable contains the required length (total number of digits to be entered) */
  public int requiredLength;

  /**
   * Constructor.
   * @param length the required length
   */
  public CardCvvValidator(int length) {
    // The length is fixed when the validator is built; isTextValid only accepts exactly this many
    // characters.
    this.requiredLength = length;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    value = editable.toString();
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public String getTextValue() {
    return value;
  }

  @Override
  public boolean hasFullLengthText() {
    return isTextValid();
  }

  @Override
  public boolean isValid() {
    return hasFullLengthText() && isTextValid();
  }

  @Override
  public boolean isTextValid() {
    // value stays null until the first afterTextChanged, so a field that was never edited is
    // invalid.
    return value != null && value.length() == requiredLength;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
      int dstart, int dend) {
    // Deletions have an empty source (end == 0) and always pass.
    if (end > 0) {
      int lengthInDest = (dest.length() - dend) + dstart;
      // Returning "" rejects the whole insertion and null keeps it unchanged. For example, with
      // requiredLength 3, dest "12" and one typed character, 2 + 1 = 3 passes; a fourth character
      // gives 4 and is dropped.
      if (lengthInDest + end > requiredLength) {
        return "";
      }
    }
    return null;
  }
}

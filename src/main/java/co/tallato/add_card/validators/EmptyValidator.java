package co.tallato.add_card.validators;

import android.text.Editable;
import android.text.Spanned;

/**
 * Class to be used by text fields in payment flow to check for empty input.
 */
public class EmptyValidator
    implements TextValidator {

  /** Contains the text value. */
  private String value;

  /**
   * Constructor.
   */
  public EmptyValidator() {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    // The text is trimmed, so a whitespace-only entry counts as empty.
    value = editable.toString().trim();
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
    // There is no length limit here, so any non-blank text counts as full length.
    return isTextValid();
  }

  @Override
  public boolean isValid() {
    return hasFullLengthText() && isTextValid();
  }

  @Override
  public boolean isTextValid() {
    return value != null && value.length() > 0;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
      int dstart, int dend) {
    // Rejects surrogate and symbol characters such as emoji
    for (int i = start; i < end; i++) {
      // getType is given single chars, so a supplementary character such as an emoji shows up as
      // its surrogate halves.
      int type = Character.getType(source.charAt(i));
      if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
        // One rejected character drops the whole insertion.
        return "";
      }
    }
    return null;
  }
}

package co.tallato.add_card.validators;

import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * Each implementation must be registered both as a watcher and as an input filter. filter shapes
 * each edit, and afterTextChanged records the value the checks read.
 */
public interface TextValidator
    extends TextWatcher, InputFilter {
  /**
   * When calling this method, you should check explicitly that it is not null.
   *
   * @return The text value of a field if it has already been formatted.
   */
  String getTextValue();

  /**
   * This is similar to isTextValid except that it doesn't require a valid field. Instead
   * it only checks whether the field contains the maximum amount of text.
   *
   * @return True if the field contains the maximum amount of text value.
   */
  boolean hasFullLengthText();

  /**
   * This determines if the field is valid, that is whether it contains full length text and
   * the input is correct.
   *
   * @return True if the field is valid.
   */
  boolean isValid();

  /**
   * This determines if the input of the field is correct or not. For example, an invalid month
   * in the expiration month field is not correct.
   *
   * @return True if the input was correct.
   */
  boolean isTextValid();
}

/*
 * Checks CardCvvValidator with a required length of three, both as a text watcher and as an input
 * filter. Only exactly three characters count as valid, while the filter refuses an extra
 * character but lets a deletion through.
 */
package co.tallato.add_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import co.tallato.add_card.validators.CardCvvValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardValidatorsTest {

  @Test
  public void cvvMustHaveExactlyTheRequiredLength() {
    CardCvvValidator validator = new CardCvvValidator(3);
    // Reports invalid before any text has arrived.
    assertFalse(validator.isValid());
    validator.afterTextChanged(new SpannableStringBuilder("12"));
    assertFalse(validator.isValid());
    validator.afterTextChanged(new SpannableStringBuilder("123"));
    assertTrue(validator.isValid());
    // A fourth digit is refused by the input filter, a deletion always passes.
    assertEquals("", validator.filter("4", 0, 1, new SpannableStringBuilder("123"), 3, 3));
    assertNull(validator.filter("", 0, 0, new SpannableStringBuilder("123"), 2, 3));
  }
}

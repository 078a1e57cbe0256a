/*
 * Describes a hand-written check: a criterion constant together with the field keys it applies to.
 */
package co.tallato.formly.validation;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ManualValidation {

  public static final int EQUALITY = 0;

  /**
   * Source-retained, so the annotation only lets lint flag ints other than the listed constants;
   * EQUALITY is the only one.
   */
  @IntDef( {
    EQUALITY
  })
  @Retention(RetentionPolicy.SOURCE)
  @interface Criteria {}

  @Criteria public final int criteria;
  /**
   * Stored exactly as given, without copying, so later changes to the caller's list show up here.
   */
  public final List<String> whichKeys;

  public ManualValidation(@Criteria int criteria, @NonNull List<String> whichKeys) {
    this.criteria = criteria;
    this.whichKeys = whichKeys;
  }
}

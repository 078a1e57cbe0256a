/*
 * Copies the fragment's countryCode and stateCodeOrName into a Bundle and reads them back, with
 * keys built by the helper H from the class-name prefix. save writes the parent's entries before
 * its own. restore returns at once on a null bundle, and otherwise sets its own two fields before
 * calling the parent.
 */
package co.tallato.add_card;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PaymentCardFragment$$Icepick<T extends PaymentCardFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("co.tallato.add_card.PaymentCardFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.countryCode = H.getString(state, "countryCode");
    target.stateCodeOrName = H.getString(state, "stateCodeOrName");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "countryCode", target.countryCode);
    H.putString(state, "stateCodeOrName", target.stateCodeOrName);
  }
}

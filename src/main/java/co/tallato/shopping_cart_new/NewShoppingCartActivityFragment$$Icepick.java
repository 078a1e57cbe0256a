/*
 * Copies the fragment's navigateAwayReason field into a Bundle on save and back out on restore.
 * restore sets the field before chaining to the superclass, and save chains to the superclass
 * first.
 */
package co.tallato.shopping_cart_new;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class NewShoppingCartActivityFragment$$Icepick<T extends co.tallato.shopping_cart_new.NewShoppingCartActivityFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("co.tallato.shopping_cart_new.NewShoppingCartActivityFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the field keeps its -1 default.
    if (state == null) return;
    target.navigateAwayReason = H.getInt(state, "navigateAwayReason");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "navigateAwayReason", target.navigateAwayReason);
  }

}

/*
 * Copies the fragment's fareCategoryId and nickname fields into and out of a saved-state Bundle,
 * so a chosen category survives the fragment being recreated. restore reads this class's keys
 * before handing over to the parent injector, while save hands over first and then writes its own
 * keys.
 */
package co.tallato.manage;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CreateVirtualCardFragment$$Icepick<T extends co.tallato.manage.CreateVirtualCardFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper HELPER = new Injector.Helper("co.tallato.manage.CreateVirtualCardFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep whatever values they already
    // hold.
    if (state == null) {
      return;
    }
    target.fareCategoryId = HELPER.getString(state, "fareCategoryId");
    target.nickname = HELPER.getString(state, "nickname");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putString(state, "fareCategoryId", target.fareCategoryId);
    HELPER.putString(state, "nickname", target.nickname);
  }
}

/*
 * Dagger factory that builds TutorialManager from providers for its two constructor arguments.
 * get() asks each provider for a value and constructs a new TutorialManager on every call; create
 * is a static shortcut for the constructor.
 */
package co.tallato.tutorial;

import android.content.SharedPreferences;

import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialManager_Factory implements Factory<TutorialManager> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TutorialManager_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.confHelperProvider = confHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TutorialManager get() {
    // Provider values are fetched when get() runs, not when the factory is built.
    return new TutorialManager(confHelperProvider.get(), sharedPreferencesProvider.get());
  }

  public static TutorialManager_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TutorialManager_Factory(confHelperProvider, sharedPreferencesProvider);
  }
}

/*
 * Supplies a NavigationDrawer on demand by calling the module's provider method with a
 * NavigationUtils taken from its Provider on each get call, and fails with a NullPointerException
 * if the module returns null.
 */
package co.tallato.di.modules;

import co.tallato.base.NavigationDrawer;
import co.tallato.helpers.NavigationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvidesNavigationDrawerFactory implements Factory<NavigationDrawer> {
  private final UiModule module;

  private final Provider<NavigationUtils> navigationUtilsProvider;

  public UiModule_ProvidesNavigationDrawerFactory(
      UiModule module, Provider<NavigationUtils> navigationUtilsProvider) {
    this.module = module;
    this.navigationUtilsProvider = navigationUtilsProvider;
  }

  @Override
  public NavigationDrawer get() {
    return Preconditions.checkNotNull(
        module.providesNavigationDrawer(navigationUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvidesNavigationDrawerFactory create(
      UiModule module, Provider<NavigationUtils> navigationUtilsProvider) {
    return new UiModule_ProvidesNavigationDrawerFactory(module, navigationUtilsProvider);
  }

  /**
   * Performs the same null-checked call as get, but takes a ready NavigationUtils instead of a
   * Provider, so the module method can be invoked without building a factory.
   */
  public static NavigationDrawer proxyProvidesNavigationDrawer(
      UiModule instance, NavigationUtils navigationUtils) {
    return Preconditions.checkNotNull(
        instance.providesNavigationDrawer(navigationUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Sets Menu.Presenter's confHelper and rxUtils fields from Dagger providers. injectMembers reads
 * one value from each provider per call, while the static inject methods each set a single field
 * to whatever value they are given.
 */
package co.tallato.menu;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Menu_Presenter_MembersInjector implements MembersInjector<Menu.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public Menu_Presenter_MembersInjector(Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<Menu.Presenter> create(Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new Menu_Presenter_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(Menu.Presenter instance) {
    // Each call asks the providers again, so whether presenters share one ConfHelper or RxUtils
    // depends on how those providers are scoped.
    injectConfHelper(instance, confHelperProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
  }

  public static void injectConfHelper(Menu.Presenter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectRxUtils(Menu.Presenter instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }
}

/*
 * Fills Presenter's two field-injected members, confHelper and rxUtils, on an instance that is
 * already constructed. injectMembers pulls a value from each provider and hands it to the static
 * setters, which the factory also calls directly. The setters write package-visible fields, so
 * this class has to stay in the Presenter's package.
 */
package co.tallato.schedules;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulesViewPresenter_Presenter_MembersInjector
    implements MembersInjector<SchedulesViewPresenter.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public SchedulesViewPresenter_Presenter_MembersInjector(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<SchedulesViewPresenter.Presenter> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new SchedulesViewPresenter_Presenter_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  /**
   * Each call asks both providers again, so injecting twice may replace the existing helpers with
   * new instances.
   */
  @Override
  public void injectMembers(SchedulesViewPresenter.Presenter instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
  }

  public static void injectConfHelper(
      SchedulesViewPresenter.Presenter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectRxUtils(
      SchedulesViewPresenter.Presenter instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }
}

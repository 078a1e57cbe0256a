/*
 * Fills the injected fields of the schedules fragment from three providers. injectMembers sets the
 * base-class fields first, RxUtils and ConfHelper, through BaseMvpFragment_MembersInjector. It
 * then sets this class's own confHelper and presenter through the static helpers below, which
 * write the package-private fields directly.
 */
package co.tallato.schedules;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulesActivityFragment_MembersInjector implements MembersInjector<SchedulesActivityFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<SchedulesViewPresenter.Presenter> presenterProvider;

  public SchedulesActivityFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<SchedulesViewPresenter.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds the same injector as the constructor, from the three providers.
   */
  public static MembersInjector<SchedulesActivityFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<SchedulesViewPresenter.Presenter> presenterProvider) {
    return new SchedulesActivityFragment_MembersInjector(
        rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SchedulesActivityFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // The ConfHelper provider is queried again here, so the base-class field and this field each
    // hold whatever their own get call returned.
    injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectConfHelper(
      SchedulesActivityFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectPresenter(
      SchedulesActivityFragment instance,
      SchedulesViewPresenter.Presenter presenter) {
    instance.presenter = presenter;
  }
}

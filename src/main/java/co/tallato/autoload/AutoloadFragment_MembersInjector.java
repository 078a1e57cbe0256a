/*
 * Fills the injected fields of an AutoloadFragment. It holds one Provider per dependency, and
 * injectMembers takes a value from each provider at call time and writes it into the fragment. The
 * two fields inherited from the base fragment go through its own injector, and presenter and
 * eventBus are assigned directly. The static inject methods assign a single field each, so they
 * can also be called on their own.
 */
package co.tallato.autoload;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoloadFragment_MembersInjector implements MembersInjector<AutoloadFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Autoload.Presenter> presenterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public AutoloadFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Autoload.Presenter> presenterProvider,
      Provider<RxEventBus> eventBusProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AutoloadFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Autoload.Presenter> presenterProvider,
      Provider<RxEventBus> eventBusProvider) {
    return new AutoloadFragment_MembersInjector(
        rxUtilsProvider, confHelperProvider, presenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AutoloadFragment instance) {
    // Base fragment fields are set first, then the fields specific to this fragment; each get call
    // may produce a new instance, depending on the provider's scope.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPresenter(
      AutoloadFragment instance, Autoload.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventBus(
      AutoloadFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}

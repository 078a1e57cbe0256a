/*
 * Dagger members injector that fills the injectable fields of FareMediumFragment from six
 * providers. injectMembers first delegates to the base fragment's injector for the inherited
 * rxUtils and confHelper fields, then sets the fragment's own fields through the static inject
 * methods. Those static methods assign the fields directly, so the fields must stay visible to
 * this package. Each static method can also be called on its own to set a single field.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.tutorial.TutorialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FareMediumFragment_MembersInjector implements MembersInjector<FareMediumFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<UseTickets.Presenter> useTicketsPresenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  /**
   * Stores only the providers; no dependency is fetched until injectMembers runs.
   */
  public FareMediumFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<UseTickets.Presenter> useTicketsPresenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<TutorialManager> tutorialManagerProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.useTicketsPresenterProvider = useTicketsPresenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.eventBusProvider = eventBusProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<FareMediumFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<UseTickets.Presenter> useTicketsPresenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<TutorialManager> tutorialManagerProvider) {
    return new FareMediumFragment_MembersInjector(rxUtilsProvider, confHelperProvider, useTicketsPresenterProvider, analyticsPlatformAdapterProvider, eventBusProvider, tutorialManagerProvider);
  }

  /**
   * Inherited fields are set before the subclass's own, and each value is fetched from its
   * provider during this call.
   */
  @Override
  public void injectMembers(FareMediumFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // confHelperProvider is asked a second time here, for the fragment's own configHelper field;
    // whether both fields get the same object depends on that provider's scope.
    injectConfigHelper(instance, confHelperProvider.get());
    injectUseTicketsPresenter(instance, useTicketsPresenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
  }

  /**
   * Sets only the subclass field; the inherited confHelper is set separately by the base injector.
   */
  public static void injectConfigHelper(FareMediumFragment instance, ConfHelper confHelper) {
    instance.configHelper = confHelper;
  }

  public static void injectUseTicketsPresenter(FareMediumFragment instance,
      UseTickets.Presenter useTicketsPresenter) {
    instance.useTicketsPresenter = useTicketsPresenter;
  }

  public static void injectAnalyticsPlatformAdapter(FareMediumFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectEventBus(FareMediumFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTutorialManager(FareMediumFragment instance,
      TutorialManager tutorialManager) {
    instance.tutorialManager = tutorialManager;
  }
}

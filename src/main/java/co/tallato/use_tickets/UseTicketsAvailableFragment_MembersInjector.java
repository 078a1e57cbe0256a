/*
 * Fills the fields of an already built UseTicketsAvailableFragment from six providers held since
 * construction. injectMembers first sets the two fields that BaseMvpFragment owns and then the
 * fragment's own five fields, so base-class state is in place before subclass state. Each field is
 * filled by a separate get() call, and ConfHelper is fetched twice, once for the base field and
 * once for the fragment's own field. The static inject methods write a single field with no
 * provider, so those fields must stay non-private and reachable from this package.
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

public final class UseTicketsAvailableFragment_MembersInjector implements MembersInjector<UseTicketsAvailableFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<UseTickets.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  public UseTicketsAvailableFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<UseTickets.Presenter> presenterProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<RxEventBus> eventBusProvider, Provider<TutorialManager> tutorialManagerProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.eventBusProvider = eventBusProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
  }

  /**
   * Builds the same injector as the constructor; the argument order must match the constructor
   * exactly, because two of the six parameters are not enough to tell apart by position errors
   * alone.
   */
  public static MembersInjector<UseTicketsAvailableFragment> create(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<UseTickets.Presenter> presenterProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<RxEventBus> eventBusProvider, Provider<TutorialManager> tutorialManagerProvider) {
    return new UseTicketsAvailableFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider, eventBusProvider, tutorialManagerProvider);
  }

  @Override
  public void injectMembers(UseTicketsAvailableFragment instance) {
    // Base-class fields come first, through BaseMvpFragment's own injector, so any code running
    // later sees them set.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // A second get() fills the fragment's own confHelper field, separate from the one set on the
    // line above.
    injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
  }

  /**
   * Each static setter assigns one field directly and performs no null check, so a null argument
   * is stored as is.
   */
  public static void injectConfHelper(UseTicketsAvailableFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectPresenter(UseTicketsAvailableFragment instance, UseTickets.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(UseTicketsAvailableFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectEventBus(UseTicketsAvailableFragment instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTutorialManager(UseTicketsAvailableFragment instance, TutorialManager tutorialManager) {
    instance.tutorialManager = tutorialManager;
  }
}

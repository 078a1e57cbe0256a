/*
 * Dagger members injector for UseTicketsActiveFragment. injectMembers first sets the fields
 * declared by the base fragment through BaseMvpFragment_MembersInjector, then the fragment's own
 * fields: config helper, presenter, analytics adapter, event bus and tutorial manager. Each value
 * is taken from its provider at injection time, not when the injector is built. The static inject
 * methods can set one field at a time on an existing fragment.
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

public final class UseTicketsActiveFragment_MembersInjector implements MembersInjector<UseTicketsActiveFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<UseTickets.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  public UseTicketsActiveFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<UseTickets.Presenter> presenterProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<RxEventBus> eventBusProvider, Provider<TutorialManager> tutorialManagerProvider) {  
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.eventBusProvider = eventBusProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
  }

  public static MembersInjector<UseTicketsActiveFragment> create(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<UseTickets.Presenter> presenterProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<RxEventBus> eventBusProvider, Provider<TutorialManager> tutorialManagerProvider) {  
      return new UseTicketsActiveFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider, eventBusProvider, tutorialManagerProvider);
  }

  @Override
  public void injectMembers(UseTicketsActiveFragment instance) {  
    // Base-class fields are set before the subclass's own fields.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // confHelperProvider is asked again here, this time for the fragment's own confHelper field.
    // The base field and this field hold the same object only if the provider returns the same
    // instance on both calls.
    injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
  }

  public static void injectConfHelper(UseTicketsActiveFragment instance, ConfHelper confHelper) {  
    instance.confHelper = confHelper;
  }

  public static void injectPresenter(UseTicketsActiveFragment instance, UseTickets.Presenter presenter) {  
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(UseTicketsActiveFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {  
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectEventBus(UseTicketsActiveFragment instance, RxEventBus eventBus) {  
    instance.eventBus = eventBus;
  }

  public static void injectTutorialManager(UseTicketsActiveFragment instance, TutorialManager tutorialManager) {  
    instance.tutorialManager = tutorialManager;
  }
}

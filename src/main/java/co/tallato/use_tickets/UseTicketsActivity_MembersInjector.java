/*
 * Fills the @Inject fields of UseTicketsActivity and of its base classes from Dagger providers.
 * injectMembers first sets BaseActivity's analytics adapter and MasterActivity's conf helper, then
 * this class's own fields of the same types. Each field gets its own get() call, so a base-class
 * field and the subclass field hold one object only when the binding returns the same instance.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTicketsActivity_MembersInjector implements MembersInjector<UseTicketsActivity> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public UseTicketsActivity_MembersInjector(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<ConfHelper> confHelperProvider, Provider<RxEventBus> eventBusProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<UseTicketsActivity> create(Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider, Provider<ConfHelper> confHelperProvider, Provider<RxEventBus> eventBusProvider) {
    return new UseTicketsActivity_MembersInjector(analyticsPlatformAdapterProvider, confHelperProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(UseTicketsActivity instance) {
    // The base-class fields are set first; the subclass fields below are separate fields that are
    // set afterwards.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * The static setters can assign the fields directly because those fields are package-private and
   * this class is in their package.
   */
  public static void injectAnalyticsPlatformAdapter(UseTicketsActivity instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectConfHelper(UseTicketsActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectEventBus(UseTicketsActivity instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}

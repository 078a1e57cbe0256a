/*
 * Fills a SingleItemRowHolder's injected fields from two providers: injectMembers sets confHelper
 * through the BaseItemRowHolder injector and eventBus through injectEventBus. Each call asks both
 * providers again, so their scoping decides whether holders share instances.
 */
package co.tallato.use_tickets.passview;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleItemRowHolder_MembersInjector implements MembersInjector<SingleItemRowHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxEventBus> eventBusProvider;

  public SingleItemRowHolder_MembersInjector(
      Provider<ConfHelper> confHelperProvider, Provider<RxEventBus> eventBusProvider) {
    this.confHelperProvider = confHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SingleItemRowHolder> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxEventBus> eventBusProvider) {
    return new SingleItemRowHolder_MembersInjector(confHelperProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SingleItemRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so a caller that already has a bus can set it without the providers.
   */
  public static void injectEventBus(SingleItemRowHolder instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}

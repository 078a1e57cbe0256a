/*
 * Dagger members injector that fills the eventBus and analyticsPlatformAdapter fields of an
 * already-built MultiSelect.Presenter. The static helpers let the factory set the same fields
 * without creating an injector. Each injectMembers call asks each provider once.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelect_Presenter_MembersInjector implements MembersInjector<MultiSelect.Presenter> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public MultiSelect_Presenter_MembersInjector(Provider<RxEventBus> eventBusProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<MultiSelect.Presenter> create(Provider<RxEventBus> eventBusProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {  
      return new MultiSelect_Presenter_MembersInjector(eventBusProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * Only sets fields. Any values passed to the presenter's constructor are left to whoever built
   * it, such as MultiSelect_Presenter_Factory.
   */
  @Override
  public void injectMembers(MultiSelect.Presenter instance) {  
    injectEventBus(instance, eventBusProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectEventBus(MultiSelect.Presenter instance, RxEventBus eventBus) {  
    instance.eventBus = eventBus;
  }

  public static void injectAnalyticsPlatformAdapter(MultiSelect.Presenter instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {  
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

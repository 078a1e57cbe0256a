/*
 * Dagger factory for MultiSelect.Presenter. get() builds the presenter with a network and an event
 * bus, then fills its eventBus and analyticsPlatformAdapter fields through
 * MultiSelect_Presenter_MembersInjector.
 */
package co.tallato.use_tickets;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSelect_Presenter_Factory implements Factory<MultiSelect.Presenter> {
  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public MultiSelect_Presenter_Factory(Provider<BMNetwork> bmNetworkProvider, Provider<RxEventBus> eventBusProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {  
    this.bmNetworkProvider = bmNetworkProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public MultiSelect.Presenter get() {  
    MultiSelect.Presenter instance = new MultiSelect.Presenter(bmNetworkProvider.get(), eventBusProvider.get());
    // eventBusProvider is asked a second time here. The constructor argument and the field hold
    // the same bus only if the provider returns the same instance on both calls.
    MultiSelect_Presenter_MembersInjector.injectEventBus(instance, eventBusProvider.get());

    MultiSelect_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  public static MultiSelect_Presenter_Factory create(Provider<BMNetwork> bmNetworkProvider, Provider<RxEventBus> eventBusProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {  
    return new MultiSelect_Presenter_Factory(bmNetworkProvider, eventBusProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * Builds a presenter with constructor arguments only. Its injected fields, including
   * analyticsPlatformAdapter, stay unset unless they are filled afterwards.
   */
  public static MultiSelect.Presenter newPresenter(BMNetwork bmNetwork, RxEventBus eventBus) {  
    return new MultiSelect.Presenter(bmNetwork, eventBus);
  }
}

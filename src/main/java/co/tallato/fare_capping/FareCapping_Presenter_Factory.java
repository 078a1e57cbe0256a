/*
 * Builds FareCapping.Presenter instances for dependency injection from a ConfHelper and a
 * GetFareCappings use case. get() reads both providers on every call, while newPresenter takes
 * ready instances and skips the providers entirely.
 */
package co.tallato.fare_capping;

import co.tallato.domain.interactor.fare_capping.GetFareCappings;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareCapping_Presenter_Factory implements Factory<FareCapping.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<GetFareCappings> getFareCappingsProvider;

  public FareCapping_Presenter_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<GetFareCappings> getFareCappingsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.getFareCappingsProvider = getFareCappingsProvider;
  }

  @Override
  public FareCapping.Presenter get() {
    // Each call creates a new Presenter and pulls fresh values from both providers, so any scoping
    // or reuse of the dependencies comes from the providers, not from this factory.
    return new FareCapping.Presenter(confHelperProvider.get(), getFareCappingsProvider.get());
  }

  public static FareCapping_Presenter_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<GetFareCappings> getFareCappingsProvider) {
    return new FareCapping_Presenter_Factory(confHelperProvider, getFareCappingsProvider);
  }

  /**
   * Same construction as get() but with values supplied directly, for callers that already hold
   * both dependencies.
   */
  public static FareCapping.Presenter newPresenter(ConfHelper confHelper,
      GetFareCappings getFareCappings) {
    return new FareCapping.Presenter(confHelper, getFareCappings);
  }
}

/*
 * Builds Presenter instances for dependency injection. get() first calls the constructor with
 * values from the five constructor providers. It then sets confHelper and rxUtils through the
 * members injector's static methods, so the returned presenter has every field filled. Each get()
 * call creates a new presenter and asks every provider again. create() only wraps the providers.
 * newPresenter() calls the bare constructor, so its result still lacks the two field-injected
 * helpers.
 */
package co.tallato.schedules;

import android.content.Context;

import co.tallato.domain.interactor.schedules.GetAgenciesUseCase;
import co.tallato.domain.interactor.schedules.GetDestinationStops;
import co.tallato.domain.interactor.schedules.GetOriginStops;
import co.tallato.domain.interactor.schedules.GetSchedules;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulesViewPresenter_Presenter_Factory implements Factory<SchedulesViewPresenter.Presenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GetOriginStops> getOriginStopsProvider;

  private final Provider<GetDestinationStops> getDestinationStopsProvider;

  private final Provider<GetSchedules> getSchedulesProvider;

  private final Provider<GetAgenciesUseCase> getAgenciesUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public SchedulesViewPresenter_Presenter_Factory(Provider<Context> contextProvider,
      Provider<GetOriginStops> getOriginStopsProvider,
      Provider<GetDestinationStops> getDestinationStopsProvider,
      Provider<GetSchedules> getSchedulesProvider,
      Provider<GetAgenciesUseCase> getAgenciesUseCaseProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.contextProvider = contextProvider;
    this.getOriginStopsProvider = getOriginStopsProvider;
    this.getDestinationStopsProvider = getDestinationStopsProvider;
    this.getSchedulesProvider = getSchedulesProvider;
    this.getAgenciesUseCaseProvider = getAgenciesUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  @Override
  public SchedulesViewPresenter.Presenter get() {
    // The instance must exist before its fields can be assigned, so construction always comes
    // first.
    SchedulesViewPresenter.Presenter instance =
        new SchedulesViewPresenter.Presenter(
            contextProvider.get(),
            getOriginStopsProvider.get(),
            getDestinationStopsProvider.get(),
            getSchedulesProvider.get(),
            getAgenciesUseCaseProvider.get());
    // Without these two calls both fields stay null. loadScheduleItems would then fail at
    // rxUtils.applySchedulers() once a view is attached.
    SchedulesViewPresenter_Presenter_MembersInjector.injectConfHelper(
        instance, confHelperProvider.get());
    SchedulesViewPresenter_Presenter_MembersInjector.injectRxUtils(
        instance, rxUtilsProvider.get());
    return instance;
  }

  public static SchedulesViewPresenter_Presenter_Factory create(
      Provider<Context> contextProvider,
      Provider<GetOriginStops> getOriginStopsProvider,
      Provider<GetDestinationStops> getDestinationStopsProvider,
      Provider<GetSchedules> getSchedulesProvider,
      Provider<GetAgenciesUseCase> getAgenciesUseCaseProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    return new SchedulesViewPresenter_Presenter_Factory(contextProvider, getOriginStopsProvider, getDestinationStopsProvider, getSchedulesProvider, getAgenciesUseCaseProvider, confHelperProvider, rxUtilsProvider);
  }

  /**
   * The returned presenter has null confHelper and rxUtils until a caller injects them, for
   * example with the members injector's static setters.
   */
  public static SchedulesViewPresenter.Presenter newPresenter(Context context,
      GetOriginStops getOriginStops,
      GetDestinationStops getDestinationStops,
      GetSchedules getSchedules,
      GetAgenciesUseCase getAgenciesUseCase) {
    return new SchedulesViewPresenter.Presenter(context, getOriginStops, getDestinationStops, getSchedules, getAgenciesUseCase);
  }
}

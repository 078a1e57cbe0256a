/*
 * Builds fully injected UseTickets.Presenter instances from nine providers. Each get() call
 * creates a presenter with the no-argument constructor, then sets its fields through the static
 * setters of UseTickets_Presenter_MembersInjector, asking each provider once. create() builds a
 * factory from the same providers. newPresenter() returns a presenter with none of those fields
 * set.
 */
package co.tallato.use_tickets;

import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseTickets_Presenter_Factory implements Factory<UseTickets.Presenter> {
  /**
   * Providers are stored unresolved and only asked for a value inside get(), so each presenter
   * receives whatever the provider returns at that moment.
   */
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider;

  private final Provider<GetFareMedia> getFareMediaProvider;

  private final Provider<GetFareMediumContents> getFareMediumContentsProvider;

  private final Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider;

  public UseTickets_Presenter_Factory(Provider<RxUtils> rxUtilsProvider,
      Provider<BMNetwork> bmNetworkProvider, Provider<ConfHelper> confHelperProvider,
      Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider,
      Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<GetUserPhotoStatus> getUserPhotoStatusProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.confHelperProvider = confHelperProvider;
    this.getUnreadNotificationsCountProvider = getUnreadNotificationsCountProvider;
    this.getFareMediaProvider = getFareMediaProvider;
    this.getFareMediumContentsProvider = getFareMediumContentsProvider;
    this.getUserPhotoStatusProvider = getUserPhotoStatusProvider;
    this.eventBusProvider = eventBusProvider;
    this.userSecurityQuestionCheckerProvider = userSecurityQuestionCheckerProvider;
  }

  /**
   * Nothing is cached here, so two calls return two different presenters; any sharing of
   * dependencies comes only from what the providers return. Fields are set in a fixed order,
   * rxUtils first and userSecurityQuestionChecker last. If a provider throws, the exception
   * propagates and the partly injected instance is not returned.
   */
  @Override
  public UseTickets.Presenter get() {
    UseTickets.Presenter instance = new UseTickets.Presenter();
    UseTickets_Presenter_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    UseTickets_Presenter_MembersInjector.injectBmNetwork(instance, bmNetworkProvider.get());
    UseTickets_Presenter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    UseTickets_Presenter_MembersInjector.injectGetUnreadNotificationsCount(
        instance, getUnreadNotificationsCountProvider.get());
    UseTickets_Presenter_MembersInjector.injectGetFareMedia(
        instance, getFareMediaProvider.get());
    UseTickets_Presenter_MembersInjector.injectGetFareMediumContents(
        instance, getFareMediumContentsProvider.get());
    UseTickets_Presenter_MembersInjector.injectGetUserPhotoStatus(
        instance, getUserPhotoStatusProvider.get());
    UseTickets_Presenter_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    UseTickets_Presenter_MembersInjector.injectUserSecurityQuestionChecker(
        instance, userSecurityQuestionCheckerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same nine providers in the same order.
   */
  public static UseTickets_Presenter_Factory create(Provider<RxUtils> rxUtilsProvider,
      Provider<BMNetwork> bmNetworkProvider, Provider<ConfHelper> confHelperProvider,
      Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider,
      Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<GetUserPhotoStatus> getUserPhotoStatusProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    return new UseTickets_Presenter_Factory(
        rxUtilsProvider, bmNetworkProvider, confHelperProvider, getUnreadNotificationsCountProvider, getFareMediaProvider,
        getFareMediumContentsProvider, getUserPhotoStatusProvider, eventBusProvider,
        userSecurityQuestionCheckerProvider);
  }

  /**
   * The returned presenter's injected fields keep their default values until something sets them,
   * for example the MembersInjector static setters.
   */
  public static UseTickets.Presenter newPresenter() {
    return new UseTickets.Presenter();
  }
}

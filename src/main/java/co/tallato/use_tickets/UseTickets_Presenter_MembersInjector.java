/*
 * Fills the dependency fields of an existing UseTickets.Presenter from nine providers.
 * injectMembers() asks each provider once and hands the result to a matching static setter.
 * UseTickets_Presenter_Factory also calls those setters directly when it builds a new presenter.
 * The setters write presenter fields directly, so those fields must stay visible to this package;
 * making one private breaks both this class and the factory.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseTickets_Presenter_MembersInjector implements MembersInjector<UseTickets.Presenter> {
  /**
   * Every injectMembers() call asks each provider again, so injecting the same presenter twice can
   * give it new dependency objects unless a provider returns a shared one.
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

  public UseTickets_Presenter_MembersInjector(Provider<RxUtils> rxUtilsProvider,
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
   * Returns the new injector typed as the MembersInjector interface, so callers only see
   * injectMembers().
   */
  public static MembersInjector<UseTickets.Presenter> create(Provider<RxUtils> rxUtilsProvider,
      Provider<BMNetwork> bmNetworkProvider, Provider<ConfHelper> confHelperProvider,
      Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider,
      Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<GetUserPhotoStatus> getUserPhotoStatusProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    return new UseTickets_Presenter_MembersInjector(
        rxUtilsProvider, bmNetworkProvider, confHelperProvider, getUnreadNotificationsCountProvider, getFareMediaProvider,
        getFareMediumContentsProvider, getUserPhotoStatusProvider, eventBusProvider,
        userSecurityQuestionCheckerProvider);
  }

  /**
   * Overwrites whatever the nine fields already hold, in this order: rxUtils, bmNetwork,
   * confHelper, the four interactors, eventBus, then userSecurityQuestionChecker. If a provider
   * throws, fields set before it keep their new values.
   */
  @Override
  public void injectMembers(UseTickets.Presenter instance) {
    injectRxUtils(instance, rxUtilsProvider.get());
    injectBmNetwork(instance, bmNetworkProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectGetUnreadNotificationsCount(instance, getUnreadNotificationsCountProvider.get());
    injectGetFareMedia(instance, getFareMediaProvider.get());
    injectGetFareMediumContents(instance, getFareMediumContentsProvider.get());
    injectGetUserPhotoStatus(instance, getUserPhotoStatusProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectUserSecurityQuestionChecker(instance, userSecurityQuestionCheckerProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so a null argument leaves that field
   * null on the presenter.
   */
  public static void injectRxUtils(UseTickets.Presenter instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static void injectBmNetwork(UseTickets.Presenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }

  public static void injectConfHelper(UseTickets.Presenter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGetUnreadNotificationsCount(UseTickets.Presenter instance,
      GetUnreadNotificationsCount getUnreadNotificationsCount) {
    instance.getUnreadNotificationsCount = getUnreadNotificationsCount;
  }

  public static void injectGetFareMedia(UseTickets.Presenter instance,
      GetFareMedia getFareMedia) {
    instance.getFareMedia = getFareMedia;
  }

  public static void injectGetFareMediumContents(UseTickets.Presenter instance,
      GetFareMediumContents getFareMediumContents) {
    instance.getFareMediumContents = getFareMediumContents;
  }

  public static void injectGetUserPhotoStatus(UseTickets.Presenter instance,
      GetUserPhotoStatus getUserPhotoStatus) {
    instance.getUserPhotoStatus = getUserPhotoStatus;
  }

  public static void injectEventBus(UseTickets.Presenter instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectUserSecurityQuestionChecker(UseTickets.Presenter instance,
      UserSecurityQuestionChecker userSecurityQuestionChecker) {
    instance.userSecurityQuestionChecker = userSecurityQuestionChecker;
  }
}

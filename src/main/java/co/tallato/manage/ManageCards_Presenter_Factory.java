/*
 * Builds ManageCards.Presenter instances for Dagger. The six providers handed to the constructor
 * or to create are stored. Each call to get pulls one value from every provider and passes them,
 * in a fixed order, to the presenter constructor. newPresenter calls the same constructor with
 * dependencies that are already resolved, for callers that hold values rather than providers. No
 * presenter is kept here, so every get builds a new one; whether its dependencies are shared
 * depends only on what each provider returns.
 */
package co.tallato.manage;

import co.tallato.domain.interactor.autoload.GetAutoloadUseCase;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageCards_Presenter_Factory implements Factory<ManageCards.Presenter> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<GetFareMedia> getFareMediaProvider;

  private final Provider<GetFareMediumContents> getFareMediumContentsProvider;

  private final Provider<GetAutoloadUseCase> getAutoloadUseCaseProvider;

  private final Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider;

  public ManageCards_Presenter_Factory(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<GetAutoloadUseCase> getAutoloadUseCaseProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.getFareMediaProvider = getFareMediaProvider;
    this.getFareMediumContentsProvider = getFareMediumContentsProvider;
    this.getAutoloadUseCaseProvider = getAutoloadUseCaseProvider;
    this.userSecurityQuestionCheckerProvider = userSecurityQuestionCheckerProvider;
  }

  @Override
  public ManageCards.Presenter get() {
    // Each provider is queried once per call, in constructor parameter order: RxUtils, ConfHelper,
    // the two fare-medium use cases, the autoload use case, then the security question checker. A
    // provider that throws stops construction before any presenter exists.
    return new ManageCards.Presenter(
        rxUtilsProvider.get(),
        confHelperProvider.get(),
        getFareMediaProvider.get(),
        getFareMediumContentsProvider.get(),
        getAutoloadUseCaseProvider.get(),
        userSecurityQuestionCheckerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with no checks of its own. A null provider
   * therefore only fails later, when get calls it.
   */
  public static ManageCards_Presenter_Factory create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<GetAutoloadUseCase> getAutoloadUseCaseProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    return new ManageCards_Presenter_Factory(
        rxUtilsProvider,
        confHelperProvider,
        getFareMediaProvider,
        getFareMediumContentsProvider,
        getAutoloadUseCaseProvider,
        userSecurityQuestionCheckerProvider);
  }

  /** Proxies {@link ManageCards.Presenter#Presenter(RxUtils, ConfHelper, GetFareMedia, GetFareMediumContents, GetAutoloadUseCase, UserSecurityQuestionChecker)}. */
  public static ManageCards.Presenter newPresenter(
      RxUtils rxUtils,
      ConfHelper confHelper,
      GetFareMedia getFareMedia,
      GetFareMediumContents getFareMediumContents,
      GetAutoloadUseCase getAutoloadUseCase,
      UserSecurityQuestionChecker userSecurityQuestionChecker) {
    // Bypasses the providers entirely, so the caller decides whether each argument is shared or
    // fresh.
    return new ManageCards.Presenter(
        rxUtils,
        confHelper,
        getFareMedia,
        getFareMediumContents,
        getAutoloadUseCase,
        userSecurityQuestionChecker);
  }
}

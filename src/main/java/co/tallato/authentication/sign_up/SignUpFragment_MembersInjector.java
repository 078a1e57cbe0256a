/*
 * Sets the dependency fields of a SignUpFragment from four providers, filling the base fragment's
 * fields before the fragment's own. create builds an instance from the providers, and
 * injectMembers calls get on them each time it runs. The configuration helper is requested twice,
 * once for the base class field and once for the fragment's own field, and whether both are the
 * same object depends on the provider. The static inject methods each write one field directly and
 * can be used on their own.
 */
package co.tallato.authentication.sign_up;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<RxUtils> rxUtilsProvider;
  
  private final Provider<ConfHelper> confHelperProvider;
  
  private final Provider<SignUp.Presenter> presenterProvider;
  
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;
  
  public SignUpFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider, 
      Provider<ConfHelper> confHelperProvider, Provider<SignUp.Presenter> presenterProvider, 
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {  
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }
  
  public static MembersInjector<SignUpFragment> create(Provider<RxUtils> rxUtilsProvider, 
      Provider<ConfHelper> confHelperProvider, Provider<SignUp.Presenter> presenterProvider, 
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {  
    return new SignUpFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {  
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // The fragment declares its own confHelper field alongside the base class's, so both have to
    // be set.
    injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectConfHelper(SignUpFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectPresenter(SignUpFragment instance, SignUp.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(SignUpFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

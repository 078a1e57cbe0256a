/*
 * Dagger members injector for the list fragment. It holds four providers, and in injectMembers it
 * sets the base fragment's RxUtils and ConfHelper first, then the fragment's own ConfHelper,
 * presenter and analytics adapter. Each assignment calls get() on its provider, so
 * confHelperProvider is queried twice. The two ConfHelper fields refer to the same object only if
 * that provider is scoped.
 */
package co.tallato.appnotification;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Notifications.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NotificationFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<Notifications.Presenter> presenterProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {  
      this.rxUtilsProvider = rxUtilsProvider;
      this.confHelperProvider = confHelperProvider;
      this.presenterProvider = presenterProvider;
      this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Builds a new injector on every call; the four providers are stored as given, without null
   * checks.
   */
  public static MembersInjector<NotificationFragment> create(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<Notifications.Presenter> presenterProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {  
      return new NotificationFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {  
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    // createPresenter returns this field, so until this line has run that method would hand back
    // null.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectConfHelper(NotificationFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  /**
   * Static setters like this one write the package-private fields directly, so the component can
   * call them without creating an injector.
   */
  public static void injectPresenter(NotificationFragment instance, Notifications.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(NotificationFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

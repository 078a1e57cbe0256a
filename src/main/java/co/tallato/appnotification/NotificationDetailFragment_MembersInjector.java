/*
 * Dagger members injector that fills the detail fragment's injected fields from providers it
 * receives at construction. injectMembers sets the base fragment's RxUtils and ConfHelper through
 * the base injector first, then the fragment's own ConfHelper and analytics adapter. Each field
 * gets its own get() call, so confHelperProvider is queried twice. The two ConfHelper fields refer
 * to the same object only if that provider is scoped.
 */
package co.tallato.appnotification;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailFragment_MembersInjector implements MembersInjector<NotificationDetailFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public NotificationDetailFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {  
      this.rxUtilsProvider = rxUtilsProvider;
      this.confHelperProvider = confHelperProvider;
      this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Builds a new injector on every call; the providers are stored as given and are not checked for
   * null.
   */
  public static MembersInjector<NotificationDetailFragment> create(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {  
      return new NotificationDetailFragment_MembersInjector(rxUtilsProvider, confHelperProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(NotificationDetailFragment instance) {  
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static, so the component can set the field without an injector instance; it writes the
   * package-private field directly, which works because both classes share a package.
   */
  public static void injectConfHelper(NotificationDetailFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAnalyticsPlatformAdapter(NotificationDetailFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}

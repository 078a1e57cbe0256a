/*
 * Dagger members injector for BuyProductsAdapter. It keeps one provider per injected field. On
 * injectMembers it pulls a value from each provider and writes it into the matching field of the
 * given adapter, in a fixed order. create is a static factory equal to calling the constructor.
 * The static inject methods each set one field and can also be called on their own.
 */
package co.tallato.buy_tickets;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyProductsAdapter_MembersInjector implements MembersInjector<BuyProductsAdapter> {
  /**
   * Providers are stored, not values, so each injection asks them again. Whether adapters share
   * instances depends on each provider's scope.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public BuyProductsAdapter_MembersInjector(Provider<Application> applicationProvider,
      Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.applicationProvider = applicationProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<BuyProductsAdapter> create(
      Provider<Application> applicationProvider, Provider<ConfHelper> confHelperProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new BuyProductsAdapter_MembersInjector(applicationProvider, confHelperProvider, gsonProvider, sharedPreferencesProvider, analyticsPlatformAdapterProvider);
  }

  /**
   * Fills all five fields of an already constructed adapter, calling get() once per provider for
   * every adapter injected.
   */
  @Override
  public void injectMembers(BuyProductsAdapter instance) {
    injectApplication(instance, applicationProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so the matching fields in BuyProductsAdapter
   * must be non-private and non-final.
   */
  public static void injectApplication(BuyProductsAdapter instance, Application application) {
    instance.application = application;
  }

  public static void injectConfHelper(BuyProductsAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGson(BuyProductsAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(BuyProductsAdapter instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(
      BuyProductsAdapter instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
